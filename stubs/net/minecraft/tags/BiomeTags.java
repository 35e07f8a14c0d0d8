// Stand-in for Minecraft's BiomeTags: biome tag names the mod reads.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class BiomeTags {
    /** biomes where fire burns out faster */
    public static final TagKey<Biome> f_263839_ = new TagKey<>("worldgen/biome", new ResourceLocation("increased_fire_burnout"));
}
