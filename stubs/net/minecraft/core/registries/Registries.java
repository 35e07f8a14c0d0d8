// Stand-in for Registries (net.minecraft.core.registries): skeleton, members added where the mod calls them.
package net.minecraft.core.registries;

public class Registries {}
