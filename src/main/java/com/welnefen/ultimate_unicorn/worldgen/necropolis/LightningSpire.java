/*
 * Declares a spire with a fixed height of 10; generate places nothing.
 */
package com.welnefen.ultimate_unicorn.worldgen.necropolis;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class LightningSpire {
	public static final int height = 10;

	public void generate(BlockPos basePos, World world) {
		
	}
}
