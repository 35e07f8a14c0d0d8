/*
 * Holds one model layer location for the magical horse, named magical_horse_layer in the
 * ultimate_unicorn_mod namespace with layer main.
 */
package com.welnefen.ultimate_unicorn.entity.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    public static final ModelLayerLocation MAGICAL_HORSE_LAYER = new ModelLayerLocation(new ResourceLocation("ultimate_unicorn_mod", "magical_horse_layer"), "main");

}
