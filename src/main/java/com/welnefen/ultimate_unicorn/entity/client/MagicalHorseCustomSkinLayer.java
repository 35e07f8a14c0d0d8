/*
 * Draws a magical horse a second time with a texture chosen from its custom name. preRender resets
 * the shared skinRenderType field to the renderer's own texture. It then switches to a custom
 * texture when the name matches an entry in UltimateUnicornMod.customHorseData that is ready or
 * in-mod. render re-renders the default model with that type, so preRender must run first for each
 * horse drawn.
 */
package com.welnefen.ultimate_unicorn.entity.client;

import com.welnefen.ultimate_unicorn.Config;
import com.welnefen.ultimate_unicorn.UltimateUnicornMod;
import com.welnefen.ultimate_unicorn.custom.CustomHorseInfo;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.gui.TextUtil;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Optional;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

@OnlyIn(Dist.CLIENT)
public class MagicalHorseCustomSkinLayer extends GeoRenderLayer<MagicalHorse>
{
	/**
	 * Written by preRender and read by render, so it holds the render type for the horse currently
	 * being drawn.
	 */
	private RenderType skinRenderType;
	
	public MagicalHorseCustomSkinLayer(MagicalHorseRenderer renderer)
	{
		super(renderer);
	}
	
	@Override
	public void preRender(PoseStack poseStack, MagicalHorse horse, BakedGeoModel bakedModel, RenderType renderType,
			MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay)
	{
		// Set on every call so that any early return below leaves the renderer's own texture,
		// never the previous horse's skin.
		skinRenderType = RenderType.m_110452_(renderer.getTextureLocation(horse));

		//be gone if no custom name
		//be gone if custom skins disabled
		if (!horse.m_8077_() || Config.disableCustomHorseSkins)
			return;

		Optional<String> optLowercaseCustomName = TextUtil.getLowercaseNameFrom(horse.m_7770_());
		if (optLowercaseCustomName.isEmpty())
			return;
		String lowercaseCustomName = optLowercaseCustomName.get();
		
		CustomHorseInfo chi = UltimateUnicornMod.customHorseData.get(lowercaseCustomName);
		{
			// be gone if the horse info doesn't exist
			// be gone if the horse info exists but is neither ready nor in-mod
			if (chi == null || (!chi.isReady() && !chi.isInMod()))
				return;

			// In-mod entries keep the renderer's texture; other ready entries use the string from
			// getTexture() as a resource location.
			if (chi.isInMod())
				skinRenderType = RenderType.m_110452_(renderer.getTextureLocation(horse));
			else
				skinRenderType = RenderType.m_110452_(new ResourceLocation(chi.getTexture()));
		}
	}
	
	@Override
	public void render(PoseStack poseStack, MagicalHorse horse, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay)
	{
		// Asks bufferSource for a buffer matching skinRenderType instead of using the buffer
		// passed in, so the vertices go to the chosen texture's type.
		this.getRenderer().reRender(this.getDefaultBakedModel(horse), poseStack, bufferSource, horse, skinRenderType,
			bufferSource.m_6299_(skinRenderType), partialTick, packedLight,
			packedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);
	}
	
	@Override
	protected ResourceLocation getTextureResource(MagicalHorse horse)
	{
		return new ResourceLocation("ultimate_unicorn_mod:textures/entity/pegasus_big_blue.png");
	}
}
