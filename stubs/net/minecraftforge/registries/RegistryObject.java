// Stand-in for RegistryObject (net.minecraftforge.registries): skeleton, members added where the mod calls them.
package net.minecraftforge.registries;

public class RegistryObject<T> {}
