/*
 * Mixin accessor that exposes the model field of HorseArmorLayer, typed as a HorseModel of Horse,
 * through a prefixed getter for other renderer code.
 */
package com.welnefen.ultimate_unicorn.mixin;

import net.minecraft.client.model.HorseModel;
import net.minecraft.client.renderer.entity.layers.HorseArmorLayer;
import net.minecraft.world.entity.animal.horse.Horse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(HorseArmorLayer.class)
public interface HorseArmorLayerAccessor {
    @Accessor("model")
    HorseModel<Horse> ultimate_unicorn$getModel();
}
