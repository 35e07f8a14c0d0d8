// Stand-in for Forge's BiomeModifier: changes biomes while the world loads (world generation is not rebuilt here).
package net.minecraftforge.common.world;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public interface BiomeModifier {
    void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder);

    Codec<? extends BiomeModifier> codec();

    /** The stage of biome loading a modification runs in (no biomes load here). */
    enum Phase {}
}
