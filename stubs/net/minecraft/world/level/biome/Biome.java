// Stand-in for Minecraft's Biome: one biome everywhere; its tags live in the level's biome holder.
package net.minecraft.world.level.biome;

public class Biome {
}
