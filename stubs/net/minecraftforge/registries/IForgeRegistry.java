// Stand-in for Forge's IForgeRegistry: a registry of values keyed by ResourceLocation.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    /** Host: adds an entry (DeferredRegister at registration; vanilla stand-ins when their class loads). */
    void register(ResourceLocation key, V value);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);
}
