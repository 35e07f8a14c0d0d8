/*
 * Extends ModelRenderer with a public name string and two setters: setRotation writes three angles
 * into the inherited fields field_78795_f, field_78796_g and field_78808_h, and setVisible writes
 * field_78806_j.
 */
package com.welnefen.ultimate_unicorn.mobs.model;

import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;

public class AugmentedModelRenderer extends ModelRenderer {
	public String name;
	
	public AugmentedModelRenderer(Model parent, int texOffsetX, int texOffsetY, String name) {
		super(parent, texOffsetX, texOffsetY);
		this.name = name;
	}
	
	public void setRotation(float x, float y, float z) {
		this.field_78795_f = x;
		this.field_78796_g = y;
		this.field_78808_h = z;
	}
	
	public void setVisible(boolean b) {
		this.field_78806_j = b;
	}
}
