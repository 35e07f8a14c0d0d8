/*
 * Builds one lion-style leg for ModelMagicalHorse as a chain of boxes: leg, shin, foot and three
 * toes. Each part is hung under the previous one with func_78792_a, so they move together. Every
 * part samples the texture from 0, 0, and only the leg's rotation point depends on the left and
 * front flags.
 */
package com.welnefen.ultimate_unicorn.mobs.model;

import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;

class LionLeg {
	boolean left;
	boolean front;
	Model parent;
	ModelRenderer leg;
	ModelRenderer shin;
	ModelRenderer foot;
	ModelRenderer toeA;
	ModelRenderer toeB;
	ModelRenderer toeC;
	
	LionLeg(ModelMagicalHorse parent, boolean left, boolean front)
	{
		this.parent = parent;
		this.left = left;
		this.front = front;
		this.toeA = new ModelRenderer(parent, 0, 0);
		this.toeA .func_228300_a_(0.0F, 2.0F, -2.0F, 2, 2, 2);
		this.toeA .func_78793_a(2.8F, -3.0F, -7.3F);
		parent.setBoxRotation(this.toeA , -0.34905878F, -0.34905878F, 0.0F);
		this.foot = new ModelRenderer(parent, 0, 0);
		this.foot.func_228300_a_(0.0F, -1.5F, -8.0F, 3, 3, 8);
		this.foot.func_78793_a(0.5F, 7.0F, 3.0F);
		parent.setBoxRotation(this.foot, 0.0F, 0.0F, 0.0F);
		this.toeB = new ModelRenderer(parent, 0, 0);
		this.toeB.func_228300_a_(0.0F, 2.0F, -2.0F, 2, 2, 2);
		this.toeB.func_78793_a(1.0F, -3.0F, -7.8F);
		parent.setBoxRotation(this.toeB, -0.34905878F, 0.0F, 0.0F);
		this.leg = new ModelRenderer(parent, 0, 0);
		this.leg.func_228300_a_(0.0F, 0.0F, 0.0F, 4, 11, 6);
		this.leg.func_78793_a(3.1F, 4.0F, 7.0F);
		parent.setBoxRotation(this.leg, -0.34905878F, 0.0F, 0.0F);
		this.shin = new ModelRenderer(parent, 0, 0);
		this.shin.func_228300_a_(0.0F, 0.0F, 0.0F, 4, 8, 4);
		this.shin.func_78793_a(0.0F, 11.0F, 1.0F);
		// The angles are radians: -0.34905878 is about -20 degrees and 0.69811755 about 40. The
		// leg tilts -20 about X, and the shin, as its child, adds 40, ending about 20 degrees the
		// other way. The unrotated foot follows it, and the toes' -20 brings them back level.
		parent.setBoxRotation(this.shin, 0.69811755F, 0.0F, 0.0F);
		this.toeC = new ModelRenderer(parent, 0, 0);
		this.toeC.func_228300_a_(0.0F, 2.0F, -2.0F, 2, 2, 2);
		this.toeC.func_78793_a(-0.5F, -3.0F, -6.4F);
		parent.setBoxRotation(this.toeC, -0.34905878F, 0.5235882F, 0.0F);
		
		// This replaces the rotation point set above. With the 4-wide box, left legs span x 3.1 to
		// 7.1 and right legs span -7.1 to -3.1, a mirror pair; front legs sit at z -4 and back
		// legs at z 7.
		if (left) {
			if (front) {
				this.leg.func_78793_a(3.1F, 4.0F, -4.0F);
			} else {
				this.leg.func_78793_a(3.1F, 4.0F, 7.0F);
			}
		} else {
			if (front) {
				this.leg.func_78793_a(-7.1F, 4.0F, -4.0F);
			} else {
				this.leg.func_78793_a(-7.1F, 4.0F, 7.0F);
			}
		}
		
		this.leg.func_78792_a(this.shin);
		this.shin.func_78792_a(this.foot);
		this.foot.func_78792_a(this.toeA);
		this.foot.func_78792_a(this.toeB);
		this.foot.func_78792_a(this.toeC);
	}
	
}
