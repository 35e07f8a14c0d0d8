/*
 * Builds a small hut with a door and stair on its low-z face and a roof of stairs sloping in from
 * both x ends. The positional generate does all the building from a corner and given sizes; the
 * chunk generate picks a random spot, finds the ground there and calls it with fixed sizes.
 */
package com.welnefen.ultimate_unicorn.worldgen.necropolis;

import com.welnefen.ultimate_unicorn.util.WorldGenUtil;
import com.welnefen.ultimate_unicorn.worldgen.WorldFeature;

import java.util.Random;

import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockStairs;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Hovel implements WorldFeature {
	/**
	 * basePos is the low corner; length runs along x, width along z, and the roof starts at y plus
	 * height plus one.
	 */
	public void generate(Random random, BlockPos basePos, int length, int height, int width, World world) {
		BlockPos currPos = basePos;

		WorldGenUtil.makeBoxWithAir(currPos.func_177958_n(), currPos.func_177956_o(), currPos.func_177952_p(), length, height, width, world,
				Blocks.field_150347_e.func_176223_P(), null, Blocks.field_150347_e.func_176223_P(), Blocks.field_150347_e.func_176223_P(),
				Blocks.field_150347_e.func_176223_P(), Blocks.field_150347_e.func_176223_P());

		// Inset by one on x, y and z, and two shorter on each side, so this layer sits just inside
		// the shell's walls.
		WorldGenUtil.makeWall(currPos.func_177958_n() + 1, currPos.func_177956_o() + 1, currPos.func_177952_p() + 1,
				length - 2, width - 2, Blocks.field_150344_f.func_176223_P(), world, EnumFacing.DOWN);

		// The door's lower half is at x+2, y+2 in the low-z wall; the upper half must be set
		// separately with the upper-half property.
		world.func_175656_a(new BlockPos(currPos.func_177958_n() + 2, currPos.func_177956_o() + 2, currPos.func_177952_p()),
				Blocks.field_180414_ap.func_176223_P().func_177226_a(BlockDoor.field_176520_a, EnumFacing.SOUTH));
		world.func_175656_a(new BlockPos(currPos.func_177958_n() + 2, currPos.func_177956_o() + 3, currPos.func_177952_p()),
				Blocks.field_180414_ap.func_176223_P().func_177226_a(BlockDoor.field_176520_a, EnumFacing.SOUTH).func_177226_a(BlockDoor.field_176523_O, BlockDoor.EnumDoorHalf.UPPER));

		// A stair at z-1, just outside the door, facing south like it.
		world.func_175656_a(new BlockPos(currPos.func_177958_n() + 2, currPos.func_177956_o() + 1, currPos.func_177952_p() - 1),
				Blocks.field_150476_ad.func_176223_P().func_177226_a(BlockStairs.field_176309_a, EnumFacing.SOUTH));

		// Pass i puts stairs at height+1+i on both x edges across the full width, east-facing from
		// the low end and west-facing from the high end; for length 6 they land at x offsets 0,1,2
		// and 5,4,3, meeting in the middle.
		for (int i = 0; i < length/2; i++) {
			for (int j = 0; j < width; j++) {
				world.func_175656_a(new BlockPos(currPos.func_177958_n() + i, currPos.func_177956_o() + height + 1 + i, currPos.func_177952_p() + j),
						Blocks.field_150476_ad.func_176223_P().func_177226_a(BlockStairs.field_176309_a, EnumFacing.EAST));
				world.func_175656_a(new BlockPos(currPos.func_177958_n() + length - i - 1, currPos.func_177956_o() + height + 1 + i, currPos.func_177952_p() + j),

						Blocks.field_150476_ad.func_176223_P().func_177226_a(BlockStairs.field_176309_a, EnumFacing.WEST));

				// Fills under each stair from height+1 upward, so pass i adds i blocks and pass 0
				// adds none.
				for (int k = 0; k < i; k++) {
					world.func_175656_a(new BlockPos(currPos.func_177958_n() + i, currPos.func_177956_o() + height + 1 + k, currPos.func_177952_p() + j),

							Blocks.field_150344_f.func_176223_P());
					world.func_175656_a(new BlockPos(currPos.func_177958_n() + length - i - 1, currPos.func_177956_o() + height + 1 + k, currPos.func_177952_p() + j),

							Blocks.field_150344_f.func_176223_P());
				}
			}
		}

		// An odd length leaves a middle column no pass reaches; for length 5, i is 2, so the ridge
		// block sits at height+2, level with the last stairs, and k=1 fills height+1 beneath it.
		if (length % 2 == 1) {
			int i = length/2;
			for (int j = 0; j < width; j++) {
				world.func_175656_a(new BlockPos(currPos.func_177958_n() + i, currPos.func_177956_o() + height + i, currPos.func_177952_p() + j),
						Blocks.field_150344_f.func_176223_P());
				for (int k = 1; k < i; k++) {
					world.func_175656_a(new BlockPos(currPos.func_177958_n() + i, currPos.func_177956_o() + height + k, currPos.func_177952_p() + j),
							Blocks.field_150344_f.func_176223_P());
				}
			}
		}
	}

	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world) {
		// With length fixed at 6, the odd-length ridge branch is never taken from here.
		int length = 6, height = 4, width = 5;

		// Offset by 8, so the hovel and its step stay within this chunk and the three generated ones
		// on its +x and +z sides.
		BlockPos insertBlockPos = new BlockPos(chunkX*16 + 8 + random.nextInt(16), 100, chunkZ*16 + 8 + random.nextInt(16));
		BlockPos groundPos = world.func_175672_r(insertBlockPos);

		generate(random, groundPos, length, height, width, world);
	}
}
