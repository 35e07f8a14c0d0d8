// Stand-in for Biome (net.minecraft.world.level.biome): skeleton, members added where the mod calls them.
package net.minecraft.world.level.biome;

public class Biome {}
