// Stand-in for Minecraft's ResourceKey: a typed name (registry name + location).
package net.minecraft.resources;

public class ResourceKey<T> {
    private final ResourceLocation registry;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    /** createRegistryKey */
    public static <T> ResourceKey<T> m_135788_(ResourceLocation name) {
        return new ResourceKey<>(new ResourceLocation("root"), name);
    }

    public ResourceLocation m_135782_() { return location; }

    @Override public boolean equals(Object o) {
        return o instanceof ResourceKey<?> k && k.registry.equals(registry) && k.location.equals(location);
    }
    @Override public int hashCode() { return registry.hashCode() * 31 + location.hashCode(); }
    @Override public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
