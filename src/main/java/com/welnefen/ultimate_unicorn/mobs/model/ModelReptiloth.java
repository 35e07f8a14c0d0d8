/*
 * Builds a static client-side model from 17 boxes and draws them in a fixed order. The constructor
 * sets each part's geometry, texture offset and a zero rotation once. The render method then calls
 * the animation hook and draws each part with the same scale argument. Both overridden hooks only
 * pass through to the superclass, so no part moves between frames and every pose comes from the
 * constructor.
 */
package com.welnefen.ultimate_unicorn.mobs.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ModelReptiloth extends ModelBase
{
  //fields
    ModelRenderer head;
    ModelRenderer body;
    ModelRenderer leg1;
    ModelRenderer leg2;
    ModelRenderer leg3;
    ModelRenderer leg4;
    ModelRenderer horn1;
    ModelRenderer horn2;
    ModelRenderer udders;
    ModelRenderer hump;
    ModelRenderer tail;
    ModelRenderer tail2;
    ModelRenderer wing1;
    ModelRenderer wing2;
    ModelRenderer topJaw;
    ModelRenderer bottomJaw;
    ModelRenderer topJaw2;

  
  public ModelReptiloth()
  {	
    // Every part below passes the same 64 by 32 pair, so the texture size agrees across the model.
    field_78090_t = 64;
    field_78089_u = 32;
    
      head = new ModelRenderer(this, 0, 0);
      // Reading the first three numbers as the box corner and the last three as its size, the head
      // spans z -17 to -8 and ends where the body begins.
      head.func_78789_a(-4F, 2F, -17F, 8, 8, 9);
      head.func_78793_a(0F, 0F, 0F);
      head.func_78787_b(64, 32);
      head.field_78809_i = true;
      setRotation(head, 0F, 0F, 0F);
      body = new ModelRenderer(this, 18, 4);
      // The body spans x -15 to 15 and z -8 to 32, and the wings, tail and head are placed against
      // these edges.
      body.func_78789_a(-15F, 3F, -8F, 30, 10, 40);
      body.func_78793_a(0F, 0F, 0F);
      body.func_78787_b(64, 32);
      body.field_78809_i = true;
      setRotation(body, 0F, 0F, 0F);
      leg1 = new ModelRenderer(this, 0, 16);
      leg1.func_78789_a(-5F, 0F, -2F, 4, 3, 4);
      // Unlike the other legs, this one takes its offset from the pivot; the other three keep a
      // zero pivot and put their offset into the box corner.
      leg1.func_78793_a(-3F, 13F, 7F);
      leg1.func_78787_b(64, 32);
      leg1.field_78809_i = true;
      setRotation(leg1, 0F, 0F, 0F);
      leg2 = new ModelRenderer(this, 0, 16);
      leg2.func_78789_a(4F, 13F, 5F, 4, 3, 4);
      leg2.func_78793_a(0F, 0F, 0F);
      leg2.func_78787_b(64, 32);
      leg2.field_78809_i = true;
      setRotation(leg2, 0F, 0F, 0F);
      leg3 = new ModelRenderer(this, 0, 16);
      leg3.func_78789_a(-8F, 13F, -6F, 4, 3, 4);
      leg3.func_78793_a(0F, 0F, 0F);
      leg3.func_78787_b(64, 32);
      leg3.field_78809_i = true;
      setRotation(leg3, 0F, 0F, 0F);
      leg4 = new ModelRenderer(this, 0, 16);
      leg4.func_78789_a(4F, 13F, -6F, 4, 3, 4);
      leg4.func_78793_a(0F, 0F, 0F);
      leg4.func_78787_b(64, 32);
      leg4.field_78809_i = true;
      setRotation(leg4, 0F, 0F, 0F);
      horn1 = new ModelRenderer(this, 22, 0);
      horn1.func_78789_a(-5F, -1F, -4F, 1, 2, 1);
      horn1.func_78793_a(0F, 4F, -7F);
      horn1.func_78787_b(64, 32);
      horn1.field_78809_i = true;
      setRotation(horn1, 0F, 0F, 0F);
      horn2 = new ModelRenderer(this, 22, 0);
      horn2.func_78789_a(4F, -1F, -4F, 1, 2, 1);
      horn2.func_78793_a(0F, 4F, -7F);
      horn2.func_78787_b(64, 32);
      horn2.field_78809_i = true;
      setRotation(horn2, 0F, 0F, 0F);
      udders = new ModelRenderer(this, 52, 0);
      udders.func_78789_a(-3F, 13F, -1F, 6, 2, 7);
      udders.func_78793_a(0F, 0F, 0F);
      udders.func_78787_b(64, 32);
      udders.field_78809_i = true;
      setRotation(udders, 0F, 0F, 0F);
      
      // Many parts, including this one, share texture offset 0,0 with the head, so they sample the
      // same area of the texture.
      hump = new ModelRenderer(this, 0, 0);
      hump.func_78789_a(0F, 0F, 0F, 18, 3, 35);
      // A pivot of -9,1,-6 with a box at the origin puts the hump across x -9 to 9 and z -6 to 29,
      // inside the body's outline.
      hump.func_78793_a(-9F, 1F, -6F);
      hump.func_78787_b(64, 32);
      hump.field_78809_i = true;
      setRotation(hump, 0F, 0F, 0F);
      
      tail = new ModelRenderer(this, 0, 0);
      // The tail starts at z 32, the body's back edge, and runs to 52, where tail2 starts and runs
      // on to 66.
      tail.func_78789_a(-12F, 5F, 32F, 24, 7, 20);
      tail.func_78793_a(0F, 0F, 0F);
      tail.func_78787_b(64, 32);
      tail.field_78809_i = true;
      setRotation(tail, 0F, 0F, 0F);
      
      tail2 = new ModelRenderer(this, 0, 0);
      tail2.func_78789_a(-7F, 7F, 52F, 14, 4, 14);
      tail2.func_78793_a(0F, 0F, 0F);
      tail2.func_78787_b(64, 32);
      tail2.field_78809_i = true;
      setRotation(tail2, 0F, 0F, 0F);
      
      wing1 = new ModelRenderer(this, 0, 0);
      // wing1 runs from x -35 to -15, and wing2, pivoted at x 15, runs from 15 to 35, so both meet
      // the body's sides.
      wing1.func_78789_a(-35F, 4F, -4F, 20, 4, 30);
      wing1.func_78793_a(0F, 0F, 0F);
      wing1.func_78787_b(64, 32);
      wing1.field_78809_i = true;
      setRotation(wing1, 0F, 0F, 0F);
      
      wing2 = new ModelRenderer(this, 0, 0);
      wing2.func_78789_a(0F, 4F, -4F, 20, 4, 30);
      wing2.func_78793_a(15F, 0F, 0F);
      wing2.func_78787_b(64, 32);
      wing2.field_78809_i = true;
      setRotation(wing2, 0F, 0F, 0F);
      
      topJaw = new ModelRenderer(this, 0, 0);
      topJaw.func_78789_a(-3F, 4F, -20F, 6, 3, 7);
      topJaw.func_78793_a(0F, 0F, 0F);
      topJaw.func_78787_b(64, 32);
      topJaw.field_78809_i = true;
      setRotation(topJaw, 0F, 0F, 0F);
      
      bottomJaw = new ModelRenderer(this, 0, 0);
      bottomJaw.func_78789_a(-2F, 7F, -19F, 4, 1, 4);
      bottomJaw.func_78793_a(0F, 0F, 0F);
      bottomJaw.func_78787_b(64, 32);
      bottomJaw.field_78809_i = true;
      setRotation(bottomJaw, 0F, 0F, 0F);
      
      topJaw2 = new ModelRenderer(this, 0, 0);
      // topJaw2 spans z -22 to -20, meeting the front of topJaw, which spans -20 to -13.
      topJaw2.func_78789_a(-2F, 5F, -22F, 4, 2, 2);
      topJaw2.func_78793_a(0F, 0F, 0F);
      topJaw2.func_78787_b(64, 32);
      topJaw2.field_78809_i = true;
      setRotation(topJaw2, 0F, 0F, 0F);
      
      

  }
  
  
  @Override
  public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
  {
    super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
    // The animation hook runs before any part is drawn, so any rotation it sets takes effect in
    // the same frame.
    func_78087_a(f, f1, f2, f3, f4, f5, entity);
    
      head.func_78785_a(f5);
      body.func_78785_a(f5);
      leg1.func_78785_a(f5);
      leg2.func_78785_a(f5);
      leg3.func_78785_a(f5);
      leg4.func_78785_a(f5);
      horn1.func_78785_a(f5);
      horn2.func_78785_a(f5);
      udders.func_78785_a(f5);
      hump.func_78785_a(f5);
      tail.func_78785_a(f5);
      tail2.func_78785_a(f5);
      wing1.func_78785_a(f5);
      wing2.func_78785_a(f5);
      topJaw.func_78785_a(f5);
      bottomJaw.func_78785_a(f5);
      topJaw2.func_78785_a(f5);

  }
  
  /**
   * Sets all three rotation fields in one call; every call in the constructor passes zeros.
   */
  private void setRotation(ModelRenderer model, float x, float y, float z)
  {
    model.field_78795_f = x;
    model.field_78796_g = y;
    model.field_78808_h = z;
  }

  @Override
  public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity)
  {
    super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
  }

  @Override
  public void func_78086_a(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTickTime)
  {
    super.func_78086_a(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTickTime);
  }

}
