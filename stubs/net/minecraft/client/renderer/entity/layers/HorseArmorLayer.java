// Stand-in for Minecraft's HorseArmorLayer: the vanilla horse armor layer with its horse model (Mixin accessor applied).
package net.minecraft.client.renderer.entity.layers;

import com.welnefen.ultimate_unicorn.mixin.HorseArmorLayerAccessor;

import net.minecraft.client.model.HorseModel;
import net.minecraft.world.entity.animal.horse.Horse;

public class HorseArmorLayer implements HorseArmorLayerAccessor {
    private final HorseModel<Horse> model;

    public HorseArmorLayer(HorseModel<Horse> model) {
        // The model is handed in here; Minecraft's layer bakes its own.
        this.model = model;
    }

    /** The accessor the mod's Mixin adds: reads the private model field. */
    @Override
    public HorseModel<Horse> ultimate_unicorn$getModel() {
        return model;
    }
}
