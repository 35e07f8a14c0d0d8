/*
 * Declares a deferred register for container types under the mod's namespace, with no entries
 * added to it here.
 */
package com.welnefen.ultimate_unicorn.init;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModContainerTypes {

	public static final DeferredRegister<ContainerType<?>> CONTAINER_TYPES = DeferredRegister
			.create(ForgeRegistries.CONTAINERS, "ultimate_unicorn_mod");
	
}
