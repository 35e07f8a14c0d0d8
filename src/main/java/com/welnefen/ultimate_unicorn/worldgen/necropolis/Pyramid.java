package com.welnefen.ultimate_unicorn.worldgen.necropolis;

import com.welnefen.ultimate_unicorn.worldgen.WorldFeature;

import java.util.Random;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Pyramid implements WorldFeature {
	public static final int height = 10;

	public void generate(BlockPos basePos, World world) {
		BlockPos currPos = basePos;
		int halfBaseWidth = 10;

		// Builds nine layers; each one shrinks the half-width by one, from 10 down to 2.
		for (int i = 0; i < height-1; i++) {
			// The range -h to h makes each layer 2h+1 wide, centred on the position.
			for (int j = -halfBaseWidth; j <= halfBaseWidth; j++) {
				for (int k = -halfBaseWidth; k <= halfBaseWidth; k++) {
					// only the outer ring, three blocks thick, is filled
					if (halfBaseWidth-Math.abs(j) >= 3 && halfBaseWidth-Math.abs(k) >= 3)
						continue;

					BlockPos pos = new BlockPos(currPos.func_177958_n() + j, currPos.func_177956_o(), currPos.func_177952_p() + k);
					world.func_175656_a(pos, Blocks.field_150484_ah.func_176223_P());
				}
			}

			currPos = currPos.func_177984_a();
			halfBaseWidth--;
		}

		// Strikes lightning one block above the position after the last layer, as a visual effect
		// only.
		world.func_72942_c(new EntityLightningBolt(world, currPos.func_177958_n(), currPos.func_177956_o()+1, currPos.func_177952_p(), false));

	}

	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world) {
		// The position at y 100 is only a column pick; the height lookup finds the actual ground.
		// The centre lies 10 to 21 blocks into the chunk, so the base (10 each way) stays within
		// this chunk and the three generated ones on its +x and +z sides.
		BlockPos insertBlockPos = new BlockPos(chunkX*16 + 10 + random.nextInt(12), 100, chunkZ*16 + 10 + random.nextInt(12));
		BlockPos groundPos = world.func_175672_r(insertBlockPos);
		generate(groundPos, world);
	}
}
