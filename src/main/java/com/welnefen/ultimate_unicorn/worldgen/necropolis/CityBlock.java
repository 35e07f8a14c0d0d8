/*
 * Lays a 3 by 3 grid of 5 by 4 by 5 hovels through the shared WorldGen.hovel instance, each set on
 * the ground found at its own grid corner.
 */
package com.welnefen.ultimate_unicorn.worldgen.necropolis;

import com.welnefen.ultimate_unicorn.worldgen.WorldFeature;
import com.welnefen.ultimate_unicorn.worldgen.WorldGen;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class CityBlock implements WorldFeature {
	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world) {
		BlockPos middleBlockPos = new BlockPos(chunkX*16+8, 100, chunkZ*16+8);
		BlockPos groundPos = world.func_175672_r(middleBlockPos);
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				// Corners step 6 in x and 8 in z, giving offsets 0, 6, 12 and 0, 8, 16, so the
				// last row reaches into the next chunks; each hovel sits one block below the
				// looked-up ground.
				groundPos = world.func_175672_r(new BlockPos(chunkX*16 + i*6, 100, chunkZ*16 + j*8)).func_177977_b();
				WorldGen.hovel.generate(random, groundPos, 5, 4, 5, world);
			}
		}
	}
}
