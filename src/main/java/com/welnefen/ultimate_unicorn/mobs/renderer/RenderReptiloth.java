/*
 * Draws a mob with the reptiloth model and binds the same texture whatever entity it is handed.
 */
package com.welnefen.ultimate_unicorn.mobs.renderer;

import com.welnefen.ultimate_unicorn.mobs.model.ModelReptiloth;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

public class RenderReptiloth extends RenderLiving
{
	public RenderReptiloth(RenderManager renderManagerIn, ModelReptiloth modelBaseIn, float shadowSizeIn) {
		super(renderManagerIn, modelBaseIn, shadowSizeIn);
	}

	@Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return new ResourceLocation("ultimate_unicorn_mod:textures/entity/reptiloth.png");
    }

	/**
	 * Overrides a float hook of the living-entity renderer with the constant 10 for every entity;
	 * the argument is never read.
	 */
	@Override
    protected float func_77037_a(EntityLivingBase entityIn)
    {
        return 10.0F;
    }
}
