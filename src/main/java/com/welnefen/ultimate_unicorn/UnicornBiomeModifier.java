package com.welnefen.ultimate_unicorn;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;

public record UnicornBiomeModifier() implements BiomeModifier {

	@Override
	public void modify(Holder<Biome> biome, BiomeModifier.Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
		// leaves biomes unchanged
	}

	@Override
	public Codec<? extends BiomeModifier> codec() {
		// The modifier has no codec, so it cannot be read from a data file as it stands.
		return null; // Replace this with the Codec if the BiomeModifier gets constructed from a JSON file
	}

}
