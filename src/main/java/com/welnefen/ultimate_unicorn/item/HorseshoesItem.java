/*
 * Defines a horseshoe item configured per variant with two float modifiers and three effect flags.
 * The values are set once through chainable setters when the item is built, and read back through
 * getters. When any flag is set, m_5812_ returns true on the client. doEffect acts only for the
 * freezing flag: it replaces water and lava source blocks in the layer below the given horse.
 */
package com.welnefen.ultimate_unicorn.item;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class HorseshoesItem extends Item {

	protected boolean isFreezing = false;
	protected boolean hasPower = false;
	protected boolean isGentling = false;
	
	protected float damageModifier = 1.0f;
	protected float kickKnockbackModifier = 0.0f;
	
	public HorseshoesItem(Properties properties) {
		super(properties);
	}

	/**
	 * Each setter returns this so several can be chained inside a single registry supplier in
	 * ModItems.
	 */
	public HorseshoesItem setDamageModifier(float damageModifier) {
		this.damageModifier = damageModifier;
		return this;
	}
	
	public HorseshoesItem setKickKnockbackModifier(float kickKnockbackModifier) {
		this.kickKnockbackModifier = kickKnockbackModifier;
		return this;
	}
	
	public HorseshoesItem setFreezing(boolean isFreezing) {
		this.isFreezing = isFreezing;
		return this;
	}

	public HorseshoesItem setHasPower(boolean hasPower) {
		this.hasPower = hasPower;
		return this;
	}

	public HorseshoesItem setGentling(boolean isGentling) {
		this.isGentling = isGentling;
		return this;
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean m_5812_(ItemStack stack) {
		// Depends only on the three flags; the damage and knockback modifiers have no effect here.
		return isFreezing() || hasPower() || isGentling();
	}
	
	public float getDamageModifier() {
		return damageModifier;
	}
	
	public float getKickKnockbackModifier() {
		return kickKnockbackModifier;
	}
	
	public boolean isFreezing() {
		return isFreezing;
	}
	
	public boolean hasPower() {
		return hasPower;
	}
	
	public boolean isGentling() {
		return isGentling;
	}

	public void doEffect(MagicalHorse horse) {
		if (isFreezing) {
			// x and z run from -2 to 2 and y only takes -1, so each call checks 25 positions in a
			// 5x5 square one block below the horse's m_20183_ position.
			for (int x = -2; x < 3; x++) {
				for (int z = -2; z < 3; z++) {
					for (int y = -1; y < 0; y++) {
						BlockPos bPos = horse.m_20183_().m_7918_(x, y, z);
						BlockState bState = horse.m_20193_().m_8055_(bPos);
						
						// Water source blocks become one block and lava source blocks another. All
						// other blocks, waterlogged ones too, are left as they are.
						if (bState.m_60713_(Blocks.f_49990_) && bState.m_60819_().m_192917_(Fluids.f_76193_)) {
							horse.m_20193_().m_46597_(bPos, Blocks.f_50126_.m_49966_());
						}
						else if (bState.m_60713_(Blocks.f_49991_) && bState.m_60819_().m_192917_(Fluids.f_76195_)) {
							horse.m_20193_().m_46597_(bPos, Blocks.f_50069_.m_49966_());
						}
					}
				}
			}
		}
	}
}
