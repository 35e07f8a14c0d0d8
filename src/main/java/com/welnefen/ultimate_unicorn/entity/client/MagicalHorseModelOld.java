/*
 * Defines a horse-shaped hierarchical model. createBodyLayer builds a part tree with "Body" as its
 * single top-level part, carrying the tail, legs, chests, saddle and a neck, with the head and its
 * tack under the neck. The constructor reads Body and the nested Neck and Head back out of the
 * baked root by those names. Each setup call resets every part and then sets only the head's two
 * angle fields from the yaw and pitch inputs. Rendering draws Body, which carries every other part
 * as a descendant.
 */
package com.welnefen.ultimate_unicorn.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class MagicalHorseModelOld<T extends Entity> extends HierarchicalModel<T> {
	/**
	 * Returned by m_142109_ and the only part rendered directly, so it must stay the ancestor of
	 * every other part.
	 */
	private final ModelPart Body;
	/**
	 * Cached here so applyHeadRotation can set its angles without looking it up again on each
	 * frame.
	 */
	private final ModelPart head;
	/**
	 * The lookups need the exact names "Body", "Neck" and "Head" and the nesting Body, then Neck,
	 * then Head built in createBodyLayer; renaming or re-parenting any of them there breaks the
	 * lookup here.
	 */
	public MagicalHorseModelOld(ModelPart root) {
		this.Body = root.m_171324_("Body");
		this.head = Body.m_171324_("Neck").m_171324_("Head");
	}

	/**
	 * Every part reaches partdefinition only through Body, so Body is the one top-level part that
	 * the constructor and m_7695_ rely on.
	 */
	public static LayerDefinition createBodyLayer(){
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_()
				.m_171514_(0, 34).m_171488_(-5.0F, -8.0F, -20.0F, 10.0F, 10.0F, 24.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 11.0F, 9.0F));

		// Tail has an empty cube list of its own; its three named children carry the boxes, each
		// posed at the same origin and differing only in the fourth pose value (-1.6581, -1.4835,
		// -1.309).
		PartDefinition Tail = Body.m_171599_("Tail", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, -7.0F, 2.0F, 0.4363F, 0.0F, 0.0F));

		Tail.m_171599_("tailTip_r1", CubeListBuilder.m_171558_().m_171514_(24, 3).m_171488_(-1.5F, -4.5F, 9.6F, 3.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.6581F, 0.0F, 0.0F));

		Tail.m_171599_("tailMiddle_r1", CubeListBuilder.m_171558_().m_171514_(38, 7).m_171488_(-1.5F, -2.8F, 3.2F, 3.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.4835F, 0.0F, 0.0F));

		Tail.m_171599_("tailBase_r1", CubeListBuilder.m_171558_().m_171514_(44, 0).m_171488_(-1.0F, -2.0F, 1.0F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.309F, 0.0F, 0.0F));

		// Each leg is three stacked boxes. The pairs differ in the sign of the first pose value (3
		// or -3); the front pair uses -18 as the third value and the back pair 0. Left parts wrap
		// their first box between m_171480_() and m_171555_(false) while right parts do not, so
		// keep that pairing when adding paired parts.
		Body.m_171599_("backLeftLeg", CubeListBuilder.m_171558_()
				.m_171514_(78, 29).m_171480_().m_171488_(-1.9F, -6.0F, -1.5F, 4.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(78, 43).m_171488_(-1.5F, 3.0F, -0.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(78, 51).m_171488_(-1.9F, 8.0F, -1.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(3.0F, 2.0F, 0.0F));

		Body.m_171599_("backRightLeg", CubeListBuilder.m_171558_()
				.m_171514_(96, 29).m_171488_(-2.1F, -6.0F, -1.5F, 4.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(96, 43).m_171488_(-1.5F, 3.0F, -0.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(96, 51).m_171488_(-1.9F, 8.0F, -1.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-3.0F, 2.0F, 0.0F));

		Body.m_171599_("frontLeftLeg", CubeListBuilder.m_171558_()
				.m_171514_(44, 29).m_171480_().m_171488_(-0.9F, -5.0F, -2.1F, 3.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(44, 41).m_171488_(-0.9F, 3.0F, -1.6F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(44, 51).m_171488_(-1.4F, 8.0F, -2.1F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(3.0F, 2.0F, -18.0F));

		Body.m_171599_("frontRightLeg", CubeListBuilder.m_171558_()
				.m_171514_(60, 29).m_171488_(-2.1F, -5.0F, -2.1F, 3.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(60, 41).m_171488_(-2.1F, 3.0F, -1.6F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(60, 51).m_171488_(-2.6F, 8.0F, -2.1F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-3.0F, 2.0F, -18.0F));

		// Head must stay a direct child of Neck, because the constructor reaches Head only through
		// Neck.
		PartDefinition Neck = Body.m_171599_("Neck", CubeListBuilder.m_171558_()
				.m_171514_(0, 12).m_171488_(-2.0F, -13.0F, -3.0F, 4.0F, 14.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.0F, -17.0F, 0.5236F, 0.0F, 0.0F));

		PartDefinition Head = Neck.m_171599_("Head", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171488_(-2.5F, -5.0F, 0.0F, 5.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -11.0F, -3.0F));

		Head.m_171599_("Muzzle", CubeListBuilder.m_171558_()
				.m_171514_(24, 18).m_171488_(-2.0F, -3.0F, -6.0F, 4.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(24, 27).m_171488_(-2.0F, 0.0F, -5.0F, 4.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// EarL and EarR, like MuleEarL and MuleEarR below, share the pose values (0, 11, 3). Each
		// pair differs only in the sign of the last pose value and in the first box coordinate.
		Head.m_171599_("EarL", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171480_().m_171488_(-0.5F, -18.0F, 2.99F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 11.0F, 3.0F, 0.0F, 0.0F, 0.0873F));

		Head.m_171599_("EarR", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171488_(-1.5F, -18.0F, 2.99F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 11.0F, 3.0F, 0.0F, 0.0F, -0.0873F));

		Head.m_171599_("MuleEarL", CubeListBuilder.m_171558_()
				.m_171514_(0, 12).m_171480_().m_171488_(-3.0F, -22.0F, 2.99F, 2.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 11.0F, 3.0F, 0.0F, 0.0F, 0.2618F));

		Head.m_171599_("MuleEarR", CubeListBuilder.m_171558_()
				.m_171514_(0, 12).m_171488_(1.0F, -22.0F, 2.99F, 2.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 11.0F, 3.0F, 0.0F, 0.0F, -0.2618F));

		Head.m_171599_("ReinsL", CubeListBuilder.m_171558_()
				.m_171514_(44, 5).m_171488_(1.1F, -1.5F, 2.5F, 0.0F, 3.0F, 16.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(2.0F, -2.5F, -2.5F, -0.6109F, 0.0F, 0.0F));

		Head.m_171599_("ReinsR", CubeListBuilder.m_171558_()
				.m_171514_(44, 10).m_171488_(-0.1F, -1.5F, 1.5F, 0.0F, 3.0F, 16.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-3.0F, -2.5F, -2.5F, -0.6109F, 0.0F, 0.0F));

		// Bridle is the only part built with CubeDeformation(0.05F); every other box uses 0.0F.
		// BitL and BitR are its children, so they follow the Bridle pose.
		PartDefinition Bridle = Head.m_171599_("Bridle", CubeListBuilder.m_171558_()
				.m_171514_(80, 12).m_171488_(-2.5F, -16.0F, -8.0F, 5.0F, 5.0F, 12.0F, new CubeDeformation(0.05F)),
				PartPose.m_171419_(0.0F, 11.0F, 3.0F));

		Bridle.m_171599_("BitL", CubeListBuilder.m_171558_()
				.m_171514_(74, 13).m_171488_(1.1F, -14.1F, -5.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		Bridle.m_171599_("BitR", CubeListBuilder.m_171558_()
				.m_171514_(74, 13).m_171488_(-2.1F, -14.1F, -5.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Horn, like the ears, reins and bridle, is a child of Head, so it follows the angles
		// applyHeadRotation sets.
		Head.m_171599_("Horn", CubeListBuilder.m_171558_()
				.m_171514_(68, 59).m_171488_(-0.5F, -13.0F, 5.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Mane hangs from Neck rather than Head, so it does not follow the head angles.
		Neck.m_171599_("Mane", CubeListBuilder.m_171558_()
				.m_171514_(58, 0).m_171488_(-1.0F, -17.5F, 4.05F, 2.0F, 16.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The two chest parts mirror each other, with opposite signs in the first pose value and
		// in the fifth (1.5708 and -1.5708).
		Body.m_171599_("muleLeftChest", CubeListBuilder.m_171558_()
				.m_171514_(0, 47).m_171480_().m_171488_(-1.0F, 0.0F, 0.0F, 8.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(5.0F, -8.0F, 2.0F, 0.0F, 1.5708F, 0.0F));

		Body.m_171599_("muleRightChest", CubeListBuilder.m_171558_()
				.m_171514_(0, 47).m_171488_(-7.0F, 0.0F, 0.0F, 8.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-5.0F, -8.0F, 2.0F, 0.0F, -1.5708F, 0.0F));

		// The saddle's seven boxes are one part. Its third and seventh boxes share the offset pair
		// (80, 0).
		Body.m_171599_("Saddle", CubeListBuilder.m_171558_()
				.m_171514_(106, 9).m_171488_(-1.0F, -1.0F, -1.5F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(80, 9).m_171488_(-4.0F, -1.0F, 4.0F, 8.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(80, 0).m_171488_(-5.0F, 0.0F, -2.0F, 10.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(74, 0).m_171488_(4.1F, 7.0F, -1.5F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(74, 4).m_171488_(-5.1F, 7.0F, -1.5F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(70, 0).m_171488_(4.1F, 1.0F, -1.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(80, 0).m_171488_(-5.1F, 1.0F, -1.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -9.0F, -7.0F));
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// reset every part to its default pose before applying rotations
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The head angles come only from this call's inputs, so no pose carries over between
		// frames.
		this.applyHeadRotation(netHeadYaw, headPitch, ageInTicks);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing Body covers the whole tree, because every other part was added under Body or one
		// of its descendants.
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_142109_() {
		// Returns Body rather than the root given to the constructor, so the walk in m_6973_
		// starts from Body.
		return this.Body;
	}

	/**
	 * Yaw is passed through Mth.m_14036_ with the bounds -30 and 30, and pitch with -25 and 45,
	 * before both are converted from degrees. For example, a yaw of 20 gives 20 × π/180 ≈ 0.349,
	 * and a pitch of 45 gives ≈ 0.785.
	 */
	private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {
		pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0F, 30.0F);
		pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F);
		// Multiplying by π/180 turns degrees into radians; yaw goes into f_104204_ and pitch into
		// f_104203_ on the cached head part.
		this.head.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = (float)Math.PI / 180F * pHeadPitch;
	}
}
