/*
 * Keeps one shared instance of each necropolis structure in static fields, so other generators can
 * reach them without building their own, as CityBlock does through WorldGen.hovel. The per-chunk
 * generate callback has an empty body, so a chunk passed to it is left as it is and none of these
 * structures is placed from here.
 */
package com.welnefen.ultimate_unicorn.worldgen;

import com.welnefen.ultimate_unicorn.worldgen.necropolis.Cavern;
import com.welnefen.ultimate_unicorn.worldgen.necropolis.CityBlock;
import com.welnefen.ultimate_unicorn.worldgen.necropolis.Hovel;
import com.welnefen.ultimate_unicorn.worldgen.necropolis.LightningSpire;
import com.welnefen.ultimate_unicorn.worldgen.necropolis.Pyramid;
import com.welnefen.ultimate_unicorn.worldgen.necropolis.Teleporter;
import com.welnefen.ultimate_unicorn.worldgen.necropolis.Ziggurat;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkGenerator;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.fml.common.IWorldGenerator;

public class WorldGen implements IWorldGenerator {
	public static LightningSpire lightningSpire = new LightningSpire();
	public static Ziggurat ziggurat = new Ziggurat();
	public static Hovel hovel = new Hovel();
	public static Teleporter teleporter = new Teleporter();
	public static Pyramid pyramid = new Pyramid();

	public static Cavern cavern = new Cavern();
	public static CityBlock cityBlock = new CityBlock();

	/**
	 * Unlike the structures, this map is an instance field, so each WorldGen object carries its
	 * own.
	 */
	protected DimensionWorldMap sermondeWorldMap = new DimensionWorldMap();

	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
	}
}
