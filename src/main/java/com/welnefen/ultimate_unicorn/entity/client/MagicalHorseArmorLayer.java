/*
 * Draws one equipment slot of a magical horse as an extra GeckoLib pass over the horse model, with
 * one layer instance for each HorseEquipmentItem.Type. preRender looks up the item and stack for
 * that slot, picks a tint, builds a render type from the item's big texture and stores them in
 * fields. render then re-renders the default model with that render type and tint. render draws
 * nothing unless the preceding preRender found both an item and a stack, so the two must run in
 * that order each frame.
 */
package com.welnefen.ultimate_unicorn.entity.client;

import com.welnefen.horse_equipment_api.IHornEquippable;
import com.welnefen.horse_equipment_api.IHorseEquipmentItem;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.item.HorseEquipmentItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.logging.LogUtils;

import java.util.Optional;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.slf4j.Logger;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

@OnlyIn(Dist.CLIENT)
public class MagicalHorseArmorLayer extends GeoRenderLayer<MagicalHorse> {
  private static final Logger LOGGER = LogUtils.getLogger();
  private static final ResourceLocation defaultTexture = new ResourceLocation("ultimate_unicorn_mod:textures/entity/unicorn_white.png");
  /**
   * Null means this frame is skipped; only preRender sets it.
   */
  private RenderType skinRenderType;
  private HorseEquipmentItem.Type armorType;
  /**
   * Tint channels in the range 0 to 1, carried from preRender to render; they start at white.
   */
  private float r = 1.0F;
  private float g = 1.0F;
  private float b = 1.0F;

  public MagicalHorseArmorLayer(MagicalHorseRenderer entityRendererIn, HorseEquipmentItem.Type armorType) {
    super(entityRendererIn);
    this.armorType = armorType;
  }

  @Override
  public void preRender(PoseStack poseStack, MagicalHorse animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
    // Nothing is rendered unless the horse wears an item of this layer's type.
    skinRenderType = null;

    // Both start empty, so a slot with nothing equipped leaves skinRenderType null.
    Optional<IHorseEquipmentItem> optEquippableItem = Optional.empty();
    Optional<ItemStack> optStack = Optional.empty();

    switch (armorType) {
      case ARMOR -> {
        optEquippableItem = animatable.getEquipment().getArmorItem();
        optStack = animatable.getEquipment().getArmorStack();
      }
      case HELM -> {
        optEquippableItem = animatable.getEquipment().getHelmItem();
        optStack = animatable.getEquipment().getHelmStack();
      }
      case HORSESHOES -> {
        optEquippableItem = animatable.getEquipment().getHorseshoesItem();
        optStack = animatable.getEquipment().getHorseshoesStack();
      }
      case WINGTIPS -> {
        optEquippableItem = animatable.getEquipment().getWingtipsItem();
        optStack = animatable.getEquipment().getWingtipsStack();
      }
      case HORN_EQUIPPABLE -> {
        Optional<IHornEquippable> hornEquippable = animatable.getEquipment().getHornEquippableItem();
        if (hornEquippable.isPresent()) {
          // The horn slot yields the item as IHornEquippable, so it is cast to the common item
          // interface used below; its stack comes from the horn stack.
          optEquippableItem = Optional.of((IHorseEquipmentItem) hornEquippable.get());
        }
        optStack = animatable.getEquipment().getHornStack();
      }
    }

    if (optEquippableItem.isPresent() && optStack.isPresent()) {
      IHorseEquipmentItem equippableItem = optEquippableItem.get();
      ItemStack stack = optStack.get();

      if (equippableItem instanceof DyeableLeatherItem ) {
        // Splits the packed 0xRRGGBB color into channels: for example, 0xFF8000 gives r = 1.0, g =
        // 128/255 ≈ 0.502 and b = 0.
        int color = ((DyeableLeatherItem)equippableItem).m_41121_(stack);
        r = ((color >> 16) & 255) / 255.0F;
        g = ((color >>  8) & 255) / 255.0F;
        b = ((color >>  0) & 255) / 255.0F;
      }
      else {
        // Non-dyeable items reset the tint to white, so the tint of an earlier dyed item does not
        // carry over.
        r = 1.0F;
        g = 1.0F;
        b = 1.0F;
      }

      skinRenderType = RenderType.m_110452_(optEquippableItem.get().getBigTexture());
    }
  }

  @Override
  public void render(PoseStack poseStack, MagicalHorse animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
    if (this.skinRenderType != null) {
      // Redraws the default baked model with this layer's own render type, buffer and tint at full
      // alpha, instead of using the model and buffer passed in.
      this.getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable,
              skinRenderType, bufferSource.m_6299_(skinRenderType),
              partialTick, packedLight, packedOverlay, r, g, b, 1.0F);
    }
  }

  @Override
  protected ResourceLocation getTextureResource(MagicalHorse entity) {
    // Not used by this class.
    return defaultTexture;
  }
}
