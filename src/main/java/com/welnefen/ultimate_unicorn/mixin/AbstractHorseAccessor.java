/*
 * Mixin accessor interface that exposes the private inventory container of every AbstractHorse
 * through a prefixed getter.
 */
package com.welnefen.ultimate_unicorn.mixin;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractHorse.class)
public interface AbstractHorseAccessor {
    @Accessor("inventory")
    SimpleContainer ultimate_unicorn$getInventory();
}
