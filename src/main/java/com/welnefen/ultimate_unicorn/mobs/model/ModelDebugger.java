/*
 * A named model part whose shape and pose live in ModelDataEditor's shared map, so editing an
 * entry there changes what is drawn. Drawing goes through an inner ModelRenderer. The setters
 * update it and record the same values in the entry. During the entry's first 10 renders, the
 * render method rebuilds it from the entry's box and texture data and re-attaches the recorded
 * children. On every render it copies rotation point, angles and visibility from the entry.
 */
package com.welnefen.ultimate_unicorn.mobs.model;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.List;

import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;

public class ModelDebugger extends AugmentedModelRenderer {
	public int counter = 0;
	
	ModelRenderer renderer;
	Model parent;
	public List<ModelRenderer> cModels;
	
	/**
	 * An existing entry is reused, so parts built under the same name share one entry; only the
	 * texture offset is written here.
	 */
	public ModelDebugger(Model parent, int texOffsetX, int texOffsetY, String name) {
		super(parent, texOffsetX, texOffsetY, name);
		this.parent = parent;
		this.renderer = new ModelRenderer(parent, texOffsetX, texOffsetY);
		this.name = name;
		ModelData d = ModelDataEditor.modelData.get(name);
		if (d == null) {
			d = new ModelData();
			ModelDataEditor.modelData.put(name, d);
		}
		d.texOffsetX = texOffsetX;
		d.texOffsetY = texOffsetY;
	}
	
	/**
	 * The box goes to this renderer through super, while the drawn inner renderer receives it when
	 * render rebuilds from the entry.
	 */
	@Override
	public ModelRenderer func_228300_a_(float x, float y, float z, float width, float height, float depth) {
		ModelData m = ModelDataEditor.modelData.get(name);
		if (m == null) {
			m = new ModelData();
			ModelDataEditor.modelData.put(name, m);
		}
		m.offsetX = x;
		m.offsetY = y;
		m.offsetZ = z;
		m.width = (int) width;
		m.height = (int) height;
		m.depth = (int) depth;
		return super.func_228300_a_(x, y, z, width, height, depth);
	}
	
	@Override
	public void func_228309_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn,
			int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		ModelData m = ModelDataEditor.modelData.get(name);
		if (m == null) {
			m = new ModelData();
			ModelDataEditor.modelData.put(name, m);
		}
		
		counter++;
		if (counter > 1000) {
			counter = 1;
		}
		
		// A fresh renderer has no children, so those kept in cModels are added again. dirtyCount
		// belongs to the entry, so same-named parts share the 10 rebuilds.
		if (m.dirtyCount < 10) {
			this.renderer = new ModelRenderer(parent, m.texOffsetX, m.texOffsetY);
			this.renderer.func_228300_a_(m.offsetX, m.offsetY, m.offsetZ, m.width, m.height, m.depth);
			if (this.cModels != null) {
				for (ModelRenderer child : this.cModels) {
					this.renderer.func_78792_a(child);
				}
			}
			m.dirtyCount ++;
		}
		// The pose is copied every frame, so setRot and setRotp changes show at once.
		this.renderer.func_78793_a(m.rotPointX, m.rotPointY, m.rotPointZ);
		this.renderer.field_78795_f = m.rotX;
		this.renderer.field_78796_g = m.rotY;
		this.renderer.field_78808_h = m.rotZ;
		this.renderer.field_78806_j = m.visible;
		this.renderer.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}
	
	/**
	 * Unlike the override above, this adds the box to the inner renderer rather than to this one.
	 */
	public ModelRenderer addBox(float offX, float offY, float offZ, int width, int height, int depth) {
		this.renderer.func_228300_a_(offX, offY, offZ, width, height, depth);
		ModelData m = ModelDataEditor.modelData.get(name);
		if (m == null) {
			m = new ModelData();
			ModelDataEditor.modelData.put(name, m);
		}
		
		m.width = width;
		m.height = height;
		m.depth = depth;
		m.offsetX = offX;
		m.offsetY = offY;
		m.offsetZ = offZ;
	
		return this;
	}
	
	public void func_78793_a(float rotationPointXIn, float rotationPointYIn, float rotationPointZIn)
	{
		this.renderer.func_78793_a(rotationPointXIn, rotationPointYIn, rotationPointZIn);
		ModelData m = ModelDataEditor.modelData.get(name);
		if (m == null) {
			m = new ModelData();
			ModelDataEditor.modelData.put(name, m);
		}
		m.rotPointX = rotationPointXIn;
		m.rotPointY = rotationPointYIn;
		m.rotPointZ = rotationPointZIn;
	}
	
	public void func_78792_a(ModelRenderer child)
	{
		this.renderer.func_78792_a(child);
		if (this.cModels == null) {
			this.cModels = Lists.newArrayList();
		}
		this.cModels.add(child);
	}
	
	public void setRotation(float x, float y, float z) {
		this.renderer.field_78795_f = x;
		this.renderer.field_78796_g = y;
		this.renderer.field_78808_h = z;
		
		ModelData m = ModelDataEditor.modelData.get(name);
		if (m == null) {
			m = new ModelData();
			ModelDataEditor.modelData.put(name, m);
		}
		m.rotX = x;
		m.rotY = y;
		m.rotZ = z;
	}
	
	/**
	 * This sets the outer renderer's flag; the drawn inner renderer takes visibility from the
	 * entry during render.
	 */
	public void setVisible(boolean b) {
		this.field_78806_j = b;
		ModelData m = ModelDataEditor.modelData.get(name);
		if (m == null) {
			m = new ModelData();
			ModelDataEditor.modelData.put(name, m);
		}
		m.visible = b;
	}
}
