/*
 * Builds and poses a client-side horse-shaped model whose visible parts change per entity: horn,
 * antlers, wings, several tail styles, a fish tail with flippers, claws, lion legs, beards,
 * whiskers and body hair. The constructor creates every part once. func_225597_a_ stores the
 * entity, and func_212843_a_ stores partialTicks and computes head, leg, saddle and tail poses
 * from the entity's rearing, grazing, mouth and walking values. func_225598_a_ then reads that
 * stored entity and partialTicks, asks BodyTypeTraits and the entity which parts apply, animates
 * tails, mane and wings from interpolated timers, and calls func_228308_a_ on each chosen part
 * inside nested func_227860_a_/func_227865_b_ pairs for babies and tall bodies. Because
 * func_225598_a_ dereferences entityUnicorn at once and reads the last stored partialTicks, both
 * other methods must run before it for each frame.
 */
package com.welnefen.ultimate_unicorn.mobs.model;

import com.google.common.collect.ImmutableList;
import com.welnefen.ultimate_unicorn.Config;
import com.welnefen.ultimate_unicorn.input.KeyBindings;
import com.welnefen.ultimate_unicorn.items.ItemHelper;
import com.welnefen.ultimate_unicorn.items.ItemWandOfCallLightning;
import com.welnefen.ultimate_unicorn.items.ItemWandOfFireball;
import com.welnefen.ultimate_unicorn.mobs.BodyTypeTraits;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.util.WorldUtil;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.model.HorseModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ModelMagicalHorse<T extends EntityMagicalHorse> extends HorseModel<T> {
    /**
     * Entity last passed to func_225597_a_. func_225598_a_ takes every per-entity choice from this
     * field, so it always reflects whichever entity the shared model instance was posed for most
     * recently.
     */
    protected T entityUnicorn;
    /**
     * Head box. func_212843_a_ computes its pivot and angles first and then copies them to the
     * neck, manes, horns, antlers, item, ears and face tack, which keeps all of those attached.
     */
    protected ModelRenderer head;

    /**
     * Adult horn, baby stub and wand horn share the head's pivot and tilt; each render call draws
     * at most one of the three, chosen by isWearingSlottedHelm and age.
     */
    protected ModelRenderer horn;
    protected ModelRenderer hornStub;
    /**
     * leftAntler and rightAntler are empty holders. Each holds a short stub for young entities and
     * an "A" branch carrying six tip pieces for adults, and func_225598_a_ switches between them
     * through field_78806_j.
     */
    protected ModelRenderer leftAntler;
    protected ModelRenderer leftAntlerStub;
    protected ModelRenderer rightAntlerStub;

    /**
     * Beard piece shown in place of kirinMouthBottomA when the entity has a beard but is not an
     * adult.
     */
    protected ModelRenderer kirinBabyBeard;

    /**
     * Two empty holders for the flowing mane frames; fancyManeOpp receives copies that were built
     * after field_78809_i was set to true.
     */
    protected ModelRenderer fancyMane;
    protected ModelRenderer fancyManeOpp;

    /**
     * Three frames under fancyMane. func_225598_a_ leaves field_78806_j true on exactly one of
     * them per call, chosen from the swim timer.
     */
    protected ModelRenderer fancyManeAnim1;
    protected ModelRenderer fancyManeAnim2;
    protected ModelRenderer fancyManeAnim3;

    protected ModelRenderer fancyManeAnim1b;
    protected ModelRenderer fancyManeAnim2b;
    protected ModelRenderer fancyManeAnim3b;

    protected ModelRenderer leftAntlerA;
    /**
     * Six tip pieces per side, handed to leftAntlerA or rightAntlerA in the constructor through
     * func_78792_a.
     */
    protected ModelRenderer[] leftAntlerParts;

    protected ModelRenderer rightAntler;
    protected ModelRenderer rightAntlerA;
    protected ModelRenderer[] rightAntlerParts;

    /**
     * Given to both horn and wandHorn in the constructor. func_225598_a_ sets which item entity
     * and EntityRenderer it holds, or clears them, before either holder is passed to
     * func_228308_a_.
     */
    protected ItemModelRenderer item;

    /**
     * Wand horn tops: wandHornTop is drawn for ItemWandOfCallLightning, wandHornTop2 for
     * ItemWandOfFireball, and wandHornTop3 together with wandHornTop4 for any other wand.
     */
    protected ModelRenderer wandHorn;
    protected ModelRenderer wandHornTop;
    protected ModelRenderer wandHornTop2;
    protected ModelRenderer wandHornTop3;
    protected ModelRenderer wandHornTop4;

    /**
     * Standard mouth pair, shown when BodyTypeTraits.hasSmallMouth is false; the kirin mouth parts
     * replace it when that check is true.
     */
    protected ModelRenderer mouthTop;

    /**
     * Kirin face parts. Each whisker has a base, a B piece and a C tip held by B; the C tips are
     * shown only on adults, and the beard uses kirinMouthBottomA for adults and kirinBabyBeard for
     * the young.
     */
    protected ModelRenderer kirinMouthTop;
    protected ModelRenderer kirinWhiskerLeft;
    protected ModelRenderer kirinWhiskerLeftB;
    protected ModelRenderer kirinWhiskerLeftC;
    protected ModelRenderer kirinWhiskerRight;
    protected ModelRenderer kirinWhiskerRightB;
    protected ModelRenderer kirinWhiskerRightC;
    protected ModelRenderer kirinMouthBottom;
    protected ModelRenderer kirinMouthBottomA;
    protected ModelRenderer kirinMouthBottomB;
    protected ModelRenderer mouthBottom;
    /**
     * Horse and mule ears copy the head's pivot and angles each frame in func_212843_a_.
     */
    protected ModelRenderer horseLeftEar;
    protected ModelRenderer horseRightEar;
    protected ModelRenderer muleLeftEar;
    protected ModelRenderer muleRightEar;
    protected ModelRenderer neck;
    protected ModelRenderer neckFringe;
    protected ModelRenderer horseFaceRopes;
    protected ModelRenderer mane;
    /**
     * Full-length body, drawn when the entity has no back fin. It holds bodyHair, and
     * func_225597_a_ resets its field_78797_d to the constructor value of 11 each frame.
     */
    protected ModelRenderer field_217127_a;
    protected ModelRenderer bodyHair;
    protected ModelRenderer bodyHairR;
    protected ModelRenderer bodyHairRb;
    protected ModelRenderer bodyHairL;
    protected ModelRenderer bodyHairLb;
    /**
     * Shorter body (depth 15 instead of 24) drawn in place of field_217127_a when the entity has a
     * back fin.
     */
    protected ModelRenderer halfBody;
    /**
     * Three-box horse tail. All three share one pivot and differ only in box offsets, so
     * func_212843_a_ copies the base's pivot and yaw to the middle and tip pieces.
     */
    protected ModelRenderer tailBase;
    protected ModelRenderer tailMiddle;
    protected ModelRenderer tailTip;
    /**
     * Deer tail, built the same way as the horse tail with its own texture area; it takes its
     * pivot and yaw from tailBase in func_212843_a_.
     */
    protected ModelRenderer deerTailBase;
    protected ModelRenderer deerTailMiddle;
    protected ModelRenderer deerTailTip;
    /**
     * Dragon tail holder. kirinTail receives ten segments and kirinTailTip, and func_225598_a_
     * rewrites their pivots on each call from KIRIN_TAIL_POS_TABLE.
     */
    protected ModelRenderer kirinTail;
    protected ModelRenderer kirinTailTip;
    protected ModelRenderer[] kirinTailSegments;
    /**
     * Texture x offsets for the dragon tail segments, indexed by j / 4, so segments 0-3, 4-7 and
     * 8-9 use entries 0, 1 and 2.
     */
    protected static final int[] kirinTailTextureXOffsets = {175, 189, 201};

    /**
     * Hair plates handed to each shin in the constructor; BodyTypeTraits.hasLegHair turns them on
     * or off.
     */
    protected ModelRenderer kirinHairBackLeftShin;
    protected ModelRenderer kirinHairBackLeftShinb;
    protected ModelRenderer kirinHairBackRightShin;
    protected ModelRenderer kirinHairBackRightShinb;
    protected ModelRenderer kirinHairFrontLeftShin;
    protected ModelRenderer kirinHairFrontLeftShinb;
    protected ModelRenderer kirinHairFrontRightShin;
    protected ModelRenderer kirinHairFrontRightShinb;

    /**
     * Ten fish tail segments plus a flat tip plane; func_225598_a_ recomputes their pivots every
     * call from the swim timer rather than in func_212843_a_.
     */
    protected ModelRenderer fishTailTip;
    protected ModelRenderer[] fishTailSegments;
    /**
     * Texture x offset per fish segment, one entry for each index 0 to 9.
     */
    protected static final int[] fishTailTextureXOffsets = {112, 112, 134, 134, 154, 172, 190, 206, 222, 236};

    /**
     * Rooster tail holder; its ten segments use texture offsets indexed by j / 4, like the dragon
     * tail.
     */
    protected ModelRenderer roosterTail;
    protected ModelRenderer[] roosterTailSegments;
    protected static final int[] roosterTailTextureXOffsets = {96, 110, 122};

    /**
     * BirdClaw and LionLeg are built with two flags; going by the field names, the first is true
     * for left limbs and the second is true for front limbs.
     */
    protected BirdClaw backLeftClaw;
    protected BirdClaw backRightClaw;
    protected BirdClaw frontLeftClaw;
    protected BirdClaw frontRightClaw;

    /**
     * func_225598_a_ passes only each LionLeg's leg part to func_228308_a_; func_212843_a_ sets
     * the pitch of leg, foot and toeA to toeC.
     */
    protected LionLeg backLeftLionLeg;
    protected LionLeg backRightLionLeg;
    protected LionLeg frontLeftLionLeg;
    protected LionLeg frontRightLionLeg;
    /**
     * Drawn in place of all horse head parts when BodyTypeTraits.getHeadType returns EAGLE;
     * func_212843_a_ picks its pose through setRearingValues, setChargingValues or
     * setEatingValues.
     */
    protected EagleHead eagleHead;

    /**
     * A single flipper that is drawn twice, with the x scale flipped between the draws, so one
     * part serves both sides.
     */
    protected ModelRenderer backFlipper;
    /**
     * Every leg is three separate parts: leg, shin and hoof. None is handed to another, so
     * func_212843_a_ places each shin from its leg's angle and then copies the shin's pivot to the
     * hoof.
     */
    protected ModelRenderer backLeftLeg;
    protected ModelRenderer backLeftShin;
    protected ModelRenderer backLeftHoof;
    protected ModelRenderer backRightLeg;
    protected ModelRenderer backRightShin;
    protected ModelRenderer backRightHoof;
    protected ModelRenderer frontLeftLeg;
    protected ModelRenderer frontLeftShin;
    protected ModelRenderer frontLeftHoof;
    protected ModelRenderer frontRightLeg;
    protected ModelRenderer frontRightShin;
    protected ModelRenderer frontRightHoof;
    /**
     * Side chest boxes; func_225598_a_ draws them only for chested adults.
     */
    protected ModelRenderer muleLeftChest;
    protected ModelRenderer muleRightChest;
    /**
     * Saddle, stirrup, face metal and rein parts. func_212843_a_ poses them only while
     * func_110257_ck is true, and func_225598_a_ draws them only for saddled adults.
     */
    protected ModelRenderer horseSaddleBottom;
    protected ModelRenderer horseSaddleFront;
    protected ModelRenderer horseSaddleBack;
    protected ModelRenderer horseLeftSaddleRope;
    protected ModelRenderer horseLeftSaddleMetal;
    protected ModelRenderer horseRightSaddleRope;
    protected ModelRenderer horseRightSaddleMetal;
    protected ModelRenderer horseLeftFaceMetal;
    protected ModelRenderer horseRightFaceMetal;
    protected ModelRenderer horseLeftRein;
    protected ModelRenderer horseRightRein;

    /**
     * Each wing holds its tip through func_78792_a, so the tip angles set in func_225598_a_ are
     * relative to the wing.
     */
    protected ModelRenderer leftWing;
    protected ModelRenderer leftWingTip;
    protected ModelRenderer rightWing;
    protected ModelRenderer rightWingTip;

    /**
     * Stored by func_212843_a_ and read by func_225598_a_ to interpolate the fish-tail and wing
     * timers; if func_212843_a_ has not run for the current frame, the previous value is used.
     */
    protected float partialTicks;
    /**
     * Scale factors for tall entities: legs get 0.88 on x and z with 1.2 on y, and the adult body
     * gets 0.92 on x and z with 1.02 on y. The head pass for tall adults only translates.
     */
    protected static final float altLegSize = 0.88F;
    protected static final float altBodySize = 0.92F;

    /**
     * Extra height added to fish segment j. For example, segment 3 gets 13 - 3 + fat[3] = 13 units
     * and segment 8 gets 13 - 8 + 0 = 5.
     */
    protected static final int[] fat = {0, 1, 2, 3, 2, 2, 2, 1, 0, 0};

    /**
     * Creates every part once with its boxes, pivot, texture offset and resting angles.
     * additionalSize goes to the super constructor and to most func_217178_a boxes, but the
     * func_228300_a_ boxes take no size argument, and a few func_217178_a boxes pass 0.0F instead.
     */
    public ModelMagicalHorse(final float additionalSize) {
        super(additionalSize);
        // Both are set to 256 before any ModelRenderer is built from this model; the texture
        // offsets used below reach as high as 240.
        this.field_78090_t = 256;
        this.field_78089_u = 256;

        this.field_217127_a = new ModelRenderer(this, 0, 34);
        this.field_217127_a.func_228300_a_(-5.0F, -8.0F, -19.0F, 10.0F, 10.0F, 24.0F);
        this.field_217127_a.func_78793_a(0.0F, 11.0F, 9.0F);

        this.head = new ModelRenderer(this, 0, 0);
        this.head.func_228300_a_(-2.5F, -10.0F, -1.5F, 5.0F, 5.0F, 7.0F);
        this.head.func_78793_a(0.0F, 4.0F, -10.0F);
        // The 0.5235988 tilt is shared by the head, horn, ears, mouths, mane and face tack so they
        // line up at rest; func_212843_a_ replaces it every frame.
        this.setBoxRotation(this.head, 0.5235988F, 0.0F, 0.0F);

        // All three tail pieces use the pivot (0, 3, 14) and are separated only by their box z
        // offsets of 0, 3 and 9.
        this.tailBase = new ModelRenderer(this, 44, 0);
        this.tailBase.func_228300_a_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 3.0F);
        this.tailBase.func_78793_a(0.0F, 3.0F, 14.0F);
        this.setBoxRotation(this.tailBase, -1.134464F, 0.0F, 0.0F);

        this.tailMiddle = new ModelRenderer(this, 38, 7);
        this.tailMiddle.func_228300_a_(-1.5F, -2.0F, 3.0F, 3.0F, 4.0F, 7.0F);
        this.tailMiddle.func_78793_a(0.0F, 3.0F, 14.0F);
        this.setBoxRotation(this.tailMiddle, -1.134464F, 0.0F, 0.0F);

        this.tailTip = new ModelRenderer(this, 24, 3);
        this.tailTip.func_228300_a_(-1.5F, -4.5F, 9.0F, 3.0F, 4.0F, 7.0F);
        this.tailTip.func_78793_a(0.0F, 3.0F, 14.0F);
        // The tip starts bent further than base and middle; func_212843_a_ later keeps it bent by
        // an extra -0.2618 relative to the other two.
        this.setBoxRotation(this.tailTip, -1.40215F, 0.0F, 0.0F);

        this.deerTailBase = new ModelRenderer(this, 145, 43);
        this.deerTailBase.func_228300_a_(-2.0F, -1.0F, 0.0F, 4.0F, 2.0F, 5.0F);
        this.deerTailBase.func_78793_a(0.0F, 3.0F, 14.0F);
        this.setBoxRotation(this.deerTailBase, -1.134464F, 0.0F, 0.0F);

        this.deerTailMiddle = new ModelRenderer(this, 143, 53);
        this.deerTailMiddle.func_228300_a_(-2.02F, -1.5F, 2.1F, 4.0F, 2.0F, 3.0F);
        this.deerTailMiddle.func_78793_a(0.0F, 3.0F, 14.0F);
        this.setBoxRotation(this.deerTailMiddle, -1.40215F, 0.0F, 0.0F);

        this.deerTailTip = new ModelRenderer(this, 144, 58);
        this.deerTailTip.func_228300_a_(-1.0F, -2.5F, 4.0F, 2.0F, 2.0F, 2.0F);
        this.deerTailTip.func_78793_a(0.0F, 3.0F, 14.0F);
        this.setBoxRotation(this.deerTailTip, -1.40215F, 0.0F, 0.0F);

        this.halfBody = new ModelRenderer(this, 9, 43);
        this.halfBody.func_228300_a_(-5.0F, -8.0F, -19.0F, 10.0F, 10.0F, 15.0F);
        this.halfBody.func_78793_a(0.0F, 11.0F, 9.0F);

        // Each segment narrows and shortens with j using integer division. Example j = 5: x = -4 +
        // (5 / 2) / 2.0 = -3, width 8 - 2 = 6, y = -6, height 13 - 5 + fat[5] = 10. At j = 9 the
        // width is 4 and the height is 4.
        this.fishTailSegments = new ModelRenderer[10];
        for (int j = 0; j < 10; ++j) {
            this.fishTailSegments[j] = new ModelRenderer(this, fishTailTextureXOffsets[j], 240);
            this.fishTailSegments[j].func_228300_a_(-4.0F + j / 2 / 2.0F, -1.0F - j, 0.0F, 8 - j / 2, 13 - j + fat[j], 3);
            this.fishTailSegments[j].func_78793_a(0.0F, 3.0F, 14.0F);
        }
        // The tip box has zero height, so it is a flat 20 by 20 plane; its negative texture x
        // offset is passed as is.
        this.fishTailTip = new ModelRenderer(this, -20, 220);
        this.fishTailTip.func_228300_a_(-10.0F, 0.0F, 0.0F, 20.0F, 0.0F, 20.0F);
        this.fishTailTip.func_78793_a(0.0F, 3.0F, 14.0F);
        this.setBoxRotation(this.fishTailTip, -1.40215F, 0.0F, 0.0F);

        // Two boxes: a flat 4-wide plane and a 1 by 1 rod along its edge, both 16 deep, pivoting
        // at (4, 12, 11). func_225598_a_ moves that pivot for tall adults and for young entities.
        this.backFlipper = new ModelRenderer(this);
        this.backFlipper.func_217178_a("", -2.5F, -2.0F, -2.5F, 4, 0, 16, additionalSize, 50, 240);
        this.backFlipper.func_217178_a("", 1.5F, -2.5F, -2.5F, 1, 1, 16, additionalSize, 74, 239);
        this.backFlipper.func_78793_a(4.0F, 12.0F, 11.0F);

        // Each segment is handed to roosterTail through func_78792_a, and func_225598_a_ passes
        // only roosterTail to func_228308_a_. Example j = 9: texture x 122, y -11, height 14 - 2 *
        // 2 = 10, depth 3 - 2 = 1.
        this.roosterTail = new ModelRenderer(this, 0, 0);
        this.roosterTailSegments = new ModelRenderer[10];
        for (int j = 0; j < 10; ++j) {
            this.roosterTailSegments[j] = new ModelRenderer(this, roosterTailTextureXOffsets[j / 4], 203);
            this.roosterTailSegments[j].func_228300_a_(-4.0F, -2.0F - j, 0.0F, 4, 14 - j / 4 * 2, 3 - j / 4);
            this.roosterTailSegments[j].func_78793_a(0.0F, 3.0F, 4.0F);
            this.roosterTail.func_78792_a(this.roosterTailSegments[j]);
        }

        // Same layout as the rooster tail with pivot z 14 and square cross sections that shrink
        // with j / 4. Example j = 9: x = -4 + 4 / 2.0 = -2, width and height 4 - 2 = 2, texture x
        // 201.
        this.kirinTail = new ModelRenderer(this, 0, 0);
        this.kirinTailSegments = new ModelRenderer[10];
        for (int j = 0; j < 10; ++j) {
            this.kirinTailSegments[j] = new ModelRenderer(this, kirinTailTextureXOffsets[j / 4], 20);
            this.kirinTailSegments[j].func_228300_a_(-4.0F + j / 2 / 2.0F, -1.0F - j, 0.0F, 4 - j / 4, 4 - j / 4, 3);
            this.kirinTailSegments[j].func_78793_a(0.0F, 3.0F, 14.0F);
            this.kirinTail.func_78792_a(this.kirinTailSegments[j]);
        }
        // Four stacked boxes of shrinking size; the first two pass 0.0F as size and the last two
        // pass additionalSize.
        this.kirinTailTip = new ModelRenderer(this);
        this.kirinTailTip.func_217178_a("", -0.5F, 1.0F, -1.0F, 3, 3, 1, 0.0F, 0, 84);
        this.kirinTailTip.func_217178_a("", -1.5F, 0.0F, 0.0F, 5, 5, 5, 0.0F, 0, 74);
        this.kirinTailTip.func_217178_a("", -0.5F, 1.0F, 5.0F, 3, 3, 2, additionalSize, 0, 88);
        this.kirinTailTip.func_217178_a("", 0.5F, 2.0F, 7.0F, 1, 1, 1, additionalSize, 1, 77);
        this.kirinTail.func_78792_a(this.kirinTailTip);

        // The same box is added twice, once before and once after field_78809_i is set to true, so
        // each hair plate carries two copies that differ only in that flag. The other three shins
        // follow the same pattern.
        this.kirinHairBackLeftShin = new ModelRenderer(this, -5, 92);
        this.kirinHairBackLeftShin.func_228300_a_(-0.5F, 0.0F, 1.5F, 0.0F, 3.0F, 5.0F);
        this.kirinHairBackLeftShin.field_78809_i = true;
        this.kirinHairBackLeftShin.func_228300_a_(-0.5F, 0.0F, 1.5F, 0.0F, 3.0F, 5.0F);

        this.kirinHairBackRightShin = new ModelRenderer(this, -5, 92);
        this.kirinHairBackRightShin.func_228300_a_(0.2F, 0.0F, 1.5F, 0.0F, 3.0F, 5.0F);
        this.kirinHairBackRightShin.field_78809_i = true;
        this.kirinHairBackRightShin.func_228300_a_(0.2F, 0.0F, 1.5F, 0.0F, 3.0F, 5.0F);

        this.kirinHairFrontLeftShin = new ModelRenderer(this, -5, 95);
        this.kirinHairFrontLeftShin.func_228300_a_(-0.5F, 0.0F, 1.5F, 0.0F, 3.0F, 5.0F);
        this.kirinHairFrontLeftShin.field_78809_i = true;
        this.kirinHairFrontLeftShin.func_228300_a_(-0.5F, 0.0F, 1.5F, 0.0F, 3.0F, 5.0F);

        this.kirinHairFrontRightShin = new ModelRenderer(this, -5, 95);
        this.kirinHairFrontRightShin.func_228300_a_(0.2F, 0.0F, 1.5F, 0.0F, 3.0F, 5.0F);
        this.kirinHairFrontRightShin.field_78809_i = true;
        this.kirinHairFrontRightShin.func_228300_a_(0.2F, 0.0F, 1.5F, 0.0F, 3.0F, 5.0F);

        // Empty holder handed to field_217127_a, so it is only reached when that body is drawn and
        // not with halfBody. Its four flat plates come in pairs: R and L differ by x position, and
        // each "b" copy is built after field_78809_i is set.
        this.bodyHair = new ModelRenderer(this);
        this.bodyHair.func_78793_a(0.0F, -1.0F, -21.5F);
        this.field_217127_a.func_78792_a(this.bodyHair);

        this.bodyHairR = new ModelRenderer(this, -27, 79);
        this.bodyHairR.func_228300_a_(0.0F, 0.0F, 0.0F, 0.0F, 8.0F, 27.0F);
        this.bodyHairR.func_78793_a(-5.1F, -2.2F, 1.0F);
        this.bodyHair.func_78792_a(this.bodyHairR);

        this.bodyHairRb = new ModelRenderer(this, -27, 79);
        this.bodyHairRb.field_78809_i = true;
        this.bodyHairRb.func_228300_a_(0.0F, 0.0F, 0.0F, 0.0F, 8.0F, 27.0F);
        this.bodyHairRb.func_78793_a(-5.1F, -2.2F, 1.0F);
        this.bodyHair.func_78792_a(this.bodyHairRb);

        this.bodyHairL = new ModelRenderer(this, -27, 79);
        this.bodyHairL.func_228300_a_(0.0F, 0.0F, 0.0F, 0.0F, 8.0F, 27.0F);
        this.bodyHairL.func_78793_a(5.0F, -2.3F, 1.0F);
        this.bodyHair.func_78792_a(this.bodyHairL);

        this.bodyHairLb = new ModelRenderer(this, -27, 79);
        this.bodyHairLb.field_78809_i = true;
        this.bodyHairLb.func_228300_a_(0.0F, 0.0F, 0.0F, 0.0F, 8.0F, 27.0F);
        this.bodyHairLb.func_78793_a(5.0F, -2.3F, 1.0F);
        this.bodyHair.func_78792_a(this.bodyHairLb);

        // The shin and hoof pivots sit at y 16 under the leg's pivot at y 9 with the same x and z;
        // func_212843_a_ overwrites the shin and hoof pivots each frame from the leg's angle.
        this.backLeftLeg = new ModelRenderer(this, 78, 29);
        this.backLeftLeg.func_228300_a_(-2.5F, -2.0F, -2.5F, 4.0F, 9.0F, 5.0F);
        this.backLeftLeg.func_78793_a(4.0F, 9.0F, 11.0F);
        this.backLeftShin = new ModelRenderer(this, 78, 43);
        this.backLeftShin.func_228300_a_(-2.0F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F);
        this.backLeftShin.func_78793_a(4.0F, 16.0F, 11.0F);
        this.backLeftShin.func_78792_a(this.kirinHairBackLeftShin);
        // The claws and lion legs for this side are built here alongside the hoof parts; which set
        // is drawn is decided in func_225598_a_ from BodyTypeTraits.
        this.backLeftClaw = new BirdClaw(this, true, false);
        this.backLeftLionLeg = new LionLeg(this, true, false);
        this.frontLeftLionLeg = new LionLeg(this, true, true);
        this.backLeftHoof = new ModelRenderer(this, 78, 51);
        this.backLeftHoof.func_228300_a_(-2.5F, 5.1F, -2.0F, 4.0F, 3.0F, 4.0F);
        this.backLeftHoof.func_78793_a(4.0F, 16.0F, 11.0F);

        this.backRightLeg = new ModelRenderer(this, 96, 29);
        this.backRightLeg.func_228300_a_(-1.5F, -2.0F, -2.5F, 4.0F, 9.0F, 5.0F);
        this.backRightLeg.func_78793_a(-4.0F, 9.0F, 11.0F);
        this.backRightShin = new ModelRenderer(this, 96, 43);
        this.backRightShin.func_228300_a_(-1.0F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F);
        this.backRightShin.func_78793_a(-4.0F, 16.0F, 11.0F);
        this.backRightShin.func_78792_a(this.kirinHairBackRightShin);
        this.backRightClaw = new BirdClaw(this, false, false);
        this.backRightLionLeg = new LionLeg(this, false, false);
        this.frontRightLionLeg = new LionLeg(this, false, true);
        this.backRightHoof = new ModelRenderer(this, 96, 51);
        this.backRightHoof.func_228300_a_(-1.5F, 5.1F, -2.0F, 4.0F, 3.0F, 4.0F);
        this.backRightHoof.func_78793_a(-4.0F, 16.0F, 11.0F);

        this.frontLeftLeg = new ModelRenderer(this, 44, 29);
        this.frontLeftLeg.func_228300_a_(-1.9F, -1.0F, -2.1F, 3.0F, 8.0F, 4.0F);
        this.frontLeftLeg.func_78793_a(4.0F, 9.0F, -8.0F);
        this.frontLeftShin = new ModelRenderer(this, 44, 41);
        this.frontLeftShin.func_228300_a_(-1.9F, 0.0F, -1.6F, 3.0F, 5.0F, 3.0F);
        this.frontLeftShin.func_78793_a(4.0F, 16.0F, -8.0F);
        this.frontLeftShin.func_78792_a(this.kirinHairFrontLeftShin);
        this.frontLeftClaw = new BirdClaw(this, true, true);
        this.frontLeftHoof = new ModelRenderer(this, 44, 51);
        this.frontLeftHoof.func_228300_a_(-2.4F, 5.1F, -2.1F, 4.0F, 3.0F, 4.0F);
        this.frontLeftHoof.func_78793_a(4.0F, 16.0F, -8.0F);

        this.frontRightLeg = new ModelRenderer(this, 60, 29);
        this.frontRightLeg.func_228300_a_(-1.1F, -1.0F, -2.1F, 3.0F, 8.0F, 4.0F);
        this.frontRightLeg.func_78793_a(-4.0F, 9.0F, -8.0F);
        this.frontRightShin = new ModelRenderer(this, 60, 41);
        this.frontRightShin.func_228300_a_(-1.1F, 0.0F, -1.6F, 3.0F, 5.0F, 3.0F);
        this.frontRightShin.func_78793_a(-4.0F, 16.0F, -8.0F);
        this.frontRightShin.func_78792_a(this.kirinHairFrontRightShin);
        this.frontRightClaw = new BirdClaw(this, false, true);
        this.frontRightHoof = new ModelRenderer(this, 60, 51);
        this.frontRightHoof.func_228300_a_(-1.6F, 5.1F, -2.1F, 4.0F, 3.0F, 4.0F);
        this.frontRightHoof.func_78793_a(-4.0F, 16.0F, -8.0F);

        // Horn, horn stub, wand horn and its tops all pivot at the head's pivot with the head's
        // tilt, so func_212843_a_ can give them the head's current values directly.
        this.horn = new ModelRenderer(this, 68, 58);
        this.horn.func_228300_a_(-0.5F, -18.0F, 4.0F, 1.0F, 8.0F, 1.0F);
        this.horn.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.horn, 0.5235988F, 0.0F, 0.0F);

        this.hornStub = new ModelRenderer(this, 68, 58);
        this.hornStub.func_228300_a_(-0.5F, -13.0F, 2.5F, 1.0F, 3.0F, 1.0F);
        this.hornStub.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.hornStub, 0.5235988F, 0.0F, 0.0F);

        this.wandHorn = new ModelRenderer(this, 68, 58);
        this.wandHorn.func_228300_a_(-1.0F, -19.0F, 4.0F, 2.0F, 9.0F, 2.0F);
        this.wandHorn.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.wandHorn, 0.5235988F, 0.0F, 0.0F);

        // The same item part is handed to both horn and wandHorn, so whichever of them is drawn
        // reaches it with the state func_225598_a_ set just before.
        this.item = new ItemModelRenderer(this, 68, 58);
        this.item.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.item, 0.5235988F, 0.0F, 0.0F);
        this.horn.func_78792_a(this.item);
        this.wandHorn.func_78792_a(this.item);

        this.wandHornTop = new ModelRenderer(this, 68, 70);
        this.wandHornTop.func_228300_a_(-1.5F, -19.5F, 3.5F, 3.0F, 3.0F, 3.0F);
        this.wandHornTop.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.wandHornTop, 0.5235988F, 0.0F, 0.0F);

        this.wandHornTop2 = new ModelRenderer(this, 68, 76);
        this.wandHornTop2.func_228300_a_(-1.5F, -19.5F, 3.5F, 3.0F, 3.0F, 3.0F);
        this.wandHornTop2.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.wandHornTop2, 0.5235988F, 0.0F, 0.0F);

        this.wandHornTop3 = new ModelRenderer(this, 68, 82);
        this.wandHornTop3.func_228300_a_(-1.0F, -22.5F, 3.5F, 2.0F, 4.0F, 3.0F);
        this.wandHornTop3.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.wandHornTop3, 0.5235988F, 0.0F, 0.0F);

        this.wandHornTop4 = new ModelRenderer(this, 71, 84);
        this.wandHornTop4.func_228300_a_(-0.5F, -20.5F, 6.5F, 1.0F, 1.0F, 1.0F);
        this.wandHornTop4.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.wandHornTop4, 0.5235988F, 0.0F, 0.0F);

        this.leftAntler = new ModelRenderer(this);
        this.leftAntler.func_78793_a(0.0F, 4.0F, -10.0F);
        // Both antler holders sit at the head pivot; func_212843_a_ replaces their angles with the
        // head's each frame.
        this.setBoxRotation(this.leftAntler, 0.5235988F, 3.0F, 0.0F);

        this.leftAntlerStub = new ModelRenderer(this);
        this.leftAntlerStub.func_217178_a("", 2.6F, -12.0F, -1.0F, 1, 3, 1, additionalSize, 72, 58);
        // setBoxRotation sets x 0, y 0 and z 1, then the next two lines overwrite z and x, so the
        // stub rests at x -0.3, y 0, z -0.5. The same happens for leftAntlerA and for the right
        // side with z +0.5.
        this.setBoxRotation(this.leftAntlerStub, 0.0F, 0.0F, 1.0F);
        this.leftAntlerStub.field_78808_h = -0.5F;
        this.leftAntlerStub.field_78795_f = -0.3F;
        this.leftAntler.func_78792_a(this.leftAntlerStub);

        this.leftAntlerA = new ModelRenderer(this);
        this.leftAntlerA.func_217178_a("", 2.6F, -17.0F, -1.0F, 1, 8, 1, additionalSize, 72, 58);
        this.setBoxRotation(this.leftAntlerA, 0.0F, 0.0F, 1.0F);
        this.leftAntlerA.field_78808_h = -0.5F;
        this.leftAntlerA.field_78795_f = -0.3F;
        this.leftAntler.func_78792_a(this.leftAntlerA);

        this.leftAntlerParts = new ModelRenderer[6];

        this.rightAntler = new ModelRenderer(this);
        this.rightAntler.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.rightAntler, 0.5235988F, 0.0F, 0.0F);

        this.rightAntlerStub = new ModelRenderer(this);
        this.rightAntlerStub.func_217178_a("", -3.6F, -12.0F, -1.0F, 1, 3, 1, additionalSize, 72, 58);
        this.setBoxRotation(this.rightAntlerStub, 0.0F, 0.0F, 1.0F);
        this.rightAntlerStub.field_78808_h = 0.5F;
        this.rightAntlerStub.field_78795_f = -0.3F;
        this.rightAntler.func_78792_a(this.rightAntlerStub);

        this.rightAntlerA = new ModelRenderer(this);
        this.rightAntlerA.func_217178_a("", -3.6F, -17.0F, -1.0F, 1, 8, 1, additionalSize, 72, 58);
        this.setBoxRotation(this.rightAntlerA, 0.0F, 0.0F, 1.0F);
        this.rightAntlerA.field_78808_h = 0.5F;
        this.rightAntlerA.field_78795_f = -0.3F;
        this.rightAntler.func_78792_a(this.rightAntlerA);

        this.rightAntlerParts = new ModelRenderer[6];

        // Each tip piece has its box at its own origin and is placed only through its pivot; some
        // also get a large x angle of 2.3 so they point backward from the branch.
        this.leftAntlerParts[0] = new ModelRenderer(this);
        this.leftAntlerParts[0].func_78793_a(0.89F, -16.0F, -1.0F);
        this.leftAntlerParts[0].func_217178_a("", 0.0F, 0.0F, 0.0F, 1, 4, 1, additionalSize, 76, 58);
        this.leftAntlerParts[0].field_78808_h = -0.5F;
        this.leftAntlerA.func_78792_a(this.leftAntlerParts[0]);

        this.leftAntlerParts[1] = new ModelRenderer(this);
        this.leftAntlerParts[1].func_78793_a(0.75F, -20.05F, -1.0F);
        this.leftAntlerParts[1].func_217178_a("", 0.0F, 0.0F, 0.0F, 1, 4, 1, additionalSize, 80, 58);
        this.leftAntlerParts[1].field_78808_h = 0.0F;
        this.leftAntlerA.func_78792_a(this.leftAntlerParts[1]);

        this.leftAntlerParts[2] = new ModelRenderer(this);
        this.leftAntlerParts[2].func_78793_a(2.75F, -13.05F, -0.2F);
        this.leftAntlerParts[2].func_217178_a("", 0.0F, 0.0F, 0.0F, 1, 4, 1, additionalSize, 84, 58);
        this.leftAntlerParts[2].field_78795_f = 2.3F;
        this.leftAntlerParts[2].field_78808_h = -0.3F;
        this.leftAntlerA.func_78792_a(this.leftAntlerParts[2]);

        this.leftAntlerParts[3] = new ModelRenderer(this);
        this.leftAntlerParts[3].func_78793_a(2.05F, -19.65F, 1.7F);
        this.leftAntlerParts[3].func_217178_a("", 0.0F, 0.0F, 0.0F, 1, 4, 1, additionalSize, 88, 58);
        this.leftAntlerParts[3].field_78808_h = 0.0F;
        this.leftAntlerA.func_78792_a(this.leftAntlerParts[3]);

        this.leftAntlerParts[4] = new ModelRenderer(this);
        this.leftAntlerParts[4].func_78793_a(1.4F, -15.85F, 2.6F);
        this.leftAntlerParts[4].func_217178_a("", 0.0F, 0.0F, 0.0F, 1, 3, 1, additionalSize, 92, 58);
        this.leftAntlerParts[4].field_78795_f = 2.3F;
        this.leftAntlerParts[4].field_78808_h = 0.5F;
        this.leftAntlerA.func_78792_a(this.leftAntlerParts[4]);

        this.leftAntlerParts[5] = new ModelRenderer(this);
        this.leftAntlerParts[5].func_78793_a(3.95F, -20.05F, 3.9F);
        this.leftAntlerParts[5].func_217178_a("", 0.0F, 0.0F, 0.0F, 1, 3, 1, additionalSize, 96, 58);
        this.leftAntlerParts[5].field_78808_h = 0.6F;
        this.leftAntlerA.func_78792_a(this.leftAntlerParts[5]);

        // Right tips mirror the left ones in x pivot and z angle sign.
        this.rightAntlerParts[0] = new ModelRenderer(this);
        this.rightAntlerParts[0].func_78793_a(-1.51F, -16.5F, -1.0F);
        this.rightAntlerParts[0].func_217178_a("", 0.0F, 0.0F, 0.0F, 1, 4, 1, additionalSize, 76, 58);
        this.rightAntlerParts[0].field_78808_h = 0.5F;
        this.rightAntlerA.func_78792_a(this.rightAntlerParts[0]);

        this.rightAntlerParts[1] = new ModelRenderer(this);
        this.rightAntlerParts[1].func_78793_a(-1.55F, -20.05F, -1.0F);
        this.rightAntlerParts[1].func_217178_a("", 0.0F, 0.0F, 0.0F, 1, 4, 1, additionalSize, 80, 58);
        this.rightAntlerParts[1].field_78808_h = 0.0F;
        this.rightAntlerA.func_78792_a(this.rightAntlerParts[1]);

        this.rightAntlerParts[2] = new ModelRenderer(this);
        this.rightAntlerParts[2].func_78793_a(-3.55F, -13.05F, -0.2F);
        this.rightAntlerParts[2].func_217178_a("", 0.0F, 0.0F, 0.0F, 1, 4, 1, additionalSize, 84, 58);
        this.rightAntlerParts[2].field_78795_f = 2.3F;
        this.rightAntlerParts[2].field_78808_h = 0.3F;
        this.rightAntlerA.func_78792_a(this.rightAntlerParts[2]);

        this.rightAntlerParts[3] = new ModelRenderer(this);
        this.rightAntlerParts[3].func_78793_a(-2.85F, -19.65F, 1.7F);
        this.rightAntlerParts[3].func_217178_a("", 0.0F, 0.0F, 0.0F, 1, 4, 1, additionalSize, 88, 58);
        this.rightAntlerParts[3].field_78808_h = 0.0F;
        this.rightAntlerA.func_78792_a(this.rightAntlerParts[3]);

        this.rightAntlerParts[4] = new ModelRenderer(this);
        this.rightAntlerParts[4].func_78793_a(-2.2F, -15.85F, 2.6F);
        this.rightAntlerParts[4].func_217178_a("", 0.0F, 0.0F, 0.0F, 1, 3, 1, 0.0F, 92, 58);
        this.rightAntlerParts[4].field_78795_f = 2.3F;
        this.rightAntlerParts[4].field_78808_h = -0.5F;
        this.rightAntlerA.func_78792_a(this.rightAntlerParts[4]);

        this.rightAntlerParts[5] = new ModelRenderer(this);
        this.rightAntlerParts[5].func_78793_a(-4.75F, -20.05F, 3.9F);
        this.rightAntlerParts[5].func_217178_a("", 0.0F, 0.0F, 0.0F, 1, 3, 1, additionalSize, 96, 58);
        this.rightAntlerParts[5].field_78808_h = -0.6F;
        this.rightAntlerA.func_78792_a(this.rightAntlerParts[5]);

        // mouthTop pivots 0.05 higher than mouthBottom; func_212843_a_ then resets both pivots to
        // small values because they are handed to the head below.
        this.mouthTop = new ModelRenderer(this, 24, 18);
        this.mouthTop.func_228300_a_(-2.0F, -10.0F, -7.0F, 4.0F, 3.0F, 6.0F);
        this.mouthTop.func_78793_a(0.0F, 3.95F, -10.0F);
        this.setBoxRotation(this.mouthTop, 0.5235988F, 0.0F, 0.0F);

        this.mouthBottom = new ModelRenderer(this, 24, 27);
        this.mouthBottom.func_228300_a_(-2.0F, -7.0F, -6.5F, 4.0F, 2.0F, 5.0F);
        this.mouthBottom.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.mouthBottom, 0.5235988F, 0.0F, 0.0F);

        this.head.func_78792_a(this.mouthTop);
        this.head.func_78792_a(this.mouthBottom);

        // Narrower mouth top for small-mouthed entities, handed to the head like the plain mouth,
        // with the whiskers handed to it.
        this.kirinMouthTop = new ModelRenderer(this, 24, 18);
        this.kirinMouthTop.func_228300_a_(-1.5F, -9.0F, -7.0F, 3.0F, 2.0F, 6.0F);
        this.kirinMouthTop.func_78793_a(0.0F, 3.95F, -10.0F);
        this.setBoxRotation(this.kirinMouthTop, 0.5235988F, 0.0F, 0.0F);

        this.head.func_78792_a(this.kirinMouthTop);
        // Each side is built from a base whisker, a B piece and a C tip handed to B;
        // func_225598_a_ swings the B and C pieces on the y axis over time.
        this.kirinWhiskerLeft = new ModelRenderer(this, 219, 22);
        this.kirinWhiskerLeft.func_228300_a_(0.0F, 0.0F, 0.0F, 4, 1, 1);
        this.kirinWhiskerLeft.func_78793_a(-1.4F, -7.5F, -6.0F);
        this.setBoxRotation(this.kirinWhiskerLeft, 4.1F, 3.6F, -0.1F);
        this.kirinMouthTop.func_78792_a(this.kirinWhiskerLeft);

        this.kirinWhiskerLeftB = new ModelRenderer(this, 219, 24);
        this.kirinWhiskerLeftB.func_228300_a_(0.0F, -0.0F, -0.0F, 4, 1, 1);
        this.kirinWhiskerLeftB.func_78793_a(-4.1F, -6.8F, -4.2F);
        this.kirinMouthTop.func_78792_a(this.kirinWhiskerLeftB);

        this.kirinWhiskerLeftC = new ModelRenderer(this, 219, 26);
        this.kirinWhiskerLeftC.func_228300_a_(0.0F, 0.4F, -0.0F, 5, 1, 1);
        this.kirinWhiskerLeftC.func_78793_a(3.3F, -0.4F, 0.0F);
        this.kirinWhiskerLeftB.func_78792_a(this.kirinWhiskerLeftC);

        this.kirinWhiskerRight = new ModelRenderer(this, 219, 16);
        this.kirinWhiskerRight.func_228300_a_(0.0F, 0.0F, 0.0F, 4, 1, 1);
        this.kirinWhiskerRight.func_78793_a(1.4F, -7.9F, -6.0F);
        this.setBoxRotation(this.kirinWhiskerRight, 0.5235988F, -0.4F, 0.1F);
        this.kirinMouthTop.func_78792_a(this.kirinWhiskerRight);

        this.kirinWhiskerRightB = new ModelRenderer(this, 219, 18);
        this.kirinWhiskerRightB.func_228300_a_(0.0F, -0.0F, -0.0F, 4, 1, 1);
        this.kirinWhiskerRightB.func_78793_a(4.9F, -7.0F, -4.2F);
        this.kirinMouthTop.func_78792_a(this.kirinWhiskerRightB);

        this.kirinWhiskerRightC = new ModelRenderer(this, 219, 20);
        this.kirinWhiskerRightC.func_228300_a_(0.0F, 0.4F, -0.0F, 5, 1, 1);
        this.kirinWhiskerRightC.func_78793_a(3.3F, -0.4F, 0.0F);
        this.kirinWhiskerRightB.func_78792_a(this.kirinWhiskerRightC);

        // Empty holder for the lower kirin jaw parts; the baby beard, the adult beard group
        // kirinMouthBottomA and one jaw box are attached to it.
        this.kirinMouthBottom = new ModelRenderer(this);
        this.kirinMouthBottom.func_78793_a(0.0F, 4.0F, -10.0F);

        this.kirinBabyBeard = new ModelRenderer(this);
        this.kirinBabyBeard.func_217178_a("", -0.9F, -0.0F, -0.0F, 2, 2, 3, additionalSize, 182, 0);
        this.kirinBabyBeard.func_78793_a(0.0F, -5.0F, -5.5F);
        this.kirinMouthBottom.func_78792_a(this.kirinBabyBeard);

        this.kirinMouthBottomA = new ModelRenderer(this);
        this.kirinMouthBottom.func_217178_a("", -1.5F, -7.0F, -6.5F, 3, 2, 5, additionalSize, 24, 27);

        this.kirinMouthBottomB = new ModelRenderer(this);
        this.kirinMouthBottomB.func_217178_a("", -0.0F, -0.0F, -0.0F, 4, 4, 4, additionalSize, 160, 0);
        this.kirinMouthBottomB.func_78793_a(-2.0F, -2.0F, -7.0F);
        this.setBoxRotation(this.kirinMouthBottomB, 0.7853982F, 0.0F, 0.0F);

        // A local part with three pairs of boxes stepping -3 in x and +3 in z, turned 0.7853982 on
        // y. It has no field of its own and is reached only through kirinMouthBottomA.
        final ModelRenderer kirinMouthBottomC = new ModelRenderer(this);
        kirinMouthBottomC.func_217178_a("", -0.0F, 0.5F, -0.0F, 6, 2, 6, additionalSize, 180, 8);
        kirinMouthBottomC.func_217178_a("", 1.0F, -0.5F, 1.0F, 4, 4, 4, additionalSize, 182, 0);
        kirinMouthBottomC.func_217178_a("", -3.0F, 0.5F, 3.0F, 6, 2, 6, additionalSize, 204, 8);
        kirinMouthBottomC.func_217178_a("", -2.0F, -0.5F, 4.0F, 4, 4, 4, additionalSize, 206, 0);
        kirinMouthBottomC.func_217178_a("", -6.0F, 0.5F, 6.0F, 6, 2, 6, additionalSize, 228, 8);
        kirinMouthBottomC.func_217178_a("", -5.0F, -0.5F, 7.0F, 4, 4, 4, additionalSize, 230, 0);
        kirinMouthBottomC.func_78793_a(-4.2F, -5.0F, -5.5F);
        this.setBoxRotation(kirinMouthBottomC, 0.0F, 0.7853982F, 0.0F);

        this.kirinMouthBottomA.func_78792_a(this.kirinMouthBottomB);
        this.kirinMouthBottomA.func_78792_a(kirinMouthBottomC);

        this.kirinMouthBottom.func_78792_a(this.kirinMouthBottomA);

        this.head.func_78792_a(this.kirinMouthBottom);

        // Horse ears sit either side of the head centre at x 0.45 and -2.45; the mule ears are
        // taller and angled outward by ±0.2617994 on z.
        this.horseLeftEar = new ModelRenderer(this, 0, 0);
        this.horseLeftEar.func_228300_a_(0.45F, -12.0F, 4.0F, 2.0F, 3.0F, 1.0F);
        this.horseLeftEar.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.horseLeftEar, 0.5235988F, 0.0F, 0.0F);

        this.horseRightEar = new ModelRenderer(this, 0, 0);
        this.horseRightEar.func_228300_a_(-2.45F, -12.0F, 4.0F, 2.0F, 3.0F, 1.0F);
        this.horseRightEar.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.horseRightEar, 0.5235988F, 0.0F, 0.0F);

        this.muleLeftEar = new ModelRenderer(this, 0, 12);
        this.muleLeftEar.func_228300_a_(-2.0F, -16.0F, 4.0F, 2.0F, 7.0F, 1.0F);
        this.muleLeftEar.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.muleLeftEar, 0.5235988F, 0.0F, 0.2617994F);

        this.muleRightEar = new ModelRenderer(this, 0, 12);
        this.muleRightEar.func_228300_a_(0.0F, -16.0F, 4.0F, 2.0F, 7.0F, 1.0F);
        this.muleRightEar.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.muleRightEar, 0.5235988F, 0.0F, -0.2617994F);

        this.eagleHead = new EagleHead(this);

        // The neck holds neckFringe, two large boxes turned 0.7853982 on y, and its tilt is set
        // after the fringe is attached.
        this.neck = new ModelRenderer(this, 0, 12);
        this.neck.func_228300_a_(-2.05F, -9.8F, -2.0F, 4.0F, 14.0F, 8.0F);
        this.neck.func_78793_a(0.0F, 4.0F, -10.0F);

        this.neckFringe = new ModelRenderer(this);
        this.neckFringe.func_217178_a("", 0.0F, 0.0F, 0.0F, 14, 3, 14, additionalSize, 116, 0);
        this.neckFringe.func_217178_a("", 1.5F, -2.0F, 1.5F, 11, 7, 11, additionalSize, 116, 17);
        this.neckFringe.func_78793_a(-10.0F, 1.0F, 2.0F);
        this.neckFringe.field_78796_g = 0.7853982F;
        this.neck.func_78792_a(this.neckFringe);
        this.setBoxRotation(this.neck, 0.5235988F, 0.0F, 0.0F);

        // Both chests are turned 1.5707964 on y and placed at x -7.5 and 4.5 so they hang at the
        // sides of the body.
        this.muleLeftChest = new ModelRenderer(this, 0, 34);
        this.muleLeftChest.func_228300_a_(-3.0F, 0.0F, 0.0F, 8.0F, 8.0F, 3.0F);
        this.muleLeftChest.func_78793_a(-7.5F, 3.0F, 10.0F);
        this.setBoxRotation(this.muleLeftChest, 0.0F, 1.5707964F, 0.0F);

        this.muleRightChest = new ModelRenderer(this, 0, 47);
        this.muleRightChest.func_228300_a_(-3.0F, 0.0F, 0.0F, 8.0F, 8.0F, 3.0F);
        this.muleRightChest.func_78793_a(4.5F, 3.0F, 10.0F);
        this.setBoxRotation(this.muleRightChest, 0.0F, 1.5707964F, 0.0F);

        // Saddle pieces share the pivot (0, 2, 2); stirrup ropes and metal pivot at x ±5, y 3.
        this.horseSaddleBottom = new ModelRenderer(this, 80, 0);
        this.horseSaddleBottom.func_228300_a_(-5.0F, 0.0F, -3.0F, 10.0F, 1.0F, 8.0F);
        this.horseSaddleBottom.func_78793_a(0.0F, 2.0F, 2.0F);

        this.horseSaddleFront = new ModelRenderer(this, 106, 9);
        this.horseSaddleFront.func_228300_a_(-1.5F, -1.0F, -3.0F, 3.0F, 1.0F, 2.0F);
        this.horseSaddleFront.func_78793_a(0.0F, 2.0F, 2.0F);

        this.horseSaddleBack = new ModelRenderer(this, 80, 9);
        this.horseSaddleBack.func_228300_a_(-4.0F, -1.0F, 3.0F, 8.0F, 1.0F, 2.0F);
        this.horseSaddleBack.func_78793_a(0.0F, 2.0F, 2.0F);

        this.horseLeftSaddleMetal = new ModelRenderer(this, 74, 0);
        this.horseLeftSaddleMetal.func_228300_a_(-0.5F, 6.0F, -1.0F, 1.0F, 2.0F, 2.0F);
        this.horseLeftSaddleMetal.func_78793_a(5.0F, 3.0F, 2.0F);

        this.horseLeftSaddleRope = new ModelRenderer(this, 70, 0);
        this.horseLeftSaddleRope.func_228300_a_(-0.5F, 0.0F, -0.5F, 1.0F, 6.0F, 1.0F);
        this.horseLeftSaddleRope.func_78793_a(5.0F, 3.0F, 2.0F);

        this.horseRightSaddleMetal = new ModelRenderer(this, 74, 4);
        this.horseRightSaddleMetal.func_228300_a_(-0.5F, 6.0F, -1.0F, 1.0F, 2.0F, 2.0F);
        this.horseRightSaddleMetal.func_78793_a(-5.0F, 3.0F, 2.0F);

        this.horseRightSaddleRope = new ModelRenderer(this, 80, 0);
        this.horseRightSaddleRope.func_228300_a_(-0.5F, 0.0F, -0.5F, 1.0F, 6.0F, 1.0F);
        this.horseRightSaddleRope.func_78793_a(-5.0F, 3.0F, 2.0F);

        this.horseLeftFaceMetal = new ModelRenderer(this, 74, 13);
        this.horseLeftFaceMetal.func_228300_a_(1.5F, -8.0F, -4.0F, 1.0F, 2.0F, 2.0F);
        this.horseLeftFaceMetal.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.horseLeftFaceMetal, 0.5235988F, 0.0F, 0.0F);

        this.horseRightFaceMetal = new ModelRenderer(this, 74, 13);
        this.horseRightFaceMetal.func_228300_a_(-2.5F, -8.0F, -4.0F, 1.0F, 2.0F, 2.0F);
        this.horseRightFaceMetal.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.horseRightFaceMetal, 0.5235988F, 0.0F, 0.0F);

        this.horseLeftRein = new ModelRenderer(this, 44, 10);
        this.horseLeftRein.func_228300_a_(2.6F, -6.0F, -6.0F, 0.0F, 3.0F, 16.0F);
        this.horseLeftRein.func_78793_a(0.0F, 4.0F, -10.0F);

        this.horseRightRein = new ModelRenderer(this, 44, 5);
        this.horseRightRein.func_228300_a_(-2.6F, -6.0F, -6.0F, 0.0F, 3.0F, 16.0F);
        this.horseRightRein.func_78793_a(0.0F, 4.0F, -10.0F);

        // Plain mane with the head's tilt, drawn unless the mane checks in func_225598_a_ pick the
        // fancy mane or no mane.
        this.mane = new ModelRenderer(this, 58, 0);
        this.mane.func_228300_a_(-1.0F, -11.5F, 5.0F, 2.0F, 16.0F, 4.0F);
        this.mane.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.mane, 0.5235988F, 0.0F, 0.0F);

        // Both fancy mane holders get the head's pivot here, but only fancyMane gets the tilt;
        // func_212843_a_ sets both to the head's angles every frame.
        this.fancyMane = new ModelRenderer(this, 58, 0);
        this.fancyMane.func_78793_a(0.0F, 4.0F, -10.0F);
        this.fancyManeOpp = new ModelRenderer(this, 58, 0);
        this.fancyManeOpp.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.fancyMane, 0.5235988F, 0.0F, 0.0F);

        // Same size as the head box with an extra 0.2 inflation so the rope texture sits just
        // outside it.
        this.horseFaceRopes = new ModelRenderer(this, 80, 12);
        this.horseFaceRopes.func_228301_a_(-2.5F, -10.1F, -7.0F, 5.0F, 5.0F, 12.0F, 0.2F);
        this.horseFaceRopes.func_78793_a(0.0F, 4.0F, -10.0F);
        this.setBoxRotation(this.horseFaceRopes, 0.5235988F, 0.0F, 0.0F);

        // Each frame is a flat 24 by 25 plane with no width, placed at (0, -15.2, -4) under its
        // holder; the three frames differ only in texture row (6, 28, 50).
        this.fancyManeAnim1 = new ModelRenderer(this, 200, 6);
        this.fancyManeAnim1.func_228300_a_(0.0F, 0.0F, 0.0F, 0.0F, 24.0F, 25.0F);
        this.fancyManeAnim1.func_78793_a(0.0F, -15.2F, -4.0F);
        this.setBoxRotation(this.fancyManeAnim1, 0.0F, 0.0F, 0.0F);

        this.fancyMane.func_78792_a(this.fancyManeAnim1);

        this.fancyManeAnim1b = new ModelRenderer(this, 200, 6);
        this.fancyManeAnim1b.field_78809_i = true;
        this.fancyManeAnim1b.func_228300_a_(0.0F, 0.0F, 0.0F, 0.0F, 24.0F, 25.0F);
        this.fancyManeAnim1b.func_78793_a(0.0F, -15.2F, -4.0F);
        this.setBoxRotation(this.fancyManeAnim1b, 0.0F, 0.0F, 0.0F);

        this.fancyManeOpp.func_78792_a(this.fancyManeAnim1b);

        this.fancyManeAnim2 = new ModelRenderer(this, 200, 28);
        this.fancyManeAnim2.func_228300_a_(0.0F, 0.0F, 0.0F, 0.0F, 24.0F, 25.0F);
        this.fancyManeAnim2.func_78793_a(0.0F, -15.2F, -4.0F);
        this.setBoxRotation(this.fancyManeAnim2, 0.0F, 0.0F, 0.0F);

        this.fancyMane.func_78792_a(this.fancyManeAnim2);

        this.fancyManeAnim2b = new ModelRenderer(this, 200, 28);
        this.fancyManeAnim2b.field_78809_i = true;
        this.fancyManeAnim2b.func_228300_a_(0.0F, 0.0F, 0.0F, 0.0F, 24.0F, 25.0F);
        this.fancyManeAnim2b.func_78793_a(0.0F, -15.2F, -4.0F);
        this.setBoxRotation(this.fancyManeAnim2b, 0.0F, 0.0F, 0.0F);

        this.fancyManeOpp.func_78792_a(this.fancyManeAnim2b);

        this.fancyManeAnim3 = new ModelRenderer(this, 200, 50);
        this.fancyManeAnim3.func_228300_a_(0.0F, 0.0F, 0.0F, 0.0F, 24.0F, 25.0F);
        this.fancyManeAnim3.func_78793_a(0.0F, -15.2F, -4.0F);
        this.setBoxRotation(this.fancyManeAnim3, 0.0F, 0.0F, 0.0F);

        this.fancyMane.func_78792_a(this.fancyManeAnim3);

        this.fancyManeAnim3b = new ModelRenderer(this, 200, 50);
        this.fancyManeAnim3b.field_78809_i = true;
        this.fancyManeAnim3b.func_228300_a_(0.0F, 0.0F, 0.0F, 0.0F, 24.0F, 25.0F);
        this.fancyManeAnim3b.func_78793_a(0.0F, -15.2F, -4.0F);
        this.setBoxRotation(this.fancyManeAnim3b, 0.0F, 0.0F, 0.0F);

        this.fancyManeOpp.func_78792_a(this.fancyManeAnim3b);

        // Left wing has field_78809_i set and boxes extending toward +x; the right wing has none
        // and its boxes start at -42, so the two are built as mirror images.
        this.leftWing = new ModelRenderer(this);
        this.leftWing.field_78809_i = true;
        this.leftWing.func_78793_a(6.0F, 5.0F, -5.0F);
        this.leftWing.func_217178_a("", 0.0F, 0.0F, 0.0F, 44, 2, 2, additionalSize, 118, 127);
        this.leftWing.func_217178_a("", 0.0F, 0.0F, 2.0F, 42, 0, 42, 0.0F, -42, 121);

        // The tip pivot is 40 units along the wing, near the end of its 44-long spar.
        this.leftWingTip = new ModelRenderer(this);
        this.leftWingTip.field_78809_i = true;
        this.leftWingTip.func_78793_a(40.0F, 0.0F, -1.0F);
        this.leftWingTip.func_217178_a("", 1.0F, 0.0F, 2.0F, 42, 0, 42, 0.0F, -42, 163);

        this.leftWing.func_78792_a(this.leftWingTip);

        this.rightWing = new ModelRenderer(this);
        this.rightWing.func_78793_a(-6.0F, 5.0F, -5.0F);
        this.rightWing.func_217178_a("", -42.0F, 0.0F, 0.0F, 44, 2, 2, additionalSize, 118, 127);
        this.rightWing.func_217178_a("", -42.0F, 0.0F, 2.0F, 42, 0, 42, 0.0F, -42, 121);

        this.rightWingTip = new ModelRenderer(this);
        this.rightWingTip.func_78793_a(-40.0F, 0.0F, -1.0F);
        this.rightWingTip.func_217178_a("", -42.0F, 0.0F, 2.0F, 42, 0, 42, 0.0F, -42, 163);

        this.rightWing.func_78792_a(this.rightWingTip);
    }

    /**
     * Both lists are empty, so no part is handed out through these two methods; func_225598_a_
     * calls func_228308_a_ on each part itself.
     */
    public Iterable<ModelRenderer> func_225602_a_() {
        return ImmutableList.of();
    }

    protected Iterable<ModelRenderer> func_225600_b_() {
        return ImmutableList.of();
    }

    /**
     * Draws the model for the entity stored by func_225597_a_. It first sets field_78806_j on
     * optional parts from BodyTypeTraits, then draws tack, legs, body and tail, chests, wings and
     * finally the head, opening extra func_227860_a_ scopes for tall and young entities. A tall
     * entity adds one scope and a young one adds another, and the three func_227865_b_ calls at
     * the end close them in reverse.
     */
    @Override
    public void func_225598_a_(final MatrixStack matrixStack, final IVertexBuilder vertexBuilder, final int packedLight, final int packedOverlay, final float red, final float green, final float blue, final float alpha) {
        super.func_225598_a_(matrixStack, vertexBuilder, packedLight, packedOverlay, red, green, blue, alpha);
        matrixStack.func_227860_a_();
        // Sampled with 0.0F here, unlike func_212843_a_, which passes partialTicks; it only drives
        // the young and tall head offsets near the end.
        final float grassEatingAmountBase = this.entityUnicorn.func_110258_o(0.0F);
        final boolean isAdult = !this.entityUnicorn.func_70631_g_();
        final boolean hasFishTail = this.entityUnicorn.hasBackFin();
        final boolean hasLongTail = this.entityUnicorn.hasLongTail();
        final boolean isSaddledAdult = isAdult && this.entityUnicorn.func_110257_ck();
        final boolean isChestedAdult = isAdult && this.entityUnicorn.func_190695_dh();
        final boolean muleEarsFlag = false;
        // Base factor for young entities. Derived examples: leg scale 0.5 + 0.5 * 0.5 = 0.75 on y,
        // body lift 1.35 * 0.5 = 0.675, and head scale 0.5 + 0.25 * 0.5 = 0.625.
        final float scale = 0.5F;
        final boolean isRidden = this.entityUnicorn.func_184207_aI();
        // With whiskers, the base and B pieces are shown, and the C tips only for adults. Without
        // whiskers the C tips keep their last flag, but they are reached only through the hidden B
        // pieces.
        if (BodyTypeTraits.hasWhiskers(this.entityUnicorn)) {
            this.kirinWhiskerLeft.field_78806_j = true;
            this.kirinWhiskerRight.field_78806_j = true;
            this.kirinWhiskerLeftB.field_78806_j = true;
            this.kirinWhiskerRightB.field_78806_j = true;
            if (isAdult) {
                this.kirinWhiskerLeftC.field_78806_j = true;
                this.kirinWhiskerRightC.field_78806_j = true;
            } else {
                this.kirinWhiskerLeftC.field_78806_j = false;
                this.kirinWhiskerRightC.field_78806_j = false;
            }
        } else {
            this.kirinWhiskerLeft.field_78806_j = false;
            this.kirinWhiskerRight.field_78806_j = false;
            this.kirinWhiskerLeftB.field_78806_j = false;
            this.kirinWhiskerRightB.field_78806_j = false;
        }
        // Exactly one mouth style is visible: the kirin pair or the plain pair.
        if (BodyTypeTraits.hasSmallMouth(this.entityUnicorn)) {
            this.kirinMouthTop.field_78806_j = true;
            this.kirinMouthBottom.field_78806_j = true;
            this.mouthTop.field_78806_j = false;
            this.mouthBottom.field_78806_j = false;
        } else {
            this.kirinMouthTop.field_78806_j = false;
            this.kirinMouthBottom.field_78806_j = false;
            this.mouthTop.field_78806_j = true;
            this.mouthBottom.field_78806_j = true;
        }
        // With a beard, the B beard part is always on, and adults get kirinMouthBottomA while
        // young entities get kirinBabyBeard; without a beard all three are off.
        if (BodyTypeTraits.hasBeard(this.entityUnicorn)) {
            this.kirinMouthBottomB.field_78806_j = true;
            if (isAdult) {
                this.kirinMouthBottomA.field_78806_j = true;
                this.kirinBabyBeard.field_78806_j = false;
            } else {
                this.kirinMouthBottomA.field_78806_j = false;
                this.kirinBabyBeard.field_78806_j = true;
            }
        } else {
            this.kirinMouthBottomA.field_78806_j = false;
            this.kirinMouthBottomB.field_78806_j = false;
            this.kirinBabyBeard.field_78806_j = false;
        }
        if (BodyTypeTraits.hasLegHair(this.entityUnicorn)) {
            this.kirinHairBackLeftShin.field_78806_j = true;
            this.kirinHairBackRightShin.field_78806_j = true;
            this.kirinHairFrontLeftShin.field_78806_j = true;
            this.kirinHairFrontRightShin.field_78806_j = true;
        } else {
            this.kirinHairBackLeftShin.field_78806_j = false;
            this.kirinHairBackRightShin.field_78806_j = false;
            this.kirinHairFrontLeftShin.field_78806_j = false;
            this.kirinHairFrontRightShin.field_78806_j = false;
        }
        if (BodyTypeTraits.hasBodyHair(this.entityUnicorn)) {
            this.bodyHair.field_78806_j = true;
        } else {
            this.bodyHair.field_78806_j = false;
        }
        if (BodyTypeTraits.hasNeckFringe(this.entityUnicorn)) {
            this.neckFringe.field_78806_j = true;
        } else {
            this.neckFringe.field_78806_j = false;
        }
        // This scope stays open for the rest of the call and is closed by the matching isTall
        // check at the end, so a young tall entity keeps this leg scaling for every part.
        if (BodyTypeTraits.isTall(this.entityUnicorn)) {
            matrixStack.func_227860_a_();
            matrixStack.func_227862_a_(ModelMagicalHorse.altLegSize, 1.2F, ModelMagicalHorse.altLegSize);
            matrixStack.func_227861_a_(0.0, -0.2F, 0.0);
        }
        // Interpolates between the previous and current fish-tail timer. Example: prev 10, current
        // 11, partialTicks 0.25 gives 10.25. The mane frames, every tail animation and the
        // flippers all read this value.
        final float swimTime = this.entityUnicorn.prevFishTailAnimTime + (this.entityUnicorn.fishTailAnimTime - this.entityUnicorn.prevFishTailAnimTime) * this.partialTicks;
        final float manePhase = MathHelper.func_76126_a(swimTime * 1.5F);
        // Picks one mane frame: below -0.8 shows frame 1, above 0.8 shows frame 2, and anything
        // between shows frame 3, so a value of 0 leaves only frame 3 on.
        if (manePhase < -0.8f) {
            this.fancyManeAnim2.field_78806_j = false;
            this.fancyManeAnim3.field_78806_j = false;
            this.fancyManeAnim1.field_78806_j = true;
        } else if (manePhase > 0.8f) {
            this.fancyManeAnim1.field_78806_j = false;
            this.fancyManeAnim3.field_78806_j = false;
            this.fancyManeAnim2.field_78806_j = true;
        } else {
            this.fancyManeAnim1.field_78806_j = false;
            this.fancyManeAnim3.field_78806_j = true;
            this.fancyManeAnim2.field_78806_j = false;
        }
        // Tack is drawn here, before any young-entity scaling, since only adults reach this
        // branch. Face ropes, face metal and reins need BodyTypeTraits.hasHorseFace, and reins
        // also need a rider.
        if (isSaddledAdult) {
            if (BodyTypeTraits.hasHorseFace(this.entityUnicorn)) {
                this.horseFaceRopes.field_78806_j = true;
                this.horseFaceRopes.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            }
            this.horseSaddleBottom.field_78806_j = true;
            this.horseSaddleFront.field_78806_j = true;
            this.horseSaddleBack.field_78806_j = true;
            this.horseSaddleBottom.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            this.horseSaddleFront.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            this.horseSaddleBack.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            // The config value is read on every call, so a change takes effect on the next frame
            // without rebuilding the model.
            if ((boolean) Config.COMMON.show_stirrups.get()) {
                this.horseLeftSaddleRope.field_78806_j = true;
                this.horseLeftSaddleMetal.field_78806_j = true;
                this.horseRightSaddleRope.field_78806_j = true;
                this.horseRightSaddleMetal.field_78806_j = true;
                this.horseLeftSaddleRope.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                this.horseLeftSaddleMetal.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                this.horseRightSaddleRope.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                this.horseRightSaddleMetal.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            }
            if (BodyTypeTraits.hasHorseFace(this.entityUnicorn)) {
                this.horseLeftFaceMetal.field_78806_j = true;
                this.horseRightFaceMetal.field_78806_j = true;
                this.horseLeftFaceMetal.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                this.horseRightFaceMetal.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);

                if (isRidden) {
                    this.horseLeftRein.field_78806_j = true;
                    this.horseRightRein.field_78806_j = true;
                    this.horseLeftRein.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                    this.horseRightRein.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                }
            }
        }
        // Young-entity leg scope: scale (0.5, 0.75, 0.5) and a lift of 0.95 * 0.5 = 0.475. It is
        // closed and replaced by the body scope below.
        if (!isAdult) {
            matrixStack.func_227860_a_();
            matrixStack.func_227862_a_(scale, 0.5F + scale * 0.5F, scale);
            matrixStack.func_227861_a_(0.0, 0.95F * (1.0F - scale), 0.0);
        }
        // Back legs are skipped for fish-tailed entities. Otherwise lion legs replace the whole
        // leg, and claws replace only shin and hoof.
        if (!hasFishTail) {
            if (BodyTypeTraits.hasBackLionLegs(this.entityUnicorn)) {
                this.backLeftLionLeg.leg.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                this.backRightLionLeg.leg.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            } else {
                this.backLeftLeg.field_78806_j = true;
                this.backRightLeg.field_78806_j = true;
                this.backLeftLeg.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                this.backRightLeg.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                if (BodyTypeTraits.hasBackClaws(this.entityUnicorn)) {
                    this.backLeftClaw.shin.field_78806_j = true;
                    this.backRightClaw.shin.field_78806_j = true;
                    this.backLeftClaw.shin.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                    this.backRightClaw.shin.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                } else {
                    this.backLeftShin.field_78806_j = true;
                    this.backLeftHoof.field_78806_j = true;
                    this.backRightShin.field_78806_j = true;
                    this.backRightHoof.field_78806_j = true;
                    this.backLeftShin.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                    this.backLeftHoof.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                    this.backRightShin.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                    this.backRightHoof.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                }
            }
        }
        // Front legs are drawn for every body type, fish tail included, with the same lion-leg and
        // claw choices as the back legs.
        if (BodyTypeTraits.hasFrontLionLegs(this.entityUnicorn)) {
            this.frontLeftLionLeg.leg.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            this.frontRightLionLeg.leg.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
        } else {
            this.frontLeftLeg.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            this.frontRightLeg.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            if (BodyTypeTraits.hasFrontClaws(this.entityUnicorn)) {
                this.frontLeftClaw.shin.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                this.frontRightClaw.shin.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            } else {
                this.frontLeftShin.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                this.frontLeftHoof.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                this.frontRightShin.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                this.frontRightHoof.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            }
        }
        // Replaces the leg scope with a uniform 0.5 body scope lifted by 1.35 * 0.5 = 0.675.
        if (!isAdult) {
            matrixStack.func_227865_b_();
            matrixStack.func_227860_a_();
            matrixStack.func_227862_a_(scale, scale, scale);
            matrixStack.func_227861_a_(0.0, 1.35F * (1.0F - scale), 0.0);
        }
        // For tall adults, the leg scope from the start is closed and replaced by the body scope.
        // Tall young entities skip this and keep the leg scaling.
        if (BodyTypeTraits.isTall(this.entityUnicorn) && isAdult) {
            matrixStack.func_227865_b_();
            matrixStack.func_227860_a_();
            matrixStack.func_227862_a_(ModelMagicalHorse.altBodySize, 1.02F, ModelMagicalHorse.altBodySize);
            matrixStack.func_227861_a_(0.0, -0.25, 0.0);
        }
        // Non-fish bodies draw the full body and then one tail style, checked in the order
        // rooster, dragon, deer, horse; the horse tail is the fallback when no other applies.
        if (!hasFishTail) {
            this.field_217127_a.field_78806_j = true;
            this.field_217127_a.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            // The scope is opened whenever hasLongTail is true, even if none of the four checks
            // below applies, so the func_227865_b_ after the tail must stay tied to the same flag.
            if (hasLongTail) {
                matrixStack.func_227860_a_();
                if (BodyTypeTraits.hasHorseTail(this.entityUnicorn)) {
                    matrixStack.func_227862_a_(1.35F * MathHelper.func_76126_a(this.tailBase.field_78796_g) + MathHelper.func_76134_b(this.tailBase.field_78796_g), 1.35F * MathHelper.func_76134_b(this.tailBase.field_78796_g) + MathHelper.func_76126_a(this.tailBase.field_78796_g), 1.0F);
                } else if (BodyTypeTraits.hasDeerTail(this.entityUnicorn)) {
                    matrixStack.func_227862_a_(1.35F * MathHelper.func_76126_a(this.deerTailBase.field_78796_g) + MathHelper.func_76134_b(this.deerTailBase.field_78796_g), 1.35F * MathHelper.func_76134_b(this.deerTailBase.field_78796_g) + MathHelper.func_76126_a(this.deerTailBase.field_78796_g), 1.0F);
                } else if (BodyTypeTraits.hasDragonTail(this.entityUnicorn)) {
                    matrixStack.func_227862_a_(1.0F, 1.0F, 1.4F);
                } else if (BodyTypeTraits.hasRoosterTail(this.entityUnicorn)) {
                    matrixStack.func_227862_a_(1.0F, 1.0F, 1.4F);
                }
            }
            // Segment positions are recomputed from swimTime each call. The rotation grows with j:
            // segment 0 is at -0.38 and segment 9 at -0.38 - 9 * 0.22 = -2.36, and z runs from 13
            // to 13 + 9 * 2.2 = 32.8.
            if (BodyTypeTraits.hasRoosterTail(this.entityUnicorn)) {
                for (int j = 0; j < 10; ++j) {
                    this.roosterTailSegments[j].func_78793_a(2.0F, 0.0f + (j + 1) * 0.8f + (-6.0f - (j + 1) * 0.54f * MathHelper.func_76126_a((-j * 0.03f * 3.1415927f + swimTime * 0.8f) * 3.6f / 3.1415927f)), 13.0f + j * 2.2f);
                    this.setBoxRotation(this.roosterTailSegments[j], -0.38f + j * -0.22f, 0.0F, 0.0F);
                }
                this.roosterTail.field_78806_j = true;
                this.roosterTail.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            } else if (BodyTypeTraits.hasDragonTail(this.entityUnicorn)) {
                // The column is (int)(-swimTime * 256 / RANGE) & 0xFF. The cast truncates toward
                // zero and the mask keeps the low eight bits, so negative values wrap: -1 becomes
                // 255 and 256 becomes 0. Segment z steps by 3 from 10 to 37.
                for (int j = 0; j < 10; ++j) {
                    this.kirinTailSegments[j].func_78793_a(2.0f, ModelMagicalHorse.KIRIN_TAIL_POS_TABLE[j][(int) (-swimTime * 256.0f / ModelMagicalHorse.RANGE) & 0xFF], 10.0F + (float) j * 3.0F);
                    this.setBoxRotation(this.kirinTailSegments[j], 0.2f, 0.0F, 0.0F);
                }
                // The tip follows the last segment's table height, offset by -11, at z 38 just
                // past segment 9.
                this.kirinTailTip.func_78793_a(0.0f, -11.0F + ModelMagicalHorse.KIRIN_TAIL_POS_TABLE[9][(int) (-swimTime * 256.0f / ModelMagicalHorse.RANGE) & 0xFF], 38.0F);
                this.kirinTailTip.field_78795_f = MathHelper.func_76126_a(-swimTime * 4.6F / 3.141592F) * 1.1F;
                this.kirinTail.field_78806_j = true;
                this.kirinTail.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            } else if (BodyTypeTraits.hasDeerTail(this.entityUnicorn)) {
                this.deerTailBase.field_78806_j = true;
                this.deerTailMiddle.field_78806_j = true;
                this.deerTailTip.field_78806_j = true;
                this.deerTailBase.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                this.deerTailMiddle.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                this.deerTailTip.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            } else {
                this.tailBase.field_78806_j = true;
                this.tailMiddle.field_78806_j = true;
                this.tailTip.field_78806_j = true;
                this.tailBase.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                this.tailMiddle.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                this.tailTip.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                this.tailTip.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            }
            if (hasLongTail) {
                matrixStack.func_227865_b_();
            }
        } else {
            // Fish-tailed bodies draw halfBody and clear field_78806_j on field_217127_a and all
            // back-leg parts, while the tail segments are placed here from swimTime.
            this.halfBody.field_78806_j = true;
            this.halfBody.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            this.field_217127_a.field_78806_j = false;
            this.backLeftLeg.field_78806_j = false;
            this.backLeftShin.field_78806_j = false;
            this.backLeftHoof.field_78806_j = false;
            this.backRightShin.field_78806_j = false;
            this.backRightHoof.field_78806_j = false;
            this.backRightLeg.field_78806_j = false;

            if (isAdult) {
                // For tall adults each segment drops an extra 0.4 per index and the flipper pivot
                // moves from y 12 to 14, which keeps the tail below the longer legs.
                float kirinHeightMod = 0.0F;
                if (BodyTypeTraits.isTall(this.entityUnicorn)) {
                    kirinHeightMod = 0.4F;
                    this.backFlipper.func_78793_a(4.0F, 14.0F, 11.0F);
                } else {
                    this.backFlipper.func_78793_a(4.0F, 12.0F, 11.0F);
                }
                for (int j = 0; j < 10; ++j) {
                    // (j + 2) * 7 / 10 is integer division, so the swing amplitude steps through
                    // whole numbers: j = 0 gives 1, j = 1 and 2 give 2, j = 3 gives 3, and j = 8
                    // and 9 give 7.
                    this.fishTailSegments[j].func_78793_a(0.0F, 4.0F + (j + 1) * 2.1F + (-2.0F + (j + 2) * 7 / 10 * MathHelper.func_76126_a((j + swimTime) * 2.0F / 3.1415927F)) + j * kirinHeightMod, 5.0F + j * 3);
                    this.setBoxRotation(this.fishTailSegments[j], 0.0F, 0.0F, 0.0F);
                    this.fishTailSegments[j].field_78806_j = true;
                    this.fishTailSegments[j].func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                }
                // The tip uses index 9's phase shifted by 0.9, and with kirinHeightMod 0.4 it sits
                // 9 * 0.4 = 3.6 lower, the same drop as segment 9.
                this.fishTailTip.func_78793_a(0.0F, 12.400001F + (2.0F + 7.0F * MathHelper.func_76126_a(((9.0F + swimTime) * 2.0F + 0.9F) / 3.1415927F)) + 9.0F * kirinHeightMod, 33.0F);
                this.fishTailTip.field_78795_f = MathHelper.func_76126_a(((10.0F + swimTime) * 2.0F + 0.01F) / 3.1415927F) * 0.4F;
            } else {
                // Young entities animate only segments 0-7, and each swing is divided by (j + 3) *
                // 0.35, for example 1.05 at j = 0 and 3.5 at j = 7. Segments 8 and 9, the tip and
                // the flipper get fixed positions.
                for (int j = 0; j < 8; ++j) {
                    this.fishTailSegments[j].func_78793_a(0.0F, 4.0F + (j + 1) * 2.1F + (-2.0F + (j + 2) * 7 / 10 * MathHelper.func_76126_a((j + swimTime) * 2.0F / 3.1415927F)) / ((j + 3) * 0.35F) + j * 1.8F, 5.0F + j * 3);
                    this.setBoxRotation(this.fishTailSegments[j], 0.0F, 0.0F, 0.0F);
                    this.fishTailSegments[j].field_78806_j = true;
                    this.fishTailSegments[j].func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                }
                this.fishTailSegments[8].func_78793_a(0.0F, 37.2F, 29.0F);
                this.setBoxRotation(this.fishTailSegments[8], 0.0F, 0.0F, 0.0F);
                this.fishTailSegments[8].field_78806_j = true;
                this.fishTailSegments[8].func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                this.fishTailSegments[9].func_78793_a(0.0F, 37.9F, 32.0F);
                this.setBoxRotation(this.fishTailSegments[9], 0.0F, 0.0F, 0.0F);
                this.fishTailSegments[9].field_78806_j = true;
                this.fishTailSegments[9].func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                this.fishTailTip.func_78793_a(0.0F, 27.400002F, 33.0F);
                this.fishTailTip.field_78795_f = MathHelper.func_76126_a(((10.0F + swimTime) * 2.0F + 0.01F) / 3.1415927F) * 0.4F;
                this.backFlipper.func_78793_a(4.0F, 20.0F, 16.0F);
            }
            // The tip is drawn in its own scope so nothing it does to the stack reaches the
            // flippers.
            matrixStack.func_227860_a_();
            this.fishTailTip.field_78806_j = true;
            this.fishTailTip.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            matrixStack.func_227865_b_();
            matrixStack.func_227860_a_();
            // Both passes set the same angles, but each one multiplies the x scale by -1 before
            // drawing, so the first flipper is drawn mirrored and the second unmirrored; the scope
            // opened just above undoes both flips.
            for (int j = 0; j < 2; ++j) {
                final float flipperVar = swimTime * 3.1415927f;
                this.backFlipper.field_78795_f = -1.325F - MathHelper.func_76134_b(flipperVar / 4.0F) * 0.4F;
                this.backFlipper.field_78796_g = 0.25F;
                this.backFlipper.field_78808_h = -0.125F;
                this.backFlipper.field_78806_j = true;
                matrixStack.func_227862_a_(-1.0F, 1.0F, 1.0F);
                this.backFlipper.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            }
            matrixStack.func_227865_b_();
        }
        // Young head scope: uniform scale 0.625, lifted 0.675 when not grazing. While grazing the
        // lift blends toward 0.45 and z grows to 0.075; for example grassEatingAmountBase 0.5
        // gives y 0.5625 and z 0.0375.
        if (!isAdult) {
            matrixStack.func_227865_b_();
            matrixStack.func_227860_a_();
            final float grassScale = 0.5F + scale * scale * 0.5F;
            matrixStack.func_227862_a_(grassScale, grassScale, grassScale);
            if (grassEatingAmountBase <= 0.0F) {
                matrixStack.func_227861_a_(0.0, 1.35F * (1.0F - scale), 0.0);
            } else {
                matrixStack.func_227861_a_(0.0, 0.9F * (1.0F - scale) * grassEatingAmountBase + 1.35F * (1.0F - scale) * (1.0F - grassEatingAmountBase), 0.15F * (1.0F - scale) * grassEatingAmountBase);
            }
        }
        // Tall adults move the head section down by 0.3 without scaling. While grazing it blends
        // toward y -0.15 and z -0.05; for example 0.5 gives y -0.225 and z -0.025.
        if (BodyTypeTraits.isTall(this.entityUnicorn) && isAdult) {
            matrixStack.func_227865_b_();
            matrixStack.func_227860_a_();
            if (grassEatingAmountBase <= 0.0F) {
                matrixStack.func_227861_a_(0.0, -0.3, 0.0);
            } else {
                matrixStack.func_227861_a_(0.0, -0.15 * grassEatingAmountBase + -0.3 * (1.0F - grassEatingAmountBase), -0.05 * grassEatingAmountBase);
            }
        }
        // Chests follow isChestedAdult here, whatever flags func_225597_a_ set from
        // func_190695_dh.
        if (isChestedAdult) {
            this.muleLeftChest.field_78806_j = true;
            this.muleRightChest.field_78806_j = true;
            this.muleLeftChest.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            this.muleRightChest.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
        }
        // Both wings start hidden on every call and are shown again only inside the branch below.
        this.leftWing.field_78806_j = false;
        this.rightWing.field_78806_j = false;
        if (this.entityUnicorn.hasWings() && !this.entityUnicorn.hideWings()) {
            matrixStack.func_227860_a_();
            // Small wings are drawn at 0.4 scale; combined with the 0.66 shrink below they end up
            // at 0.264.
            if (!this.entityUnicorn.hasBigWings()) {
                matrixStack.func_227862_a_(0.4F, 0.4F, 0.4F);
            }
            final float wingTime = this.entityUnicorn.prevAnimTime + (this.entityUnicorn.animTime - this.entityUnicorn.prevAnimTime) * this.partialTicks;
            float buffetAmount = this.entityUnicorn.getBuffetAmount(this.partialTicks);
            // Difference between the y of the entity's func_233580_cy_ position and the y of the
            // block WorldUtil.getTopSolidOrLiquidBlock returns there. Values under 1.5 count as
            // near the ground in both checks below.
            final float distanceFromTopBlock = this.entityUnicorn.func_233580_cy_().func_177956_o() - WorldUtil.getTopSolidOrLiquidBlock(this.entityUnicorn.func_233580_cy_(), this.entityUnicorn.field_70170_p).func_177956_o();
            final Vector3d motion = this.entityUnicorn.func_213322_ci();
            // The wings shrink to 0.66 only when not buffeting and at least one near-ground
            // condition holds. The glide branch below tests the exact negation of those
            // conditions, so a shrunk wing always takes the rest pose.
            if (buffetAmount == 0.0F && (distanceFromTopBlock < 1.5 || this.entityUnicorn.func_70090_H() || this.entityUnicorn.func_233570_aj_() || KeyBindings.descendPegasus.func_151470_d() || (this.entityUnicorn.offGroundCounter < 26 && motion.field_72448_b < 0.0))) {
                matrixStack.func_227862_a_(0.66F, 0.66F, 0.66F);
            }
            // The 0.55 factor is applied after the shrink test, and it keeps zero at zero and
            // positive values positive, so it only softens the buffet motion and never changes
            // which branch runs.
            if (this.entityUnicorn.func_70090_H()) {
                buffetAmount *= 0.55;
            }
            // Buffet pose: both wings pitch around -1.125 and roll ±0.75, and the yaw and tip roll
            // swing with buffetAmount; the left side always takes the negated right-side value.
            if (buffetAmount > 0.0F) {
                final float wingVar = wingTime * 3.1415927f * 2.0F;
                this.leftWing.field_78795_f = this.rightWing.field_78795_f = -1.125F - MathHelper.func_76134_b(wingVar) * 0.2F;
                this.rightWing.field_78808_h = 0.75F;
                this.leftWing.field_78808_h = -0.75F;
                this.leftWing.field_78796_g = -(this.rightWing.field_78796_g = MathHelper.func_76126_a(-buffetAmount * 3.1415927f * 5.0F) * 0.75F);
                this.leftWingTip.field_78808_h = -(this.rightWingTip.field_78808_h = MathHelper.func_76126_a(-buffetAmount * 3.1415927f * 5.0F) * 0.7F - 0.4F);
            } else if (!(distanceFromTopBlock < 1.5) && !this.entityUnicorn.func_70090_H() && !this.entityUnicorn.func_233570_aj_() && !KeyBindings.descendPegasus.func_151470_d() && (this.entityUnicorn.offGroundCounter >= 26 || !(motion.field_72448_b < 0.0))) {
                final float wingVar = wingTime * 3.1415927f * 2.0F;
                this.leftWing.field_78795_f = this.rightWing.field_78795_f = 0.125F - MathHelper.func_76134_b(wingVar) * 0.2F;
                final float glideYaw = 0.25f;
                this.rightWing.field_78796_g = glideYaw;
                this.leftWing.field_78796_g = -glideYaw;
                this.leftWing.field_78808_h = -(this.rightWing.field_78808_h = (MathHelper.func_76126_a(wingVar) + 0.125F) * 0.8F);
                this.leftWingTip.field_78808_h = -(this.rightWingTip.field_78808_h = -(MathHelper.func_76126_a(wingVar + 2.0F) + 0.5F) * 0.75F);
            } else {
                this.leftWing.field_78795_f = (this.rightWing.field_78795_f = 0.125F);
                final float restYaw = 0.65f;
                this.rightWing.field_78796_g = restYaw;
                this.leftWing.field_78796_g = -restYaw;
                final float restRoll = 0.6f;
                this.rightWing.field_78808_h = restRoll;
                this.leftWing.field_78808_h = -restRoll;
                final float restTipRoll = -2.75f;
                this.rightWingTip.field_78808_h = restTipRoll;
                this.leftWingTip.field_78808_h = -restTipRoll;
            }
            this.leftWing.field_78806_j = true;
            this.rightWing.field_78806_j = true;
            this.leftWing.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            this.rightWing.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
            matrixStack.func_227865_b_();
        }
        // Interpolated with partialTicks like the wing timer; sinCalc and shiftedSinCalc drive the
        // whiskers, leg hair and body hair below.
        final float animCalc = this.entityUnicorn.prevAnimTime + (this.entityUnicorn.animTime - this.entityUnicorn.prevAnimTime) * this.partialTicks;
        final float sinCalc = MathHelper.func_76126_a(animCalc);
        final float shiftedSinCalc = 1.0F - MathHelper.func_76126_a(animCalc + 0.7F);
        // Chooses between the full horse head parts and the EagleHead part set; any other head
        // type draws no head and prints the type to standard output.
        switch (BodyTypeTraits.getHeadType(this.entityUnicorn)) {
            case HORSE: {
                // Antler flags are set before drawing: adults show the long "A" branches and young
                // entities the stubs. The antlers themselves are drawn after the head and horn.
                if (this.entityUnicorn.hasAntlers()) {
                    if (isAdult) {
                        this.leftAntlerA.field_78806_j = true;
                        this.rightAntlerA.field_78806_j = true;
                        this.leftAntlerStub.field_78806_j = false;
                        this.rightAntlerStub.field_78806_j = false;
                    } else {
                        this.leftAntlerA.field_78806_j = false;
                        this.leftAntlerStub.field_78806_j = true;
                        this.rightAntlerStub.field_78806_j = true;
                        this.rightAntlerA.field_78806_j = false;
                    }
                }
                this.neck.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                // The plain mane is drawn for hide types other than 9 and 10 unless the entity has
                // no mane. The fancy mane is drawn for types 9 and 10 or when hasFancyMane is
                // true, so an entity with a fancy mane and another hide type gets both.
                if (null == this.entityUnicorn || (this.entityUnicorn.getHideType() != 9 && this.entityUnicorn.getHideType() != 10 && !BodyTypeTraits.hasNoMane(this.entityUnicorn))) {
                    this.mane.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                }
                if (null != this.entityUnicorn && !BodyTypeTraits.hasNoMane(this.entityUnicorn) && (this.entityUnicorn.getHideType() == 9 || this.entityUnicorn.getHideType() == 10 || BodyTypeTraits.hasFancyMane(this.entityUnicorn))) {
                    this.fancyMane.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                    this.fancyManeOpp.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                }
                if (muleEarsFlag) {
                    this.muleLeftEar.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                    this.muleRightEar.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                } else {
                    this.horseLeftEar.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                    this.horseRightEar.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                }
                this.head.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                // Item handling: a wand with a slotted helm shows a wand top matching the wand
                // class and clears the item renderer. Any other item is shown only if
                // ItemHelper.canGoOnHorn allows it or a slotted helm is worn. With hornSlot 0 or
                // no item, the item part is cleared.
                if (this.entityUnicorn.hasHorn() || this.entityUnicorn.isWearingSlottedHelm()) {
                    if (this.entityUnicorn.getHornSlot() != 0 && this.entityUnicorn.getItem() != null) {
                        final ItemEntity itemEntity = this.entityUnicorn.getItem();
                        if (ItemHelper.isWand(itemEntity.func_92059_d().func_77973_b()) && this.entityUnicorn.isWearingSlottedHelm()) {
                            if (itemEntity.func_92059_d().func_77973_b() instanceof ItemWandOfCallLightning) {
                                this.wandHornTop.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                            } else if (itemEntity.func_92059_d().func_77973_b() instanceof ItemWandOfFireball) {
                                this.wandHornTop2.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                            } else {
                                this.wandHornTop3.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                                this.wandHornTop4.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                            }
                            this.item.setRender(null);
                        } else {
                            final EntityRenderer entityRenderer = Minecraft.func_71410_x().func_175598_ae().func_78713_a(itemEntity);
                            if (!ItemHelper.canGoOnHorn(itemEntity.func_92059_d().func_77973_b()) && !this.entityUnicorn.isWearingSlottedHelm()) {
                                this.item.setRender(null);
                            } else {
                                this.item.setEi(itemEntity);
                                this.item.setRender(entityRenderer);
                                this.item.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                            }
                        }
                    } else {
                        this.item.setEi(null);
                        this.item.setRender(null);
                    }
                    // Exactly one horn holder is drawn: the wand horn for a slotted helm,
                    // otherwise the stub for young entities and the full horn for adults.
                    if (this.entityUnicorn.isWearingSlottedHelm()) {
                        this.wandHorn.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                    } else if (!isAdult) {
                        this.hornStub.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                    } else {
                        this.horn.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                    }
                }
                // Whisker angles are assigned after the head has already been passed to
                // func_228308_a_ in this call. The B pieces swing around -1.2 by ±0.3 of sinCalc,
                // and the C tips by 0.5 of shiftedSinCalc.
                if (BodyTypeTraits.hasWhiskers(this.entityUnicorn)) {
                    setBoxRotation(this.kirinWhiskerLeftB, 0.0f, -1.2f + 0.3f * sinCalc, 1.5f);
                    setBoxRotation(this.kirinWhiskerLeftC, 0.0f, -0.2f + 0.5f * shiftedSinCalc, 0.0f);
                    setBoxRotation(this.kirinWhiskerRightB, 0.0f, -1.2f + 0.3f * sinCalc, 1.5f);
                    setBoxRotation(this.kirinWhiskerRightC, 0.0f, -0.2f + 0.5f * shiftedSinCalc, 0.0f);
                }
                if (this.entityUnicorn.hasAntlers()) {
                    this.leftAntler.field_78806_j = true;
                    this.rightAntler.field_78806_j = true;
                    this.leftAntler.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                    this.rightAntler.func_228308_a_(matrixStack, vertexBuilder, packedLight, packedOverlay);
                }
                break;
            }
            // The eagle head is forced visible and drawn through its own render method; its pose
            // was set in func_212843_a_.
            case EAGLE: {
                this.eagleHead.head.field_78806_j = true;
                this.eagleHead.render(matrixStack, vertexBuilder, packedLight, packedOverlay);
                break;
            }
            default: {
                System.out.println("NO MATCHING HEAD: " + BodyTypeTraits.getHeadType(this.entityUnicorn));
                break;
            }
        }

        // Assigned after the shins were already drawn in this call; each hair plate swings on y by
        // 0.3 times sinCalc.
        if (BodyTypeTraits.hasLegHair(this.entityUnicorn)) {
            this.kirinHairBackLeftShin.field_78796_g = 0.3F * sinCalc;
            this.kirinHairBackRightShin.field_78796_g = 0.3F * sinCalc;
            this.kirinHairFrontLeftShin.field_78796_g = 0.3F * sinCalc;
            this.kirinHairFrontRightShin.field_78796_g = 0.3F * sinCalc;
        }
        // Right plates roll +0.4 and left plates -0.4, each swinging by ±0.1 with sinCalc.
        if (BodyTypeTraits.hasBodyHair(this.entityUnicorn)) {
            this.bodyHairR.field_78808_h = 0.4F + 0.1F * sinCalc;
            this.bodyHairRb.field_78808_h = 0.4F + 0.1F * sinCalc;
            this.bodyHairL.field_78808_h = -(0.4F + 0.1F * sinCalc);
            this.bodyHairLb.field_78808_h = -(0.4F + 0.1F * sinCalc);
        }
        // Closes the scopes in reverse: the young-entity one, then the tall one, then the one
        // opened at the top of the method.
        if (!isAdult) {
            matrixStack.func_227865_b_();
        }
        if (BodyTypeTraits.isTall(this.entityUnicorn)) {
            matrixStack.func_227865_b_();
        }
        matrixStack.func_227865_b_();
    }

    /**
     * Writes all three angles at once; callers that want a different value on one axis assign that
     * field afterwards, as the antler stubs do.
     */
    protected void setBoxRotation(final ModelRenderer part, final float rotX, final float rotY, final float rotZ) {
        part.field_78795_f = rotX;
        part.field_78796_g = rotY;
        part.field_78808_h = rotZ;
    }

    /**
     * Moves current toward target by the fraction speed along the shorter way round a 360 circle.
     * The difference is wrapped into [-180, 180) first, so current 170, target -170, speed 0.5
     * gives diff 20 and returns 180.
     */
    protected float updateHorseRotation(float current, final float target, float speed) {
        float diff = target - current;
        while (diff < -180.0f) {
            diff += 360.0f;
        }
        while (diff >= 180.0f) {
            diff -= 360.0f;
        }
        return current + speed * diff;
    }

    /**
     * Stores the entity that func_225598_a_ reads, resets the body pivot y to 11, and sets the
     * chest flags from func_190695_dh; func_225598_a_ later decides whether the chests are drawn.
     */
    @Override
    public void func_225597_a_(T entityUnicorn, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch) {
        this.entityUnicorn = entityUnicorn;
        this.field_217127_a.field_78797_d = 11.0F;
        if (entityUnicorn.func_190695_dh()) {
            this.muleLeftChest.field_78806_j = true;
            this.muleRightChest.field_78806_j = true;
        } else {
            this.muleLeftChest.field_78806_j = false;
            this.muleRightChest.field_78806_j = false;
        }
    }

    /**
     * Divisor that maps swimTime onto a KIRIN_TAIL_POS_TABLE column; it equals the 4.2911325 step
     * used to fill the table, so column j matches a swimTime span of j * RANGE / 256.
     */
    static final double RANGE = 4.291132348299721;
    /**
     * Same value as the 9.869604 step used to fill FISH_TAIL_POS_TABLE.
     */
    static final double RANGE2 = 9.869604401089358;
    // Precomputed tail segment heights, indexed by segment and animation phase (0-255).
    private static final float[][] KIRIN_TAIL_POS_TABLE = new float[10][256];

    static {
        // (i + 1) * 9 / 10 is integer division, so row 0 has amplitude 0 and stays at 10 + 0.8 - 6
        // = 4.8 for every column. Row 1 has amplitude 1 and row 9 has amplitude 9, around a base
        // of 10 + 8 - 6 = 12.
        for (int i = 0; i < 10; ++i) {
            for (int j = 0; j < 256; ++j) {
                ModelMagicalHorse.KIRIN_TAIL_POS_TABLE[i][j] = 10.0F + (i + 1) * 0.8F + (-6.0F - (i + 1) * 9 / 10 * MathHelper.func_76126_a((-i * 3.1415927F / 10.0F + j * 4.2911325F / 256.0F) * 4.6F / 3.1415927F));
            }
        }
    }

    /**
     * Filled with the same expression func_225598_a_ computes inline for adult fish segments
     * without the height offset, with j * 9.869604 / 256 in place of swimTime.
     */
    private static final float[][] FISH_TAIL_POS_TABLE = new float[10][256];

    static {
        for (int i = 0; i < 10; ++i) {
            for (int j = 0; j < 256; ++j) {
                ModelMagicalHorse.FISH_TAIL_POS_TABLE[i][j] = 4.0f + (i + 1) * 2.1f + (-2.0f + (i + 2) * 7 / 10 * MathHelper.func_76126_a((i + j * 9.869604f / 256.0F) * 2.0f / 3.1415927f));
            }
        }
    }

    /**
     * Poses the model for one frame. It stores partialTicks, works out head yaw and pitch, blends
     * head, tail, body and legs between standing, rearing and grazing, copies the head pose to
     * every part mounted on it, and positions saddle tack and tails. Rearing and grazing amounts
     * act as weights, and 1 - max(rearing, grazing) keeps the standing pose's weight from going
     * below zero.
     */
    @Override
    public void func_212843_a_(final T entity, final float limbSwing, final float limbSwingAmount, final float partialTicks) {
        super.func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);
        this.partialTicks = partialTicks;
        // Each call combines partialTicks with a pair of entity fields; the head yaw result minus
        // the body yaw result gives yawHeadOffsetDiff.
        final float yawOffsetLerp = MathHelper.func_219805_h(partialTicks, entity.field_70760_ar, entity.field_70761_aq);
        final float yawHeadLerp = MathHelper.func_219805_h(partialTicks, entity.field_70758_at, entity.field_70759_as);
        final float rotPitchLerp = MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A);
        float yawHeadOffsetDiff = yawHeadLerp - yawOffsetLerp;
        float radRotPitch = rotPitchLerp * 0.017453292f;
        // Limits the head turn to ±20 so the head never twists past the neck; 20 divided by
        // 57.295776 below gives about 0.349.
        if (yawHeadOffsetDiff > 20.0f) {
            yawHeadOffsetDiff = 20.0f;
        }
        if (yawHeadOffsetDiff < -20.0f) {
            yawHeadOffsetDiff = -20.0f;
        }
        // While walking faster than 0.2, the pitch bobs with limbSwing at up to 0.15 times
        // limbSwingAmount.
        if (limbSwingAmount > 0.2f) {
            radRotPitch += MathHelper.func_76134_b(limbSwing * 0.4f) * 0.15f * limbSwingAmount;
        }
        final T entityUnicorn = entity;
        float grassEatingAmountPartial = entityUnicorn.func_110258_o(partialTicks);
        final float rearingAmountPartial = entityUnicorn.func_110223_p(partialTicks);
        final float oppositeRearingAmountPartial = 1.0F - rearingAmountPartial;
        final float mouthOpenPartial = entityUnicorn.getMouthOpennessAngle(partialTicks);
        final boolean waggingTailFlag = entityUnicorn.field_110278_bp != 0;
        final boolean isSaddled = entityUnicorn.func_110257_ck();
        final boolean isRidden = entityUnicorn.func_184207_aI();
        final float tickCountWithPartial = entity.field_70173_aa + partialTicks;
        // When func_70090_H is true, limbSwing advances the leg phase at one fifth of the rate, so
        // legs move more slowly.
        final float waterDragMult = entity.func_70090_H() ? 0.2f : 1.0f;
        final float legSwing = MathHelper.func_76134_b(waterDragMult * limbSwing * 0.6662f + 3.1415927f);
        final float legSwingAmount = legSwing * 0.8F * limbSwingAmount;
        // Rest pivots are reset here each frame before blending, since the blends below read the
        // current field values as the standing pose.
        this.head.field_78797_d = 4.0f;
        this.head.field_78798_e = -10.0f;
        this.tailBase.field_78797_d = 3.0f;
        this.tailMiddle.field_78798_e = 14.0f;
        this.deerTailBase.field_78797_d = 3.0f;
        this.deerTailMiddle.field_78798_e = 14.0f;
        this.muleRightChest.field_78797_d = 3.0f;
        this.muleRightChest.field_78798_e = 10.0f;
        this.field_217127_a.field_78795_f = 0.0f;
        this.halfBody.field_78795_f = 0.0f;
        // Entities with a destrier body or a nonzero alternate body type hold the head higher
        // (0.9235988 instead of 0.5235988) while ridden.
        if ((entityUnicorn.hasDestrierBody() || entityUnicorn.getAltBodyType() != 0) && entityUnicorn.func_184207_aI()) {
            this.head.field_78795_f = 0.9235988f + radRotPitch;
        } else {
            this.head.field_78795_f = 0.5235988f + radRotPitch;
        }
        this.head.field_78796_g = yawHeadOffsetDiff / 57.295776f;
        // Blends pitch from rearing, grazing and standing. Example: rearing 0, grazing 0.5 and a
        // standing value of 0.5236 gives 0.5 * 2.18166 + 0.5 * 0.5236 = 1.3526.
        this.head.field_78795_f = rearingAmountPartial * (0.2617994f + radRotPitch) + grassEatingAmountPartial * 2.18166f + (1.0f - Math.max(rearingAmountPartial, grassEatingAmountPartial)) * this.head.field_78795_f;
        this.head.field_78796_g = rearingAmountPartial * yawHeadOffsetDiff / 57.295776f + (1.0F - Math.max(rearingAmountPartial, grassEatingAmountPartial)) * this.head.field_78796_g;
        // Pivot y goes to -6 when fully rearing and to 11 when fully grazing. Example: rearing
        // 0.5, grazing 0 gives -3 + 0.5 * 4 = -1.
        this.head.field_78797_d = rearingAmountPartial * -6.0F + grassEatingAmountPartial * 11.0f + (1.0f - Math.max(rearingAmountPartial, grassEatingAmountPartial)) * this.head.field_78797_d;
        this.head.field_78798_e = rearingAmountPartial * -1.0f + grassEatingAmountPartial * -10.0f + (1.0f - Math.max(rearingAmountPartial, grassEatingAmountPartial)) * this.head.field_78798_e;
        // Neck and both manes take the head's final pivot and angles so they never separate from
        // it.
        this.neck.field_78797_d = this.head.field_78797_d;
        this.mane.field_78797_d = this.head.field_78797_d;
        this.fancyMane.field_78797_d = this.head.field_78797_d;
        this.fancyManeOpp.field_78797_d = this.head.field_78797_d;
        this.neck.field_78798_e = this.head.field_78798_e;
        this.mane.field_78798_e = this.head.field_78798_e;
        this.fancyMane.field_78798_e = this.head.field_78798_e;
        this.fancyManeOpp.field_78798_e = this.head.field_78798_e;
        this.neck.field_78795_f = this.head.field_78795_f;
        this.mane.field_78795_f = this.head.field_78795_f;
        this.fancyMane.field_78795_f = this.head.field_78795_f;
        this.fancyManeOpp.field_78795_f = this.head.field_78795_f;
        this.neck.field_78796_g = this.head.field_78796_g;
        this.mane.field_78796_g = this.head.field_78796_g;
        this.fancyMane.field_78796_g = this.head.field_78796_g;
        this.fancyManeOpp.field_78796_g = this.head.field_78796_g;
        // The eagle head gets a pose in priority order: rearing, then charging, then grazing; when
        // none applies it falls back to the rearing values.
        this.eagleHead.updatePartVisibility(entityUnicorn);
        if (rearingAmountPartial > 0.0f) {
            this.eagleHead.setRearingValues(entity, limbSwing, limbSwingAmount, partialTicks);
        } else if (entityUnicorn.isCharging()) {
            this.eagleHead.setChargingValues(entity, limbSwing, limbSwingAmount, partialTicks);
        } else if (grassEatingAmountPartial > 0.0f) {
            this.eagleHead.setEatingValues(entity, limbSwing, limbSwingAmount, partialTicks);
        } else {
            this.eagleHead.setRearingValues(entity, limbSwing, limbSwingAmount, partialTicks);
        }
        // While breathing with magical powers, grazing is scaled by 0.8 and the head is pushed
        // lower and further forward. Example with rearing 0 and grazing 1: y = 0.8 * 19 + 0.2 * 4
        // = 16, z = -21.6 - 2 = -23.6, and pitch x - x * (0.8 / 0.8) = 0.
        if (entityUnicorn.getMagicalPowers() != 0 && entityUnicorn.getBreathe()) {
            grassEatingAmountPartial *= 0.8F;
            this.head.field_78797_d = 4.0f;
            this.head.field_78798_e = -10.0f;
            this.head.field_78797_d = rearingAmountPartial * -6.0F + grassEatingAmountPartial * 19.0F + (1.0f - Math.max(rearingAmountPartial, grassEatingAmountPartial)) * this.head.field_78797_d;
            this.head.field_78798_e = rearingAmountPartial * -1.0f + grassEatingAmountPartial * -27.0F + (1.0f - Math.max(rearingAmountPartial, grassEatingAmountPartial)) * this.head.field_78798_e;
            this.head.field_78796_g = 0.0f;
            this.head.field_78795_f = this.head.field_78795_f - this.head.field_78795_f * (grassEatingAmountPartial / 0.8f);
        }
        // Tail and chest pivots blend toward their rearing positions; for example rearing 0.5 puts
        // tailBase at y 4.5 + 1.5 = 6.
        this.tailBase.field_78797_d = rearingAmountPartial * 9.0F + oppositeRearingAmountPartial * this.tailBase.field_78797_d;
        this.tailMiddle.field_78798_e = rearingAmountPartial * 18.0F + oppositeRearingAmountPartial * this.tailMiddle.field_78798_e;
        this.deerTailBase.field_78797_d = rearingAmountPartial * 9.0F + oppositeRearingAmountPartial * this.deerTailBase.field_78797_d;
        this.deerTailMiddle.field_78798_e = rearingAmountPartial * 18.0F + oppositeRearingAmountPartial * this.deerTailMiddle.field_78798_e;
        this.muleRightChest.field_78797_d = rearingAmountPartial * 5.5F + oppositeRearingAmountPartial * this.muleRightChest.field_78797_d;
        this.muleRightChest.field_78798_e = rearingAmountPartial * 15.0F + oppositeRearingAmountPartial * this.muleRightChest.field_78798_e;
        // Both bodies tip back by up to 45 / 57.295776, about -0.785 at full rearing, from the 0
        // set earlier.
        this.field_217127_a.field_78795_f = rearingAmountPartial * -45.0F / 57.295776F + oppositeRearingAmountPartial * this.field_217127_a.field_78795_f;
        this.halfBody.field_78795_f = rearingAmountPartial * -45.0F / 57.295776F + oppositeRearingAmountPartial * this.halfBody.field_78795_f;
        // Every part mounted at the head pivot takes the head's pivot and angles here, after the
        // breathing override, so horns, antlers, item, wand parts and ears follow the final head
        // pose.
        this.horn.field_78797_d = this.head.field_78797_d;
        this.hornStub.field_78797_d = this.head.field_78797_d;
        this.leftAntler.field_78797_d = this.head.field_78797_d;
        this.rightAntler.field_78797_d = this.head.field_78797_d;
        this.item.field_78797_d = this.head.field_78797_d;
        this.wandHorn.field_78797_d = this.head.field_78797_d;
        this.wandHornTop.field_78797_d = this.head.field_78797_d;
        this.wandHornTop2.field_78797_d = this.head.field_78797_d;
        this.wandHornTop3.field_78797_d = this.head.field_78797_d;
        this.wandHornTop4.field_78797_d = this.head.field_78797_d;
        this.horseLeftEar.field_78797_d = this.head.field_78797_d;
        this.horseRightEar.field_78797_d = this.head.field_78797_d;
        this.muleLeftEar.field_78797_d = this.head.field_78797_d;
        this.muleRightEar.field_78797_d = this.head.field_78797_d;
        // Mouth pivots stay small because the mouths are handed to the head. mouthOpenPartial 1
        // moves the top back by 1 and the bottom forward by 1, and tilts them by -0.0942 and
        // 0.1571.
        this.mouthTop.field_78797_d = 0.02f;
        this.mouthBottom.field_78797_d = 0.0f;
        this.kirinMouthTop.field_78797_d = 0.02f;
        this.kirinMouthBottom.field_78797_d = 0.02f;
        this.horn.field_78798_e = this.head.field_78798_e;
        this.hornStub.field_78798_e = this.head.field_78798_e;
        this.leftAntler.field_78798_e = this.head.field_78798_e;
        this.rightAntler.field_78798_e = this.head.field_78798_e;
        this.item.field_78798_e = this.head.field_78798_e;
        this.wandHorn.field_78798_e = this.head.field_78798_e;
        this.wandHornTop.field_78798_e = this.head.field_78798_e;
        this.wandHornTop2.field_78798_e = this.head.field_78798_e;
        this.wandHornTop3.field_78798_e = this.head.field_78798_e;
        this.wandHornTop4.field_78798_e = this.head.field_78798_e;
        this.horseLeftEar.field_78798_e = this.head.field_78798_e;
        this.horseRightEar.field_78798_e = this.head.field_78798_e;
        this.muleLeftEar.field_78798_e = this.head.field_78798_e;
        this.muleRightEar.field_78798_e = this.head.field_78798_e;
        this.mouthTop.field_78798_e = 0.02f - mouthOpenPartial * 1.0f;
        this.mouthBottom.field_78798_e = 0.0f + mouthOpenPartial * 1.0f;
        this.kirinMouthTop.field_78798_e = 0.02f - mouthOpenPartial * 1.0f;
        this.kirinMouthBottom.field_78798_e = 0.0f + mouthOpenPartial * 1.0f;
        this.horn.field_78795_f = this.head.field_78795_f;
        this.hornStub.field_78795_f = this.head.field_78795_f;
        this.leftAntler.field_78795_f = this.head.field_78795_f;
        this.rightAntler.field_78795_f = this.head.field_78795_f;
        this.item.field_78795_f = this.head.field_78795_f;
        this.wandHorn.field_78795_f = this.head.field_78795_f;
        this.wandHornTop.field_78795_f = this.head.field_78795_f;
        this.wandHornTop2.field_78795_f = this.head.field_78795_f;
        this.wandHornTop3.field_78795_f = this.head.field_78795_f;
        this.wandHornTop4.field_78795_f = this.head.field_78795_f;
        this.horseLeftEar.field_78795_f = this.head.field_78795_f;
        this.horseRightEar.field_78795_f = this.head.field_78795_f;
        this.muleLeftEar.field_78795_f = this.head.field_78795_f;
        this.muleRightEar.field_78795_f = this.head.field_78795_f;
        this.mouthTop.field_78795_f = 0.0f - 0.09424778f * mouthOpenPartial;
        this.mouthBottom.field_78795_f = 0.0f + 0.15707964f * mouthOpenPartial;
        this.kirinMouthTop.field_78795_f = 0.0f - 0.09424778f * mouthOpenPartial;
        this.kirinMouthBottom.field_78795_f = 0.0f + 0.15707964f * mouthOpenPartial;
        this.horn.field_78796_g = this.head.field_78796_g;
        this.hornStub.field_78796_g = this.head.field_78796_g;
        this.leftAntler.field_78796_g = this.head.field_78796_g;
        this.rightAntler.field_78796_g = this.head.field_78796_g;
        this.item.field_78796_g = this.head.field_78796_g;
        this.wandHorn.field_78796_g = this.head.field_78796_g;
        this.wandHornTop.field_78796_g = this.head.field_78796_g;
        this.wandHornTop2.field_78796_g = this.head.field_78796_g;
        this.wandHornTop3.field_78796_g = this.head.field_78796_g;
        this.wandHornTop4.field_78796_g = this.head.field_78796_g;
        this.horseLeftEar.field_78796_g = this.head.field_78796_g;
        this.horseRightEar.field_78796_g = this.head.field_78796_g;
        this.muleLeftEar.field_78796_g = this.head.field_78796_g;
        this.muleRightEar.field_78796_g = this.head.field_78796_g;
        this.mouthTop.field_78796_g = 0.0f;
        this.mouthBottom.field_78796_g = 0.0f;
        this.kirinMouthTop.field_78796_g = 0.0f;
        this.kirinMouthBottom.field_78796_g = 0.0f;
        // Chests swing opposite each other by one fifth of the leg swing.
        this.muleLeftChest.field_78795_f = legSwingAmount / 5.0F;
        this.muleRightChest.field_78795_f = -legSwingAmount / 5.0F;
        final float rearAngle = 0.2617994f * rearingAmountPartial;
        final float frontSwing = MathHelper.func_76134_b(tickCountWithPartial * 0.6f + 3.1415927f);
        // Front leg pivots move from (9, -8) standing to (-2, -2) when fully rearing; rearing 0.5
        // gives y 3.5 and z -5.
        this.frontLeftLeg.field_78797_d = -2.0F * rearingAmountPartial + 9.0F * oppositeRearingAmountPartial;
        this.frontLeftLeg.field_78798_e = -2.0F * rearingAmountPartial + -8.0F * oppositeRearingAmountPartial;
        this.frontRightLeg.field_78797_d = this.frontLeftLeg.field_78797_d;
        this.frontRightLeg.field_78798_e = this.frontLeftLeg.field_78798_e;
        // Rearing front legs start from -1.0471976 and paddle with frontSwing, which runs on tick
        // count rather than limbSwing; standing legs use legSwingAmount. The right leg takes the
        // negated swing so the two alternate.
        final float frontLeftAngle = (-1.0471976F + frontSwing) * rearingAmountPartial + legSwingAmount * oppositeRearingAmountPartial;
        final float frontRightAngle = (-1.0471976F + -frontSwing) * rearingAmountPartial + -legSwingAmount * oppositeRearingAmountPartial;
        // Shins are not handed to the legs, so each shin pivot is placed 7 units from its leg's
        // pivot using func_76126_a and func_76134_b of the leg's own angle. Claw shins get
        // identical values so either style lines up.
        this.backLeftShin.field_78797_d = this.backLeftLeg.field_78797_d + MathHelper.func_76126_a(1.5707964F + rearAngle + oppositeRearingAmountPartial * -legSwing * 0.5f * limbSwingAmount) * 7.0F;
        this.backLeftShin.field_78798_e = this.backLeftLeg.field_78798_e + MathHelper.func_76134_b(4.712389F + rearAngle + oppositeRearingAmountPartial * -legSwing * 0.5f * limbSwingAmount) * 7.0F;
        this.backLeftClaw.shin.field_78797_d = this.backLeftLeg.field_78797_d + MathHelper.func_76126_a(1.5707964F + rearAngle + oppositeRearingAmountPartial * -legSwing * 0.5f * limbSwingAmount) * 7.0F;
        this.backLeftClaw.shin.field_78798_e = this.backLeftLeg.field_78798_e + MathHelper.func_76134_b(4.712389F + rearAngle + oppositeRearingAmountPartial * -legSwing * 0.5f * limbSwingAmount) * 7.0F;
        this.backRightShin.field_78797_d = this.backRightLeg.field_78797_d + MathHelper.func_76126_a(1.5707964F + rearAngle + oppositeRearingAmountPartial * legSwing * 0.5f * limbSwingAmount) * 7.0F;
        this.backRightShin.field_78798_e = this.backRightLeg.field_78798_e + MathHelper.func_76134_b(4.712389F + rearAngle + oppositeRearingAmountPartial * legSwing * 0.5f * limbSwingAmount) * 7.0F;
        this.backRightClaw.shin.field_78797_d = this.backRightLeg.field_78797_d + MathHelper.func_76126_a(1.5707964F + rearAngle + oppositeRearingAmountPartial * legSwing * 0.5f * limbSwingAmount) * 7.0F;
        this.backRightClaw.shin.field_78798_e = this.backRightLeg.field_78798_e + MathHelper.func_76134_b(4.712389F + rearAngle + oppositeRearingAmountPartial * legSwing * 0.5f * limbSwingAmount) * 7.0F;
        this.frontLeftShin.field_78797_d = this.frontLeftLeg.field_78797_d + MathHelper.func_76126_a(1.5707964F + frontLeftAngle) * 7.0F;
        this.frontLeftShin.field_78798_e = this.frontLeftLeg.field_78798_e + MathHelper.func_76134_b(4.712389F + frontLeftAngle) * 7.0F;
        this.frontLeftClaw.shin.field_78797_d = this.frontLeftLeg.field_78797_d + MathHelper.func_76126_a(1.5707964F + frontLeftAngle) * 7.0F;
        this.frontLeftClaw.shin.field_78798_e = this.frontLeftLeg.field_78798_e + MathHelper.func_76134_b(4.712389F + frontLeftAngle) * 7.0F;
        this.frontRightShin.field_78797_d = this.frontRightLeg.field_78797_d + MathHelper.func_76126_a(1.5707964F + frontRightAngle) * 7.0F;
        this.frontRightShin.field_78798_e = this.frontRightLeg.field_78798_e + MathHelper.func_76134_b(4.712389F + frontRightAngle) * 7.0F;
        this.frontRightClaw.shin.field_78797_d = this.frontRightLeg.field_78797_d + MathHelper.func_76126_a(1.5707964F + frontRightAngle) * 7.0F;
        this.frontRightClaw.shin.field_78798_e = this.frontRightLeg.field_78798_e + MathHelper.func_76134_b(4.712389F + frontRightAngle) * 7.0F;
        // Lion leg parts take the matching hoof leg's swing, with the foot's sign flipped; left
        // and right swing opposite each other.
        this.backLeftLionLeg.leg.field_78795_f = rearAngle + -legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial;
        this.backLeftLionLeg.foot.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial * -1.0F;
        this.backLeftLionLeg.toeA.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial;
        this.backLeftLionLeg.toeB.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial;
        this.backLeftLionLeg.toeC.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial;
        this.frontLeftLionLeg.leg.field_78795_f = rearAngle + -legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial;
        this.frontLeftLionLeg.foot.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial * -1.0F;
        this.frontLeftLionLeg.toeA.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial;
        this.frontLeftLionLeg.toeB.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial;
        this.frontLeftLionLeg.toeC.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial;
        this.backLeftLeg.field_78795_f = rearAngle + -legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial;
        // The knee bends one way only. Example with legSwing * 0.5 * limbSwingAmount = 0.3 and no
        // rearing: left shin -0.3 - 0.3 = -0.6, right shin 0.3 - max(0, -0.3) = 0.3.
        this.backLeftShin.field_78795_f = -0.08726646F * rearingAmountPartial + (-legSwing * 0.5f * limbSwingAmount - Math.max(0.0f, legSwing * 0.5f * limbSwingAmount)) * oppositeRearingAmountPartial;
        this.backLeftHoof.field_78795_f = this.backLeftShin.field_78795_f;
        this.backLeftClaw.shin.field_78795_f = -0.08726646F * rearingAmountPartial + (-legSwing * 0.5f * limbSwingAmount - Math.max(0.0f, legSwing * 0.5f * limbSwingAmount)) * oppositeRearingAmountPartial;
        this.backRightLionLeg.leg.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial;
        this.backRightLionLeg.foot.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial * -1.0F;
        this.backRightLionLeg.toeA.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial;
        this.backRightLionLeg.toeB.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial;
        this.backRightLionLeg.toeC.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial;
        this.frontRightLionLeg.leg.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial;
        this.frontRightLionLeg.foot.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial * -1.0F;
        this.frontRightLionLeg.toeA.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial;
        this.frontRightLionLeg.toeB.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial;
        this.frontRightLionLeg.toeC.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial;
        this.backRightLeg.field_78795_f = rearAngle + legSwing * 0.5f * limbSwingAmount * oppositeRearingAmountPartial;
        this.backRightShin.field_78795_f = -0.08726646F * rearingAmountPartial + (legSwing * 0.5f * limbSwingAmount - Math.max(0.0f, -legSwing * 0.5f * limbSwingAmount)) * oppositeRearingAmountPartial;
        this.backRightClaw.shin.field_78795_f = -0.08726646F * rearingAmountPartial + (legSwing * 0.5f * limbSwingAmount - Math.max(0.0f, -legSwing * 0.5f * limbSwingAmount)) * oppositeRearingAmountPartial;
        this.backRightHoof.field_78795_f = this.backRightShin.field_78795_f;
        this.frontLeftLeg.field_78795_f = frontLeftAngle;
        // Rearing front shins add 3.1415927 times max(0, 0.2 ± 0.2 * frontSwing) to their leg's
        // angle so they fold while paddling; standing shins add the positive part of the swing.
        this.frontLeftShin.field_78795_f = (this.frontLeftLeg.field_78795_f + 3.1415927F * Math.max(0.0f, 0.2f + frontSwing * 0.2f)) * rearingAmountPartial + (legSwingAmount + Math.max(0.0f, legSwing * 0.5f * limbSwingAmount)) * oppositeRearingAmountPartial;
        this.frontLeftClaw.shin.field_78795_f = (this.frontLeftLeg.field_78795_f + 3.1415927F * Math.max(0.0f, 0.2f + frontSwing * 0.2f)) * rearingAmountPartial + (legSwingAmount + Math.max(0.0f, legSwing * 0.5f * limbSwingAmount)) * oppositeRearingAmountPartial;
        this.frontLeftHoof.field_78795_f = this.frontLeftShin.field_78795_f;
        this.frontRightLeg.field_78795_f = frontRightAngle;
        this.frontRightShin.field_78795_f = (this.frontRightLeg.field_78795_f + 3.1415927F * Math.max(0.0f, 0.2f - frontSwing * 0.2f)) * rearingAmountPartial + (-legSwingAmount + Math.max(0.0f, -legSwing * 0.5f * limbSwingAmount)) * oppositeRearingAmountPartial;
        this.frontRightClaw.shin.field_78795_f = (this.frontRightLeg.field_78795_f + 3.1415927F * Math.max(0.0f, 0.2f - frontSwing * 0.2f)) * rearingAmountPartial + (-legSwingAmount + Math.max(0.0f, -legSwing * 0.5f * limbSwingAmount)) * oppositeRearingAmountPartial;
        // Hooves take their shin's pivot, which the hoof boxes' 5.1 y offset relies on to sit
        // below the shin.
        this.backLeftHoof.field_78797_d = this.backLeftShin.field_78797_d;
        this.backLeftHoof.field_78798_e = this.backLeftShin.field_78798_e;
        this.backRightHoof.field_78797_d = this.backRightShin.field_78797_d;
        this.backRightHoof.field_78798_e = this.backRightShin.field_78798_e;
        this.frontLeftHoof.field_78797_d = this.frontLeftShin.field_78797_d;
        this.frontLeftHoof.field_78798_e = this.frontLeftShin.field_78798_e;
        this.frontRightHoof.field_78797_d = this.frontRightShin.field_78797_d;
        this.frontRightHoof.field_78798_e = this.frontRightShin.field_78798_e;
        this.frontRightHoof.field_78795_f = this.frontRightShin.field_78795_f;
        // Saddle pivot moves from (2, 2) to (0.5, 11) when fully rearing; all tack follows the
        // saddle bottom or the head, and the saddle's pitch follows the body's.
        if (isSaddled) {
            this.horseSaddleBottom.field_78797_d = rearingAmountPartial * 0.5F + oppositeRearingAmountPartial * 2.0F;
            this.horseSaddleBottom.field_78798_e = rearingAmountPartial * 11.0F + oppositeRearingAmountPartial * 2.0F;
            this.horseSaddleFront.field_78797_d = this.horseSaddleBottom.field_78797_d;
            this.horseSaddleBack.field_78797_d = this.horseSaddleBottom.field_78797_d;
            this.horseLeftSaddleRope.field_78797_d = this.horseSaddleBottom.field_78797_d;
            this.horseRightSaddleRope.field_78797_d = this.horseSaddleBottom.field_78797_d;
            this.horseLeftSaddleMetal.field_78797_d = this.horseSaddleBottom.field_78797_d;
            this.horseRightSaddleMetal.field_78797_d = this.horseSaddleBottom.field_78797_d;
            this.muleLeftChest.field_78797_d = this.muleRightChest.field_78797_d;
            this.horseSaddleFront.field_78798_e = this.horseSaddleBottom.field_78798_e;
            this.horseSaddleBack.field_78798_e = this.horseSaddleBottom.field_78798_e;
            this.horseLeftSaddleRope.field_78798_e = this.horseSaddleBottom.field_78798_e;
            this.horseRightSaddleRope.field_78798_e = this.horseSaddleBottom.field_78798_e;
            this.horseLeftSaddleMetal.field_78798_e = this.horseSaddleBottom.field_78798_e;
            this.horseRightSaddleMetal.field_78798_e = this.horseSaddleBottom.field_78798_e;
            this.muleLeftChest.field_78798_e = this.muleRightChest.field_78798_e;
            this.horseSaddleBottom.field_78795_f = this.field_217127_a.field_78795_f;
            this.horseSaddleFront.field_78795_f = this.field_217127_a.field_78795_f;
            this.horseSaddleBack.field_78795_f = this.field_217127_a.field_78795_f;
            this.horn.field_78797_d = this.head.field_78797_d;
            this.hornStub.field_78797_d = this.head.field_78797_d;
            this.leftAntler.field_78797_d = this.head.field_78797_d;
            this.rightAntler.field_78797_d = this.head.field_78797_d;
            this.item.field_78797_d = this.head.field_78797_d;
            this.wandHorn.field_78797_d = this.head.field_78797_d;
            this.wandHornTop.field_78797_d = this.head.field_78797_d;
            this.wandHornTop2.field_78797_d = this.head.field_78797_d;
            this.wandHornTop3.field_78797_d = this.head.field_78797_d;
            this.wandHornTop4.field_78797_d = this.head.field_78797_d;
            this.horseLeftRein.field_78797_d = this.head.field_78797_d;
            this.horseRightRein.field_78797_d = this.head.field_78797_d;
            this.horseFaceRopes.field_78797_d = this.head.field_78797_d;
            this.horseLeftFaceMetal.field_78797_d = this.head.field_78797_d;
            this.horseRightFaceMetal.field_78797_d = this.head.field_78797_d;
            this.horn.field_78798_e = this.head.field_78798_e;
            this.hornStub.field_78798_e = this.head.field_78798_e;
            this.leftAntler.field_78798_e = this.head.field_78798_e;
            this.rightAntler.field_78798_e = this.head.field_78798_e;
            this.item.field_78798_e = this.head.field_78798_e;
            this.wandHorn.field_78798_e = this.head.field_78798_e;
            this.wandHornTop.field_78798_e = this.head.field_78798_e;
            this.wandHornTop2.field_78798_e = this.head.field_78798_e;
            this.wandHornTop3.field_78798_e = this.head.field_78798_e;
            this.wandHornTop4.field_78798_e = this.head.field_78798_e;
            this.horseLeftRein.field_78798_e = this.head.field_78798_e;
            this.horseRightRein.field_78798_e = this.head.field_78798_e;
            this.horseFaceRopes.field_78798_e = this.head.field_78798_e;
            this.horseLeftFaceMetal.field_78798_e = this.head.field_78798_e;
            this.horseRightFaceMetal.field_78798_e = this.head.field_78798_e;
            this.horn.field_78795_f = this.head.field_78795_f;
            this.hornStub.field_78795_f = this.head.field_78795_f;
            this.leftAntler.field_78795_f = this.head.field_78795_f;
            this.rightAntler.field_78795_f = this.head.field_78795_f;
            this.item.field_78795_f = this.head.field_78795_f;
            this.wandHorn.field_78795_f = this.head.field_78795_f;
            this.wandHornTop.field_78795_f = this.head.field_78795_f;
            this.wandHornTop2.field_78795_f = this.head.field_78795_f;
            this.wandHornTop3.field_78795_f = this.head.field_78795_f;
            this.wandHornTop4.field_78795_f = this.head.field_78795_f;
            // Reins take only the raw pitch, not the head's full pitch, while still taking the
            // head's pivot and yaw.
            this.horseLeftRein.field_78795_f = radRotPitch;
            this.horseRightRein.field_78795_f = radRotPitch;
            this.horseFaceRopes.field_78795_f = this.head.field_78795_f;
            this.horseLeftFaceMetal.field_78795_f = this.head.field_78795_f;
            this.horseRightFaceMetal.field_78795_f = this.head.field_78795_f;
            this.horseFaceRopes.field_78796_g = this.head.field_78796_g;
            this.horseLeftFaceMetal.field_78796_g = this.head.field_78796_g;
            this.horn.field_78796_g = this.head.field_78796_g;
            this.hornStub.field_78796_g = this.head.field_78796_g;
            this.leftAntler.field_78796_g = this.head.field_78796_g;
            this.rightAntler.field_78796_g = this.head.field_78796_g;
            this.item.field_78796_g = this.head.field_78796_g;
            this.wandHorn.field_78796_g = this.head.field_78796_g;
            this.wandHornTop.field_78796_g = this.head.field_78796_g;
            this.wandHornTop2.field_78796_g = this.head.field_78796_g;
            this.wandHornTop3.field_78796_g = this.head.field_78796_g;
            this.wandHornTop4.field_78796_g = this.head.field_78796_g;
            this.horseLeftRein.field_78796_g = this.head.field_78796_g;
            this.horseRightFaceMetal.field_78796_g = this.head.field_78796_g;
            this.horseRightRein.field_78796_g = this.head.field_78796_g;
            // Ridden stirrups are held at a fixed -1.0471976 pitch with no roll; unridden ones
            // swing with a third of the leg swing in pitch and a fifth in roll.
            if (isRidden) {
                this.horseLeftSaddleRope.field_78795_f = -1.0471976F;
                this.horseLeftSaddleMetal.field_78795_f = -1.0471976F;
                this.horseRightSaddleRope.field_78795_f = -1.0471976F;
                this.horseRightSaddleMetal.field_78795_f = -1.0471976F;
                this.horseLeftSaddleRope.field_78808_h = 0.0f;
                this.horseLeftSaddleMetal.field_78808_h = 0.0f;
                this.horseRightSaddleRope.field_78808_h = 0.0f;
                this.horseRightSaddleMetal.field_78808_h = 0.0f;
            } else {
                this.horseLeftSaddleRope.field_78795_f = legSwingAmount / 3.0F;
                this.horseLeftSaddleMetal.field_78795_f = legSwingAmount / 3.0F;
                this.horseRightSaddleRope.field_78795_f = legSwingAmount / 3.0F;
                this.horseRightSaddleMetal.field_78795_f = legSwingAmount / 3.0F;
                this.horseLeftSaddleRope.field_78808_h = legSwingAmount / 5.0F;
                this.horseLeftSaddleMetal.field_78808_h = legSwingAmount / 5.0F;
                this.horseRightSaddleRope.field_78808_h = -legSwingAmount / 5.0F;
                this.horseRightSaddleMetal.field_78808_h = -legSwingAmount / 5.0F;
            }
        }
        // Tail lift grows with walking speed and is clamped. Horse tail: limbSwingAmount 0 gives
        // -1.3089, 0.5 gives -0.5589, and above about 0.873 it stays at 0. Deer tail: 0 gives -1.2
        // and the cap is 0.95.
        float tailVar = 0.0F;
        if (!BodyTypeTraits.hasDeerTail(entityUnicorn)) {
            tailVar = -1.3089F + limbSwingAmount * 1.5F;
            if (tailVar > 0.0f) {
                tailVar = 0.0f;
            }
        } else {
            tailVar = -1.2F + limbSwingAmount * 2.3f;
            if (tailVar > 0.95f) {
                tailVar = 0.95f;
            }
        }
        // A nonzero field_110278_bp sets a yaw wag from tick count and overrides the lift with 0,
        // or 0.8 for deer tails; the dragon tail holder turns on y and z by a third of the wag.
        if (waggingTailFlag) {
            final float wagAngle = MathHelper.func_76134_b(tickCountWithPartial * 0.7F);
            this.tailBase.field_78796_g = wagAngle;
            tailVar = 0.0F;
            if (BodyTypeTraits.hasDeerTail(entityUnicorn)) {
                tailVar = 0.8F;
            }
            this.kirinTail.field_78796_g = wagAngle / 3.0F;
            this.kirinTail.field_78808_h = -wagAngle / 3.0F;
        } else {
            this.tailBase.field_78796_g = 0.0f;
            this.kirinTail.field_78796_g = 0.0f;
            this.kirinTail.field_78808_h = 0.0f;
        }
        // Middle and tip pieces take the base's pivot and yaw, so the three boxes pivot together
        // and differ only by their box offsets and the tip's extra bend.
        this.tailMiddle.field_78796_g = this.tailBase.field_78796_g;
        this.tailTip.field_78796_g = this.tailBase.field_78796_g;
        this.tailMiddle.field_78797_d = this.tailBase.field_78797_d;
        this.tailTip.field_78797_d = this.tailBase.field_78797_d;
        this.tailMiddle.field_78798_e = this.tailBase.field_78798_e;
        this.tailTip.field_78798_e = this.tailBase.field_78798_e;
        this.tailBase.field_78795_f = tailVar;
        this.tailMiddle.field_78795_f = tailVar;
        this.tailTip.field_78795_f = -0.2618F + tailVar;
        // Deer tail pieces follow the horse tail base's pivot and yaw, with the deer base turning
        // only 0.8 as far.
        this.deerTailBase.field_78796_g = this.tailBase.field_78796_g * 0.8f;
        this.deerTailMiddle.field_78796_g = this.tailBase.field_78796_g;
        this.deerTailTip.field_78796_g = this.tailBase.field_78796_g;
        this.deerTailMiddle.field_78797_d = this.tailBase.field_78797_d;
        this.deerTailBase.field_78797_d = this.tailBase.field_78797_d;
        this.deerTailTip.field_78797_d = this.tailBase.field_78797_d;
        this.deerTailBase.field_78798_e = this.tailBase.field_78798_e;
        this.deerTailMiddle.field_78798_e = this.tailBase.field_78798_e;
        this.deerTailTip.field_78798_e = this.tailBase.field_78798_e;
        this.deerTailBase.field_78795_f = tailVar;
        this.deerTailMiddle.field_78795_f = tailVar;
        this.deerTailTip.field_78795_f = -0.2618F + tailVar;
    }
}
