// Stand-in for Minecraft's Biome: the kind of the level's one biome (its holder carries no tags).
package net.minecraft.world.level.biome;

public class Biome {
}
