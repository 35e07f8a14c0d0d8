// Stand-in for BiomeModifier (net.minecraftforge.common.world): skeleton, members added where the mod calls them.
package net.minecraftforge.common.world;

public interface BiomeModifier {}
