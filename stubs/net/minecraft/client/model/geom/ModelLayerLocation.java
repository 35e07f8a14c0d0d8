// Stand-in for Minecraft's ModelLayerLocation: names a model layer by model id and layer name (nothing looks layers up here).
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayerLocation {
    public ModelLayerLocation(ResourceLocation model, String layer) {
    }
}
