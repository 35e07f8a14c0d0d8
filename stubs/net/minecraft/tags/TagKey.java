// Stand-in for Minecraft's TagKey: the name of a tag (a named set of blocks, biomes, ...).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(String registry, ResourceLocation location) {
}
