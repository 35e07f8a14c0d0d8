/*
 * A ModelRenderer that draws only after both an EntityRenderer and an ItemEntity have been handed
 * to it through setRender and setEi; until then its four-argument render override draws nothing.
 */
package com.welnefen.ultimate_unicorn.mobs.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.item.ItemEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ItemModelRenderer extends ModelRenderer {
	EntityRenderer renderer;
	ItemEntity itemEntity;
	
	public ItemModelRenderer(Model parent, int texOffsetX, int texOffsetY) {
		super(parent, texOffsetX, texOffsetY);
	}
	
	public void setRender(EntityRenderer renderer) {
		this.renderer = renderer;
	}
	
	public void setEi(ItemEntity itemEntity) {
		this.itemEntity = itemEntity;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_228308_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn) {
		// With both set, it forwards to the eight-argument render with red, green, blue and alpha
		// all 1.0, which leaves the texture colours unchanged.
		if (null != this.itemEntity && null != this.renderer) {
			this.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, 1.0F, 1.0F, 1.0F, 1.0F);
		}
	}
	
}
