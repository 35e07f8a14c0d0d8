/*
 * Holds a positional generate whose empty body places nothing.
 */
package com.welnefen.ultimate_unicorn.worldgen.necropolis;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Teleporter {
	public void generate(BlockPos basePos, World world) {

	}
}
