/*
 * Registers the mod's single tile entity type through a deferred register. The builder is made
 * only when the register fires, and it ties the magical horse inventory's factory to the oracle
 * block.
 */
package com.welnefen.ultimate_unicorn.init;

import com.welnefen.ultimate_unicorn.blocks.TileEntityMagicalHorseInventory;

import java.util.function.Supplier;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModTileEntityTypes
{
	public static final DeferredRegister<TileEntityType<?>> TILE_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES,
			"ultimate_unicorn_mod");

	public static final RegistryObject<TileEntityType<TileEntityMagicalHorseInventory>> MAGICAL_HORSE_INVENTORY = register("magical_horse_inventory",
			ModTileEntityTypes::magicalHorseInventory);

	private static <E extends TileEntity> RegistryObject<TileEntityType<E>> register(String name, Supplier<TileEntityType.Builder<E>> sup)
	{
		// Wrapping the builder supplier in a new lambda delays both the build and the block lookup
		// until registration; null is passed to the build call.
		return TILE_ENTITY_TYPES.register(name, () -> sup.get().func_206865_a(null));
	}

	private static TileEntityType.Builder<TileEntityMagicalHorseInventory> magicalHorseInventory()
	{
		// ModBlocks.ORACLE.get() needs the block registry to be filled already, which holds
		// because this runs only inside the deferred lambda.
		return TileEntityType.Builder.func_223042_a(TileEntityMagicalHorseInventory::new, ModBlocks.ORACLE.get());
	}
}
