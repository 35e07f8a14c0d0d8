/*
 * Hollows a slab spanning one whole chunk: every column of the 16 by 16 area is set from y 12 up
 * to y 19.
 */
package com.welnefen.ultimate_unicorn.worldgen.necropolis;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Cavern {
	public static final int floorHeight = 12, cavernHeight = 20;

	public void generate(int chunkX, int chunkZ, World world) {
		for (int i = floorHeight; i < cavernHeight; i++) {
			for (int j = 0; j < 16; j++) {
				for (int k = 0; k < 16; k++) {
					BlockPos pos = new BlockPos(chunkX*16 + j, i, chunkZ*16 + k);
					// Only the bottom layer, y 12, gets the first block state; the seven layers
					// above all get the second.
					if (i == floorHeight)
						world.func_175656_a(pos, Blocks.field_150353_l.func_176223_P());
					else
						world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
				}
			}
		}
	}
}
