/*
 * Builds one bird-style leg for ModelMagicalHorse as a chain of boxes: shin, foot top, claw and
 * four toes. Each box is sized with func_228300_a_, placed with func_78793_a, and some toes are
 * turned through the parent's setBoxRotation. Each part is then hung under the one before it with
 * func_78792_a, so the whole claw moves with the shin.
 */
package com.welnefen.ultimate_unicorn.mobs.model;

import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;

class BirdClaw {
	boolean left;
	boolean front;
	Model parent;
	ModelRenderer shin;
	ModelRenderer footTop;
	ModelRenderer claw;
	ModelRenderer toeA;
	ModelRenderer toeB;
	ModelRenderer toeC;
	ModelRenderer backToe;
	
	BirdClaw(ModelMagicalHorse parent, boolean left, boolean front)
	{
		this.parent = parent;
		this.left = left;
		this.front = front;
		
		this.shin = new ModelRenderer(parent, 108, 73);
		this.shin.func_228300_a_(-0.5F, 0.0F, -1.0F, 2, 2, 2);
		this.footTop = new ModelRenderer(parent, 120, 73);
		this.footTop.func_228300_a_(0.0F, 0, -0.5F, 1, 5, 1);
		// Only the shin's rotation point depends on the flags: left legs sit at x 4 and right legs
		// at x -4, front legs at z 11 and back legs at z 3. A front-left claw is therefore rooted
		// at (4, 16, 11).
		if (left) {
			if (front) {
				this.shin.func_78793_a(4.0F, 16.0F, 11.0F);
			} else {
				this.shin.func_78793_a(4.0F, 16.0F, 3.0F);
			}
		} else {
			if (front) {
				this.shin.func_78793_a(-4.0F, 16.0F, 11.0F);
			} else {
				this.shin.func_78793_a(-4.0F, 16.0F, 3.0F);
			}
		}
		this.claw = new ModelRenderer(parent, 127, 73);
		this.claw.func_228300_a_(-1.5F, 5.1F, -1.0F, 2, 3, 2);
		this.claw.func_78793_a(1.0F, 0.0f, 0.0F);
		this.toeA = new ModelRenderer(parent, 108, 66);
		this.toeA.func_228300_a_(-1.0F, 7.1F, -5.0F, 1, 1, 4);
		this.toeA.func_78793_a(0.0F, 0.0F, 0.0F);
		this.toeB = new ModelRenderer(parent, 120, 67);
		this.toeB.func_228300_a_(-0.1F, 7.1F, -3.3F, 1, 1, 3);
		this.toeB.func_78793_a(0.0F, 0.0F, 0.0F);
		// Angles are in radians: -1.2 turns this toe about 69 degrees round the Y axis, and toeC
		// turns 1.2 the other way, so the two splay apart; backToe turns by pi so it points
		// backwards.
		parent.setBoxRotation(this.toeB, 0, -1.2F, 0);
		this.toeC = new ModelRenderer(parent, 120, 67);
		this.toeC.func_228300_a_(-1.5F, 7.1F, -4.0F, 1, 1, 3);
		this.toeC.func_78793_a(0.0F, 0.0F, 0.0F);
		parent.setBoxRotation(this.toeC, 0, 1.2F, 0);
		this.backToe = new ModelRenderer(parent, 129, 68);
		this.backToe.func_228300_a_(0.0F, 7.1F, -3.0F, 1, 1, 2);
		this.backToe.func_78793_a(0.0F, 0.0F, 0.0F);
		parent.setBoxRotation(this.backToe, 0, (float)Math.PI, 0);
		
		this.shin.func_78792_a(this.footTop);
		this.footTop.func_78792_a(this.claw);
		this.claw.func_78792_a(this.toeA);
		this.claw.func_78792_a(this.toeB);
		this.claw.func_78792_a(this.toeC);
		this.claw.func_78792_a(this.backToe);
	}
	
}
