/*
 * Picks a random column in the chunk, finds the ground there and passes it to the positional
 * generate, whose empty body places nothing.
 */
package com.welnefen.ultimate_unicorn.worldgen.necropolis;

import com.welnefen.ultimate_unicorn.worldgen.WorldFeature;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Ziggurat implements WorldFeature {
	public static final int height = 10;
	
	public void generate(BlockPos basePos, World world) {

	}
	
	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world) {
		// No inset as in Hovel or Pyramid, so any of the 256 columns can be picked.
		BlockPos insertBlockPos = new BlockPos(chunkX*16 + random.nextInt(16), 100, chunkZ*16 + random.nextInt(16));
		BlockPos groundPos = world.func_175672_r(insertBlockPos);
		generate(groundPos, world);
	}
}
