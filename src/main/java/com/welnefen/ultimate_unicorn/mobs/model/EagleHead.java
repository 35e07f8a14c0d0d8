/*
 * Builds and poses a bird-like head for ModelMagicalHorse. The constructor creates each box part
 * and uses func_78792_a to chain them into one tree rooted at neck, so render only hands neck the
 * matrix stack and buffer. Before drawing, updatePartVisibility decides for the given entity which
 * horn, wand tip, stub, antler or held item is shown. The set*Values methods then rewrite the
 * neck, neck2, head and beakJaw angles from the entity's rearing or grass-eating amount. The
 * charging and eating poses use the constructor's resting angles as the base that the grass-eating
 * amount is added to.
 */
package com.welnefen.ultimate_unicorn.mobs.model;

import com.welnefen.ultimate_unicorn.items.ItemHelper;
import com.welnefen.ultimate_unicorn.items.ItemWandOfCallLightning;
import com.welnefen.ultimate_unicorn.items.ItemWandOfFireball;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Part fields are package-private or protected state that updatePartVisibility and the pose
 * methods overwrite on every call, so their values always reflect the entity handled most
 * recently.
 */
class EagleHead {
	
	/**
	 * Typed as Model although the constructor receives a ModelMagicalHorse; every part below is
	 * created against it.
	 */
	Model parent;

	
	AugmentedModelRenderer neck;
	AugmentedModelRenderer neck2;
	AugmentedModelRenderer head;
	AugmentedModelRenderer lowerHead;
	
	AugmentedModelRenderer brow;
	AugmentedModelRenderer earTipLeft;
	AugmentedModelRenderer earTipRight;
	
	AugmentedModelRenderer littlePlume1;
	AugmentedModelRenderer littlePlume2;
	
	AugmentedModelRenderer beakTop;
	AugmentedModelRenderer beakTop2;
	AugmentedModelRenderer beakTip;
	AugmentedModelRenderer beakTip2;
	AugmentedModelRenderer beakJaw;
	
	/**
	 * The horn variants are alternatives: when the horn branch runs, updatePartVisibility shows
	 * exactly one of horn, hornStub or wandHorn.
	 */
	protected AugmentedModelRenderer horn;
	protected AugmentedModelRenderer hornStub;
	protected AugmentedModelRenderer leftAntler;
	protected AugmentedModelRenderer leftAntlerStub;
	protected AugmentedModelRenderer rightAntlerStub;
	protected AugmentedModelRenderer leftAntlerA;
	protected AugmentedModelRenderer[] leftAntlerParts;
	protected AugmentedModelRenderer rightAntler;
	protected AugmentedModelRenderer rightAntlerA;
	protected AugmentedModelRenderer[] rightAntlerParts;
	
	/**
	 * Hangs under both horn and wandHorn, and shows the entity's carried item when
	 * updatePartVisibility enables it.
	 */
	protected ItemModelRenderer item;
	protected AugmentedModelRenderer wandHorn;
	protected AugmentedModelRenderer wandHornTop;
	protected AugmentedModelRenderer wandHornTop2;
	protected AugmentedModelRenderer wandHornTop3;
	protected AugmentedModelRenderer wandHornTop4;
	
	AugmentedModelRenderer[] bigPlumes = new AugmentedModelRenderer[9];

	/**
	 * Each part is given its box and placement before it is chained, and the chaining happens only
	 * after all parts exist. The angles the pose methods later treat as the rest pose (0.2617941,
	 * 0.69811755, -0.087264694) are first set here, both in field_78795_f and through setRotation.
	 */
	EagleHead(ModelMagicalHorse parent) {
		super();
		this.parent = parent;
		

		lowerHead = new AugmentedModelRenderer(parent, 195, 228, "lowerHead");
		lowerHead.func_228300_a_(0F, 0F, 0F, 6, 3, 7);
		lowerHead.func_78793_a(-3F, 0F, -7F+-0.8F);
		
		beakTip = new AugmentedModelRenderer(parent, 235, 248, "beakTip");
		beakTip.func_228300_a_(0F, 0F, 0F, 2, 3, 2);
		beakTip.func_78793_a(-1F, -2.5F, -7F+-1.299999981F);
		
		neck = new AugmentedModelRenderer(parent, 224, 202, "neck");
		neck.func_228300_a_(0F, -14F, -4F, 8, 12, 8);
		neck.func_78793_a(-4F, 9.0F, -7F);
		neck.field_78795_f = 0.2617941f;
		neck.setRotation( 0.2617941f, 0f, 0f);
		
		
	
		beakTop = new AugmentedModelRenderer(parent, 202, 198, "beakTop");
		beakTop.func_228300_a_(-2.5F, -2.5F, -7F, 5, 2, 9);
		beakTop.func_78793_a(0F, 0.8F, -8F);
		
		neck2 = new AugmentedModelRenderer(parent, 231, 222, "neck2");
		neck2.func_228300_a_(0F, -8F, -6F, 6, 8, 6);
		neck2.func_78793_a(1.0F, -14F, 3.0F);
		neck2.field_78795_f = 0.69811755f;
		neck2.setRotation( 0.69811755f, 0f, 0f);
		
		head = new AugmentedModelRenderer(parent, 198, 213, "head");
		head.func_228300_a_(-4F, -4F, -9F, 8, 4, 10);
		head.func_78793_a(3.0F, -6F, -3.0F);
		head.field_78795_f = -0.087264694f;
		head.setRotation( -0.087264694f, 0f, 0f);
		
		beakTop2 = new AugmentedModelRenderer(parent, 238, 247, "beakTop2");
		beakTop2.func_228300_a_(0F, 0F, 0F, 2, 2, 7);
		beakTop2.func_78793_a(-1F, -3.7F, -7F-0.0F);
		
		brow = new AugmentedModelRenderer(parent, 211, 228, "brow");
		brow.func_228300_a_(-2.5F, -6F, -7F, 5, 2, 10);
		brow.func_78793_a(0F, 0.5F, 0F);
		
		beakJaw = new AugmentedModelRenderer(parent, 218, 248, "beakJaw");
		beakJaw.func_228300_a_(-2.5F, -2.5F, -7F, 4, 2, 6);
		beakJaw.func_78793_a(0.5F, 2.3F, -4.8F);
		

		earTipLeft = new AugmentedModelRenderer(parent, 248, 237, "earTipLeft");
		earTipLeft.func_228300_a_(0F, -4F, 0F, 2, 4, 1);
		earTipLeft.func_78793_a(1.0F, -5.0F, 2.5F);
		earTipLeft.field_78795_f = -0.5235882f;
		earTipLeft.setRotation( -0.5235882f, 0f, 0f);
		
		earTipRight = new AugmentedModelRenderer(parent, 248, 237, "earTipRight");
		earTipRight.func_228300_a_(0F, -4F, 0F, 2, 4, 1);
		earTipRight.func_78793_a(-3.0F, -5.0F, 2.5F);
		earTipRight.field_78795_f = -0.5235882f;
		earTipRight.setRotation( -0.5235882f, 0f, 0f);
		
		
		
		
		beakTip2 = new AugmentedModelRenderer(parent, 208, 252, "beak");
		beakTip2.func_228300_a_(0F, 0F, 0F, 2, 2, 2);
		

		
		
		
		
		
		
		neck.func_78792_a(neck2);
		neck2.func_78792_a(head);
		head.func_78792_a(brow);
		head.func_78792_a(lowerHead);
		head.func_78792_a(beakTop);

		
		beakTop.func_78792_a(beakTop2);
		beakTop.func_78792_a(beakTip);
		beakJaw.func_78792_a(beakTip2);
		head.func_78792_a(beakJaw);
		
		
		brow.func_78792_a(earTipLeft);
		brow.func_78792_a(earTipRight);
		// beakTip2 gets its placement only after it is chained under beakJaw, so its offset of
		// (-1.5, -2.8, -8) is measured from beakJaw.
		beakTip2.func_78793_a(-1.5F, -2.5F-0.3F, -8.0F);
		
		
		// horn and wandHorn share the placement (0, 4, -10), and item is also placed there, so the
		// item sits in the same spot whichever of the two is showing.
		horn = new AugmentedModelRenderer(parent, 68, 58, "horn");
		horn.func_228300_a_(-0.5F, -13F, 10F, 1, 8, 1);
		horn.func_78793_a(0.0F, 4.0F, -10.0F);
		horn.setRotation( 0.3490587771f, 0f, 0f);

		
		hornStub = new AugmentedModelRenderer(parent, 68, 58, "hornStub");
		hornStub.func_228300_a_(-0.5F, -13F, 2.5F, 1, 3, 1);
		hornStub.func_78793_a(0.0F, 5.0F, -1.0F);
		hornStub.setRotation( 0.5235987756f, 0f, 0f);
		
		// The four wandHornTop parts copy wandHorn's placement and 0.5235987756 angle, so their
		// boxes line up with the upper end of wandHorn's box, which spans y -19 to -10.
		wandHorn = new AugmentedModelRenderer(parent, 68, 58, "wandHorn");
		wandHorn.func_228300_a_(-1F, -19F, 4F, 2, 9, 2);
		wandHorn.func_78793_a(0.0F, 4.0F, -10.0F);
		wandHorn.setRotation( 0.5235987756f, 0f, 0f);
		
		item = new ItemModelRenderer(parent, 68, 58);
		item.func_78793_a(0.0F, 4.0F, -10.0F);
		// item is added under both horn parents. updatePartVisibility never shows horn and
		// wandHorn at once, so it appears with whichever one is visible.
		horn.func_78792_a(item);
		wandHorn.func_78792_a(item);
		
		wandHornTop = new AugmentedModelRenderer(parent, 68, 70, "wandHornTop");
		wandHornTop.func_228300_a_(-1.5F, -19.5F, 3.5F, 3, 3, 3);
		wandHornTop.func_78793_a(0.0F, 4.0F, -10.0F);
		wandHornTop.setRotation( 0.5235987756f, 0f, 0f);
		
		wandHornTop2 = new AugmentedModelRenderer(parent, 68, 76, "wandHornTop2");
		wandHornTop2.func_228300_a_(-1.5F, -19.5F, 3.5F, 3, 3, 3);
		wandHornTop2.func_78793_a(0.0F, 4.0F, -10.0F);
		wandHornTop2.setRotation( 0.5235987756f, 0f, 0f);
		
		
		wandHornTop3 = new AugmentedModelRenderer(parent, 68, 82, "wandHornTop3");
		wandHornTop3.func_228300_a_(-1F, -22.5F, 3.5F, 2, 4, 3);
		wandHornTop3.func_78793_a(0.0F, 4.0F, -10.0F);
		wandHornTop3.setRotation( 0.5235987756f, 0f, 0f);
		
		wandHornTop4 = new AugmentedModelRenderer(parent, 71,84, "wandHornTop4");
		wandHornTop4.func_228300_a_(-0.5F, -20.5F, 6.5F, 1, 1, 1);
		wandHornTop4.func_78793_a(0.0F, 4.0F, -10.0F);
		wandHornTop4.setRotation( 0.5235987756f, 0f, 0f);
		
		

		// No func_228300_a_ call is made here, so this part adds no box of its own. It only
		// carries the placement and rotation shared by the stub and the long piece chained under
		// it. rightAntler works the same way.
		leftAntler = new AugmentedModelRenderer(parent, 0, 0, "leftAntlerBlank");
		leftAntler.func_78793_a(0.9F, 4.0F, -3.3F);
		leftAntler.setRotation( 3.071717253f, 2.932093959f, 1.466046979f);
		
		leftAntlerStub = new AugmentedModelRenderer(parent, 72, 58, "leftAntlerStub");
		leftAntlerStub.func_228300_a_(2.6F, -12F, -1F, 1, 3, 1);
		leftAntlerStub.setRotation( 0F, 0f, 1f);
		leftAntler.func_78792_a(leftAntlerStub);
		
		
		leftAntlerA = new AugmentedModelRenderer(parent, 72, 58, "leftAntlerA");
		leftAntlerA.func_228300_a_(2.6F, -17.0F, -1F, 1, 8, 1);
		leftAntlerA.setRotation( 0F, 0f, 1f);
	
		
		leftAntler.func_78792_a(leftAntlerA);
		
		
		// Six slots, indices 0 to 5, are each filled in below.
		leftAntlerParts = new AugmentedModelRenderer[6];
		
		
		
		rightAntler = new AugmentedModelRenderer(parent, 0, 0, "rightAntlerBlank");
		rightAntler.func_78793_a(-2F, 4.0F, -3F);
		rightAntler.setRotation(0.523598844f, -0.087264694f, 0.2617941f);
		
		rightAntlerStub = new AugmentedModelRenderer(parent, 72, 58, "rightAntlerStub");
		rightAntlerStub.func_228300_a_(-3.6F, -12.2F, -1F, 1, 3, 1);
		rightAntlerStub.setRotation(-0.2617941f, 0.1570764538f, 0.4188705711f);
		
		
		rightAntler.func_78792_a(rightAntlerStub);
		
		rightAntlerA = new AugmentedModelRenderer(parent, 72, 58, "rightAntlerA");
		rightAntlerA.func_228300_a_(-3.6F, -17.0F, -1F, 1, 8, 1);
		rightAntlerA.setRotation(0.0f, 0f, 1f);
		
		// The values are written into the fields first and then passed back through setRotation,
		// so the fields and the applied rotation end up equal.
		rightAntlerA.field_78808_h = 0.5f;
		rightAntlerA.field_78795_f = -0.3f;
		 rightAntlerA.setRotation( rightAntlerA.field_78795_f, rightAntlerA.field_78796_g, rightAntlerA.field_78808_h);
		 
		
		rightAntler.func_78792_a(rightAntlerA);
		
		rightAntlerParts = new AugmentedModelRenderer[6];
		
		
		

		// Each tine stores its angles in the fields and then passes them to setRotation. The
		// right-side z angles are the left-side ones negated: index 0 is -0.5 on the left and 0.5
		// on the right, index 5 is 0.6 and -0.6. Indices 2 and 4 on both sides also take x angle
		// 2.3.
		leftAntlerParts[0] = new AugmentedModelRenderer(parent, 76, 58, "leftAntlerParts0");
		leftAntlerParts[0].func_78793_a(0.89F, -16.0F, -1F);
		leftAntlerParts[0].func_228300_a_(0F, 0F, 0F, 1, 4, 1);
		leftAntlerParts[0].field_78808_h = -0.5f;
		leftAntlerParts[0].setRotation( leftAntlerParts[0].field_78795_f, leftAntlerParts[0].field_78796_g, leftAntlerParts[0].field_78808_h);
		leftAntlerA.func_78792_a(leftAntlerParts[0]);
		

		leftAntlerParts[1] = new AugmentedModelRenderer(parent, 80, 58, "leftAntlerParts1");
		leftAntlerParts[1].func_78793_a(0.75F, -20.05F, -1F);
		leftAntlerParts[1].func_228300_a_(0F, 0F, 0F, 1, 4, 1);
		leftAntlerParts[1].field_78808_h = 0.0f;
		leftAntlerParts[1].setRotation( leftAntlerParts[1].field_78795_f, leftAntlerParts[1].field_78796_g, leftAntlerParts[1].field_78808_h);
		leftAntlerA.func_78792_a(leftAntlerParts[1]);
		
		leftAntlerParts[2] = new AugmentedModelRenderer(parent, 84, 58, "leftAntlerParts2");
		leftAntlerParts[2].func_78793_a(2.75F, -13.05F, -0.2F);
		leftAntlerParts[2].func_228300_a_(0F, 0F, 0F, 1, 4, 1);
		leftAntlerParts[2].field_78808_h = -0.3f;
		leftAntlerParts[2].field_78795_f = 2.3f;
		leftAntlerParts[2].setRotation( leftAntlerParts[2].field_78795_f, leftAntlerParts[2].field_78796_g, leftAntlerParts[2].field_78808_h);
		leftAntlerA.func_78792_a(leftAntlerParts[2]);
		
		leftAntlerParts[3] = new AugmentedModelRenderer(parent, 88, 58, "leftAntlerParts3");
		leftAntlerParts[3].func_78793_a(2.05F, -19.65F, 1.7F);
		leftAntlerParts[3].func_228300_a_(0F, 0F, 0F, 1, 4, 1);
		leftAntlerParts[3].field_78808_h = 0.0f;
		leftAntlerParts[3].setRotation( leftAntlerParts[3].field_78795_f, leftAntlerParts[3].field_78796_g, leftAntlerParts[3].field_78808_h);
		leftAntlerA.func_78792_a(leftAntlerParts[3]);
		
		leftAntlerParts[4] = new AugmentedModelRenderer(parent, 92, 58, "leftAntlerParts4");
		leftAntlerParts[4].func_78793_a(1.4F, -15.85F, 2.6F);

		leftAntlerParts[4].func_228300_a_(0F, 0F, 0F, 1, 3, 1);
		leftAntlerParts[4].field_78808_h = 0.5f;
		leftAntlerParts[4].field_78795_f = 2.3f;
		leftAntlerParts[4].setRotation( leftAntlerParts[4].field_78795_f, leftAntlerParts[4].field_78796_g, leftAntlerParts[4].field_78808_h);
		leftAntlerA.func_78792_a(leftAntlerParts[4]);
		
		leftAntlerParts[5] = new AugmentedModelRenderer(parent, 96, 58, "leftAntlerParts5");
		leftAntlerParts[5].func_78793_a(3.95F, -20.05F, 3.9F);
		leftAntlerParts[5].func_228300_a_(0F, 0F, 0F, 1, 3, 1);
		leftAntlerParts[5].field_78808_h = 0.6f;
		
		leftAntlerParts[5].setRotation( leftAntlerParts[5].field_78795_f, leftAntlerParts[5].field_78796_g, leftAntlerParts[5].field_78808_h);
		leftAntlerA.func_78792_a(leftAntlerParts[5]);
		
		
		
		
		
		rightAntlerParts[0] = new AugmentedModelRenderer(parent, 76, 58, "rightAntlerParts0");
		rightAntlerParts[0].func_78793_a(-1.51F, -16.5F, -1F);
		rightAntlerParts[0].func_228300_a_(0F, 0F, 0F, 1, 4, 1);
		rightAntlerParts[0].field_78808_h = 0.5f;
		rightAntlerParts[0].setRotation( rightAntlerParts[0].field_78795_f, rightAntlerParts[0].field_78796_g, rightAntlerParts[0].field_78808_h);
		rightAntlerA.func_78792_a(rightAntlerParts[0]);
		
		rightAntlerParts[1] = new AugmentedModelRenderer(parent, 80, 58, "rightAntlerPart1");
		rightAntlerParts[1].func_78793_a(-1.55F, -20.05F, -1F);
		rightAntlerParts[1].func_228300_a_(0F, 0F, 0F, 1, 4, 1);
		rightAntlerParts[1].field_78808_h = 0.0f;
		rightAntlerParts[1].setRotation( rightAntlerParts[1].field_78795_f, rightAntlerParts[1].field_78796_g, rightAntlerParts[1].field_78808_h);
		rightAntlerA.func_78792_a(rightAntlerParts[1]);
		
		rightAntlerParts[2] = new AugmentedModelRenderer(parent, 84, 58, "rightAntlerParts2");
		rightAntlerParts[2].func_78793_a(-3.55F, -13.05F, -0.2F);
		rightAntlerParts[2].func_228300_a_(0F, 0F, 0F, 1, 4, 1);
		rightAntlerParts[2].field_78795_f = 2.3f;
		rightAntlerParts[2].field_78808_h = 0.3f;
		rightAntlerParts[2].setRotation( rightAntlerParts[2].field_78795_f, rightAntlerParts[2].field_78796_g, rightAntlerParts[2].field_78808_h);
		rightAntlerA.func_78792_a(rightAntlerParts[2]);
		
		rightAntlerParts[3] = new AugmentedModelRenderer(parent, 88, 58, "rightAntlerParts3");
		rightAntlerParts[3].func_78793_a(-2.85F, -19.65F, 1.7F);
		rightAntlerParts[3].func_228300_a_(0F, 0F, 0F, 1, 4, 1);
		rightAntlerParts[3].field_78808_h = 0.0f;
		rightAntlerParts[3].setRotation( rightAntlerParts[3].field_78795_f, rightAntlerParts[3].field_78796_g, rightAntlerParts[3].field_78808_h);
		rightAntlerA.func_78792_a(rightAntlerParts[3]);
		
		rightAntlerParts[4] = new AugmentedModelRenderer(parent, 92, 58, "rightAntlerParts4");
		rightAntlerParts[4].func_78793_a(-2.2F, -15.85F, 2.6F);
		rightAntlerParts[4].field_78795_f = 2.3f;
		rightAntlerParts[4].func_228300_a_(0F, 0F, 0F, 1, 3, 1);
		rightAntlerParts[4].field_78808_h = -0.5f;
		rightAntlerParts[4].setRotation( rightAntlerParts[4].field_78795_f, rightAntlerParts[4].field_78796_g, rightAntlerParts[4].field_78808_h);
		rightAntlerA.func_78792_a(rightAntlerParts[4]);
		
		rightAntlerParts[5] = new AugmentedModelRenderer(parent, 96, 58, "rightAntlerParts5");
		rightAntlerParts[5].func_78793_a(-4.75F, -20.05F, 3.9F);
		rightAntlerParts[5].func_228300_a_(0F, 0F, 0F, 1, 3, 1);
		rightAntlerParts[5].field_78808_h = -0.6f;
		rightAntlerParts[5].setRotation( rightAntlerParts[5].field_78795_f, rightAntlerParts[5].field_78796_g, rightAntlerParts[5].field_78808_h);
		
		rightAntlerA.func_78792_a(rightAntlerParts[5]);
		
		
		
		
		
		// Horns, wand pieces and both antler pivots hang under head, so the head angle changes
		// made by the eating and charging poses carry them along.
		head.func_78792_a(horn);
		head.func_78792_a(hornStub);
		head.func_78792_a(wandHorn);
		head.func_78792_a(wandHornTop);
		head.func_78792_a(wandHornTop2);
		head.func_78792_a(wandHornTop3);
		head.func_78792_a(wandHornTop4);
		head.func_78792_a(rightAntler);
		head.func_78792_a(leftAntler);
		
	}
	

		
	
	/**
	 * Rebuilds the neck placement and angle from scratch on each call, so repeated calls in one
	 * frame do not add up.
	 */
	public void setRearingValues(EntityMagicalHorse entityUnicorn, float limbSwing, float limbSwingAmount,
			float partialTicks){

		float rearingAmountPartial = entityUnicorn.func_110223_p(partialTicks);
		
		// The rearing amount slides the neck from its resting spot toward the origin. At 0 it sits
		// at (-4, 9, -7), at 0.5 at (-4, 4.5, -3.5), and at 1 at (-4, 0, 0).
		neck.func_78793_a( -4.0F, 9.0F - (rearingAmountPartial * 9.0F), -7.0F + (rearingAmountPartial * 7.0F));
		// The angle is reset to the base before the optional 0.5 is added; otherwise the extra
		// tilt would build up on every frame in which func_184207_aI stays true.
		neck.field_78795_f = 0.2617941f;
		if(entityUnicorn.func_184207_aI())
			neck.field_78795_f += 0.5f;
		
		neck.setRotation( neck.field_78795_f, 0f, 0f);
		
	}
	
	/**
	 * Hides every optional part first, so nothing shown for an earlier entity stays visible unless
	 * this call turns it on again.
	 */
	public void updatePartVisibility(EntityMagicalHorse entityUnicorn){
		// isAdult is simply the negation of func_70631_g_. It selects stubs versus full horns and
		// antlers below.
		boolean isAdult = !entityUnicorn.func_70631_g_();
		wandHornTop.setVisible(false);
		wandHornTop.setVisible(false);
		wandHornTop2.setVisible(false);
		wandHornTop3.setVisible(false);
		wandHornTop4.setVisible(false);

		item.field_78806_j = false;
		wandHorn.setVisible(false);
		horn.setVisible(false);
		hornStub.setVisible(false);
		leftAntler.setVisible(false);
		rightAntler.setVisible(false);

		// Only the long pieces and stubs are toggled here. The blank antler pivots stay hidden
		// until the final check below shows them for the same hasAntlers condition.
		if (entityUnicorn.hasAntlers()) {
			
			if (isAdult) {
				leftAntlerA.setVisible(true);
				rightAntlerA.setVisible(true);
				leftAntlerStub.setVisible(false);
				rightAntlerStub.setVisible(false);
			} else {
				leftAntlerA.setVisible(false);
				leftAntlerStub.setVisible(true);
				rightAntlerStub.setVisible(true);
				rightAntlerA.setVisible(false);
			}
		}

		// A worn slotted helm enters this branch even when hasHorn is false, because the helm
		// supplies its own wand horn.
		if (entityUnicorn.hasHorn() || entityUnicorn.isWearingSlottedHelm()) {
			// Both a nonzero horn slot and a non-null item are required before getItem's result is
			// dereferenced. Otherwise the item part is cleared in the else branch.
			if (entityUnicorn.getHornSlot() != 0 && (entityUnicorn.getItem() != null)) {
				
				ItemEntity itemEntity = entityUnicorn.getItem();

				// With a wand and a helm, the tip shape is chosen by wand class:
				// ItemWandOfCallLightning shows wandHornTop, ItemWandOfFireball shows
				// wandHornTop2, and any other wand shows wandHornTop3 and wandHornTop4 together.
				// The item part keeps field_78806_j false and loses its renderer.
				if (ItemHelper.isWand(itemEntity.func_92059_d().func_77973_b())  && entityUnicorn.isWearingSlottedHelm()){
					
					if(itemEntity.func_92059_d().func_77973_b() instanceof ItemWandOfCallLightning)
						wandHornTop.setVisible(true);
					else if(itemEntity.func_92059_d().func_77973_b() instanceof ItemWandOfFireball)
						wandHornTop2.setVisible(true);
					else{
						wandHornTop3.setVisible(true);
						wandHornTop4.setVisible(true);
					}
					
					item.setRender(null);
					
				}
				else{
				
					// The renderer is fetched fresh on each call from the client's Minecraft
					// instance for this particular ItemEntity.
					EntityRenderer itemRenderer = Minecraft.func_71410_x().func_175598_ae().func_78713_a(itemEntity);
					
					// This is the only place that sets field_78806_j to true. An item that cannot
					// go on a horn is still hidden unless a slotted helm is worn.
					if (ItemHelper.canGoOnHorn(itemEntity.func_92059_d().func_77973_b()) || entityUnicorn.isWearingSlottedHelm()) {
		
						item.setEi(itemEntity);
						item.setRender(itemRenderer);
						item.field_78806_j = true;
		
					} else {
						item.setRender(null);
					}
				}
			} else {
		
				// Clears both the entity and the renderer so the item part keeps no reference to
				// an item the horse no longer carries.
				item.setEi(null);
				item.setRender(null);
			}
			
			// The helm takes priority over age. For example, a young horse wearing a slotted helm
			// shows wandHorn, not hornStub, while an adult without a helm shows horn.
			if (entityUnicorn.isWearingSlottedHelm()) {
				wandHorn.setVisible(true);
			} else if (!isAdult) {
				hornStub.setVisible(true);
			} else {
				horn.setVisible(true);
			}
		}
			
		if (entityUnicorn.hasAntlers()) {
			leftAntler.setVisible(true);
			rightAntler.setVisible(true);

		}
	}
	
	/**
	 * Poses the neck, neck2 and head using the grass-eating amount. limbSwing, limbSwingAmount and
	 * the rearing amount are not read.
	 */
	public void setChargingValues(EntityMagicalHorse entityUnicorn, float limbSwing, float limbSwingAmount,
			float partialTicks){

		
		float grassEatingAmountPartial = entityUnicorn.func_110258_o(partialTicks);

		if(entityUnicorn.func_184207_aI())
			neck.field_78795_f += 0.5f;
		
		// At a grass-eating amount of 1, the neck angle becomes 1.3617941, neck2 becomes
		// 0.39811755 and head becomes -0.187264694. At 0 all three return to their constructor
		// values.
		neck.setRotation( (0.2617941f) + (1.1f * grassEatingAmountPartial), 0f, 0f);
		neck2.setRotation( (0.69811755f) - (0.3f * grassEatingAmountPartial), 0f, 0f);
		head.setRotation( (-0.087264694f) - (0.1f * grassEatingAmountPartial), 0f, 0f);

		// The jaw is forced shut because this pose never opens it.
		beakJaw.setRotation(0f, 0f, 0f);
		
	}
	
	public void setEatingValues(EntityMagicalHorse entityUnicorn, float limbSwing, float limbSwingAmount,
			float partialTicks){

		float grassEatingAmountPartial = entityUnicorn.func_110258_o(partialTicks);
		// Interpolates the animation time between the previous and current tick. For example,
		// prevFishTailAnimTime 2, fishTailAnimTime 3 and partialTicks 0.25 give 2.25.
		float animTime = entityUnicorn.prevFishTailAnimTime + (entityUnicorn.fishTailAnimTime - entityUnicorn.prevFishTailAnimTime) * partialTicks;
		


		// The same grass-eating tilt as charging, plus two MathHelper terms scaled by 0.1 and 0.02
		// that vary with animTime. At an amount of 1, the base before those terms is 1.3617941.
		neck.setRotation( 0.2617941f + 1.1f * grassEatingAmountPartial
				+ MathHelper.func_76126_a(animTime * 20.0F) * 0.1F
				- MathHelper.func_76134_b(animTime * 2.3F) * 0.02F
				, 0f, 0f);
		
		neck2.setRotation( 0.69811755f - (0.3f * grassEatingAmountPartial), 0f, 0f);
		
		// The head dips six times further than in charging. At an amount of 1 its angle is
		// -0.687264694, compared with -0.187264694 there.
		head.setRotation( -0.087264694f - (0.6f * grassEatingAmountPartial), 0f, 0f);
		
		
		// The jaw only moves once the eating amount is above 0.9. When the MathHelper value is 1
		// the angle is 0, and when it is -1 the angle is 0.4.
		if(grassEatingAmountPartial > 0.9f){

			beakJaw.setRotation(0.2F - MathHelper.func_76134_b(animTime * 20.0F) * 0.2f, 0f, 0f);
		}
		else{

			// Resets the jaw so an angle left over from an earlier eating frame does not persist.
			beakJaw.setRotation(0.0f, 0f, 0f);

		}

	}
	
	
	public void setItchingValues(EntityMagicalHorse entity, float limbSwing, float limbSwingAmount,
			float partialTicks){

		
	}
	
	
	public void setLookingValues(EntityMagicalHorse entity, float limbSwing, float limbSwingAmount,
			float partialTicks){

		
	}
	
	public void setBiteValues(EntityMagicalHorse entity, float limbSwing, float limbSwingAmount,
			float partialTicks){

		
	}



	/**
	 * Passes the matrix stack, buffer, light and overlay to neck alone, so a part is drawn only if
	 * it was chained into neck's tree in the constructor.
	 */
	public void render(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn){
		
		neck.func_228308_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn);
		
	}
	
	
}
