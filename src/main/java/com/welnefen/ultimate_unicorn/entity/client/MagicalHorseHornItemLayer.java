/*
 * Draws an item held in a magical horse's horn slot as an item model at the horn's impale point
 * bone, unless the item is horn equippable. Only the bone named hornImpalePoint triggers drawing.
 * The pose is offset and scaled for the horse's body type before the item is rendered, and
 * restored afterwards.
 */
package com.welnefen.ultimate_unicorn.entity.client;

import com.welnefen.horse_equipment_api.IHornEquippable;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.logging.LogUtils;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.slf4j.Logger;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

@OnlyIn(Dist.CLIENT)
public class MagicalHorseHornItemLayer extends GeoRenderLayer<MagicalHorse> {
  private static final Logger LOGGER = LogUtils.getLogger();
  private static final ResourceLocation defaultTexture = new ResourceLocation("ultimate_unicorn_mod:textures/entity/unicorn_white.png");
  private RenderType skinRenderType;

  public MagicalHorseHornItemLayer(MagicalHorseRenderer entityRendererIn) {
    super(entityRendererIn);
  }

  @Override
  protected ResourceLocation getTextureResource(MagicalHorse entity) {
    // Not used by this class.
    return defaultTexture;
  }

  @Override
  public void renderForBone(PoseStack poseStack, MagicalHorse animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
    // renderForBone runs for each bone, so this name check limits the draw to a single bone.
    if (bone.getName().equals("hornImpalePoint")) {
      Optional<Item> optItem = animatable.getEquipment().getHornItem();
      if (optItem.isPresent()) {
        Item item = optItem.get();
        // Horn equippables are drawn by the armor layer; other items are drawn impaled on the horn.
        if (!(item instanceof IHornEquippable)) {
          // Opens a pose scope that the matching call after rendering closes, so the offset and
          // scale do not leak into bones drawn later.
          poseStack.m_85836_();
          poseStack.m_85837_(0, 2.56, -0.34);
          // NOTE: Instead of altering the whole coordinate system like below,
          // just translate x, y, z according to scaling factor
          if (animatable.getDna().hasDestrierBody()) {
            // Destrier bodies draw the item at a scale of 0.56 against 0.8 for other bodies, which
            // is 0.56 / 0.8 = 70% of the usual size.
            poseStack.m_85841_(0.56f, 0.56f, 0.56f);
          }
          else {
            poseStack.m_85841_(0.8f, 0.8f, 0.8f);
          }
          // A new single-item stack is built from the Item on every call, so the equipped stack's
          // count and tag data play no part in the drawing.
          Minecraft.m_91087_().m_91291_().m_269128_(new ItemStack(item),
              ItemDisplayContext.NONE, packedLight, OverlayTexture.f_118083_, poseStack, bufferSource, animatable.m_9236_(), animatable.m_19879_());
          poseStack.m_85849_();
        }
      }
    }
  }
}
