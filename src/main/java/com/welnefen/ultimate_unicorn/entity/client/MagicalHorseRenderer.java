/*
 * Draws a MagicalHorse through GeckoLib, adding a custom skin layer, one armor layer per
 * HorseEquipmentItem.Type and a horn item layer on top of the base model. Each frame it scales the
 * pose stack, then sets bone visibility and wing scale on the model through a cached bone wrapper,
 * driven by the horse's DNA and BodyTypeTraits, and only then hands off to the GeckoLib render.
 * All horses drawn by this renderer share one model and one wrapper, so each horse's bone state
 * must be set again on every call.
 */
package com.welnefen.ultimate_unicorn.entity.client;

import com.welnefen.ultimate_unicorn.entity.horses.BodyTypeTraits;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.item.HorseEquipmentItem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MagicalHorseRenderer extends GeoEntityRenderer<MagicalHorse> {

    /**
     * Wraps the single model instance created in the constructor and holds the bone handles that
     * every render call toggles, so its state carries over from one horse to the next.
     */
    protected MagicalHorseModel.Wrapper wrapper;

    /**
     * Layers are added in this order: custom skin, then one armor layer for each equipment type in
     * enum order, then the horn item layer.
     */
    public MagicalHorseRenderer(EntityRendererProvider.Context context) {
        super(context, new MagicalHorseModel<>());
        addRenderLayer(new MagicalHorseCustomSkinLayer(this));
        for (HorseEquipmentItem.Type type : HorseEquipmentItem.Type.values())
            addRenderLayer(new MagicalHorseArmorLayer(this, type));
        addRenderLayer(new MagicalHorseHornItemLayer(this));
        // The cast holds because the model passed to super on the line above is a
        // MagicalHorseModel.
        wrapper = new MagicalHorseModel.Wrapper((MagicalHorseModel)model);
    }

    @Override
    public void m_7392_(MagicalHorse horse, float yaw, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
        // tryCache runs before isCached is checked; if the bones are not available yet, every
        // visibility change below is skipped and the model renders with whatever flags its bones
        // already hold.
        wrapper.tryCache();
        if (horse.m_6162_()) {
            matrixStack.m_85841_(0.5F, 0.5F, 0.5F);
        }
        // The two scales multiply when both apply: a horse that passes both checks is drawn at 0.5
        // × 1.8 = 0.9 of normal size.
        if (horse.getDna().hasDestrierBody()) {
            matrixStack.m_85841_(1.8F, 1.8F, 1.8F);
        }
        // Each feature below sets its bones explicitly in both the shown and hidden cases, because
        // a bone left hidden for a previous horse would otherwise stay hidden for this one.
        if (wrapper.isCached()) {
            if (horse.m_6254_()) {
                wrapper.getSaddle().setHidden(false);
                wrapper.getReinsL().setHidden(false);
                wrapper.getReinsR().setHidden(false);
                wrapper.getBridle().setHidden(false);
            } else {
                wrapper.getSaddle().setHidden(true);
                wrapper.getReinsL().setHidden(true);
                wrapper.getReinsR().setHidden(true);
                wrapper.getBridle().setHidden(true);
            }

            if (horse.getDna().hasHorn()) {
                wrapper.getHorn().setHidden(false);
            } else {
                wrapper.getHorn().setHidden(true);
            }

            //MOUTH
            if (BodyTypeTraits.hasSmallMouth(horse)) {
                wrapper.getSmallMouthTop().setHidden(false);
                wrapper.getSmallMouthBottom().setHidden(false);
                wrapper.getMouthTop().setHidden(true);
                wrapper.getMouthBottom().setHidden(true);
            } else {
                wrapper.getSmallMouthTop().setHidden(true);
                wrapper.getSmallMouthBottom().setHidden(true);
                wrapper.getMouthTop().setHidden(false);
                wrapper.getMouthBottom().setHidden(false);
            }

            //BEARD
            if (BodyTypeTraits.hasBeard(horse)) {
                // The beard and antler blocks pick between two bone variants by m_6162_(): when it
                // is true the small variant is shown and the full one hidden, and the reverse
                // otherwise.
                if (horse.m_6162_()) {
                    wrapper.getKirinFullBeard().setHidden(true);
                    wrapper.getKirinBabyBeard().setHidden(false);
                } else {
                    wrapper.getKirinFullBeard().setHidden(false);
                    wrapper.getKirinBabyBeard().setHidden(true);
                }
            } else {
                wrapper.getKirinFullBeard().setHidden(true);
                wrapper.getKirinBabyBeard().setHidden(true);
            }

            //WHISKERS
            if (BodyTypeTraits.hasWhiskers(horse)) {
                wrapper.getWhiskerL().setHidden(false);
                wrapper.getWhiskerR().setHidden(false);
            } else {
                wrapper.getWhiskerL().setHidden(true);
                wrapper.getWhiskerR().setHidden(true);
            }

            //ANTLERS
            if (horse.getDna().hasAntlers()) {
                if (horse.m_6162_()) {
                    wrapper.getAntlers().setHidden(true);
                    wrapper.getAntlerStubs().setHidden(false);
                } else {
                    wrapper.getAntlers().setHidden(false);
                    wrapper.getAntlerStubs().setHidden(true);
                }
            } else {
                wrapper.getAntlers().setHidden(true);
                wrapper.getAntlerStubs().setHidden(true);
            }

            //EARS
            if (horse.getDna().hasDonkeyEars()) {
                wrapper.getLeftDonkeyEar().setHidden(false);
                wrapper.getRightDonkeyEar().setHidden(false);
            } else {
                wrapper.getLeftDonkeyEar().setHidden(true);
                wrapper.getRightDonkeyEar().setHidden(true);
            }

            //BODY HAIR
            if (BodyTypeTraits.hasBodyHair(horse)) {
                wrapper.getBodyHair().setHidden(false);
            } else {
                wrapper.getBodyHair().setHidden(true);
            }

            //MANE
            if (BodyTypeTraits.hasFancyMane(horse)) {
                wrapper.getFancyMane().setHidden(false);
            } else {
                wrapper.getFancyMane().setHidden(true);
            }

            //LEG HAIR
            if (BodyTypeTraits.hasLegHair(horse)) {
                wrapper.getKirinHairFrontLeftShin().setHidden(false);
                wrapper.getKirinHairFrontRightShin().setHidden(false);
                wrapper.getKirinHairBackLeftShin().setHidden(false);
                wrapper.getKirinHairBackRightShin().setHidden(false);
            } else {
                wrapper.getKirinHairFrontLeftShin().setHidden(true);
                wrapper.getKirinHairFrontRightShin().setHidden(true);
                wrapper.getKirinHairBackLeftShin().setHidden(true);
                wrapper.getKirinHairBackRightShin().setHidden(true);
            }

            //NECK FRINGE
            if (BodyTypeTraits.hasNeckFringe(horse)) {
                wrapper.getNeckFringe().setHidden(false);
            } else {
                wrapper.getNeckFringe().setHidden(true);
            }

            //WINGS
            if (horse.getDna().hasWings()) {
                wrapper.getLeftWing().setHidden(false);
                wrapper.getRightWing().setHidden(false);
            } else {
                wrapper.getLeftWing().setHidden(true);
                wrapper.getRightWing().setHidden(true);
            }
            // Scale is also shared bone state, so it is reset to 1.0 when the tiny-wing flag is
            // off; otherwise a horse drawn after a tiny-winged one would inherit the 0.4 scale.
            // Scale is set whether or not the wings are visible.
            if (horse.getDna().hasTinyWings()) {
                wrapper.getLeftWing().setScaleX(0.4f);
                wrapper.getLeftWing().setScaleY(0.4f);
                wrapper.getLeftWing().setScaleZ(0.4f);
                wrapper.getRightWing().setScaleX(0.4f);
                wrapper.getRightWing().setScaleY(0.4f);
                wrapper.getRightWing().setScaleZ(0.4f);
            } else {
                wrapper.getLeftWing().setScaleX(1.0f);
                wrapper.getLeftWing().setScaleY(1.0f);
                wrapper.getLeftWing().setScaleZ(1.0f);
                wrapper.getRightWing().setScaleX(1.0f);
                wrapper.getRightWing().setScaleY(1.0f);
                wrapper.getRightWing().setScaleZ(1.0f);
            }


            if (horse.m_30502_()) {
                wrapper.getLeftChest().setHidden(false);
                wrapper.getRightChest().setHidden(false);
            } else {
                wrapper.getLeftChest().setHidden(true);
                wrapper.getRightChest().setHidden(true);
            }

            //FISH TAILS
            if (horse.getDna().hasBackFin()) {
                // A back fin swaps the rear of the model: the fish body replaces the normal body
                // and both back legs, and both tail bones are hidden, so no tail type is chosen.
                wrapper.getFishBody().setHidden(false);
                wrapper.getNormalBody().setHidden(true);
                wrapper.getBackLeftLeg().setHidden(true);
                wrapper.getBackRightLeg().setHidden(true);
                wrapper.getTail().setHidden(true);
                wrapper.getKirinTail().setHidden(true);
            } else {
                wrapper.getFishBody().setHidden(true);
                wrapper.getNormalBody().setHidden(false);
                wrapper.getBackLeftLeg().setHidden(false);
                wrapper.getBackRightLeg().setHidden(false);
                // Only this branch chooses a tail. BodyType codes are distinct, so at most one of
                // the four checks matches: HORSE and DEER show the Tail bone with the matching
                // sub-tail, KIRIN shows KirinTail instead, and HIPPALECTRYON hides both Tail and
                // KirinTail.
                if (BodyTypeTraits.hasHorseTail(horse)) {
                    wrapper.getTail().setHidden(false);
                    wrapper.getHorseTail().setHidden(false);
                    wrapper.getDeerTail().setHidden(true);
                    wrapper.getKirinTail().setHidden(true);
                } else if (BodyTypeTraits.hasDeerTail(horse)) {
                    wrapper.getTail().setHidden(false);
                    wrapper.getDeerTail().setHidden(false);
                    wrapper.getHorseTail().setHidden(true);
                    wrapper.getKirinTail().setHidden(true);
                } else if (BodyTypeTraits.hasDragonTail(horse)) {
                    wrapper.getKirinTail().setHidden(false);
                    wrapper.getTail().setHidden(true);
                } else if (BodyTypeTraits.hasRoosterTail(horse)) {
                    wrapper.getTail().setHidden(true);
                    wrapper.getKirinTail().setHidden(true);
                }
            }

        }
        // Called last so GeckoLib draws with the scaled pose stack and the bone flags set above.
        super.m_7392_(horse,yaw,partialTicks,matrixStack,buffer,packedLight);
    }
    @Override
    public ResourceLocation m_5478_(MagicalHorse magicalHorse) {
        return new ResourceLocation(magicalHorse.getBaseTexture());
    }

    @Override
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((MagicalHorse) animatable);
    }
}
