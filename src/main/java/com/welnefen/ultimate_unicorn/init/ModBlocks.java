/*
 * Registers the mod's two blocks through a deferred register. A static MOD-bus subscriber
 * registers the container type for the magical horse inventory, and Forge then fills an
 * object-holder field with that type by its id.
 */
package com.welnefen.ultimate_unicorn.init;

import com.welnefen.ultimate_unicorn.blocks.BlockMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.blocks.BlockNightmareFire;
import com.welnefen.ultimate_unicorn.blocks.ContainerMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.blocks.TileEntityMagicalHorseInventory;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

public class ModBlocks {
	
	/**
	 * Holds block entries under the ultimate_unicorn_mod namespace. They are created only when
	 * this register is attached to the mod event bus and the block registry event fires.
	 */
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister
			.create(ForgeRegistries.BLOCKS, "ultimate_unicorn_mod");
	
	public static final RegistryObject<Block> ORACLE = BLOCKS.register("oracle",
			() -> new BlockMagicalHorseInventory(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(3.0F, 3.0F)));
	
	/**
	 * The nightmare fire block takes a light function that returns 15 for every block state.
	 */
	public static final RegistryObject<Block> NIGHTMARE_FIRE = BLOCKS.register("nightmare_fire_block",
			() -> new BlockNightmareFire(AbstractBlock.Properties.func_200949_a(Material.field_151581_o, MaterialColor.field_151656_f).func_200942_a().func_200944_c().func_200943_b(0.0F).func_235838_a_(state -> 15).func_200947_a(SoundType.field_185854_g).func_222380_e()));
	
	/**
	 * Forge fills this field from the container registry after onContainerRegistry runs. Its id
	 * must match the registry name set there, and the field is null before that point.
	 */
	@ObjectHolder("ultimate_unicorn_mod:magical_horse_inventory")
	public static ContainerType<ContainerMagicalHorseInventory> MAGICAL_HORSE_INVENTORY_CONTAINER;
	
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class RegistryEvents {
	    @SubscribeEvent
	    public static void onContainerRegistry(final RegistryEvent.Register<ContainerType<?>> event) {
	        event.getRegistry().register(IForgeContainerType.create((windowId, inv, data) -> {
	        	// The factory never reads data. It wraps a new, empty tile entity and passes null
	        	// as the last argument.
	        	return new ContainerMagicalHorseInventory(windowId, inv, new TileEntityMagicalHorseInventory(), null);
	        }).setRegistryName("magical_horse_inventory"));
	    }
	}
	
}
