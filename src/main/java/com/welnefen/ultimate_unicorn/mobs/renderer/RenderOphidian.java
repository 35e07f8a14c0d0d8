/*
 * Supplies the skin for a biped-model mob by returning one fixed texture location for every entity
 * passed in; all other drawing comes from the biped renderer.
 */
package com.welnefen.ultimate_unicorn.mobs.renderer;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderOphidian extends RenderBiped
{
	public RenderOphidian(RenderManager renderManagerIn, ModelBiped modelBaseIn, float shadowSizeIn) {
		super(renderManagerIn, modelBaseIn, shadowSizeIn);
	}

	@Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return new ResourceLocation("ultimate_unicorn_mod:textures/entity/ophidian.png");
    }
}
