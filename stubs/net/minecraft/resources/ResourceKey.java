// Stand-in for Minecraft's ResourceKey: the name of a registry (its location).
package net.minecraft.resources;

public class ResourceKey<T> {
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    /** createRegistryKey */
    public static <T> ResourceKey<T> m_135788_(ResourceLocation name) {
        return new ResourceKey<>(name);
    }

    public ResourceLocation m_135782_() { return location; }

    @Override public String toString() { return "ResourceKey[" + location + "]"; }
}
