/*
 * Defines a passive, breedable animal whose behaviour comes entirely from eight AI tasks
 * registered in the constructor. They are ranked 0 to 7, so swimming and panicking outrank mating,
 * following wheat, following a parent, wandering and looking around. Breeding goes through the
 * overridden child factory, which delegates to a public helper that builds a fresh instance in the
 * same world.
 */
package com.welnefen.ultimate_unicorn.mobs;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIFollowParent;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMate;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class EntityBeastie extends EntityAnimal {



	public EntityBeastie(World worldIn) {
		super(worldIn);
		 this.func_70105_a(0.9F, 1.3F);
		   this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		   this.field_70714_bg.func_75776_a(1, new EntityAIPanic(this, 0.3799999952316284D));
		 	  this.field_70714_bg.func_75776_a(2, new EntityAIMate(this, 0.20000000298023224D));
		   // The tempt item is looked up by its string name inside the constructor, so each new
		   // instance resolves it again.
		   this.field_70714_bg.func_75776_a(3, new EntityAITempt(this, 0.25D, Item.func_111206_d("wheat"), false));
		   this.field_70714_bg.func_75776_a(4, new EntityAIFollowParent(this, 0.25D));
		   this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 0.20000000298023224D));
		   this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
		   this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
	        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(15.0D);
	}
	
	
	
	/**
	 * The partner argument is ignored, so the child always has this class and this world, whatever
	 * it was bred with.
	 */
	public EntityBeastie spawnBabyAnimal(EntityAgeable ageable)
    {
		return new EntityBeastie(this.field_70170_p);
    }

    @Override
    public EntityAgeable func_90011_a(EntityAgeable ageable)
    {
        return this.spawnBabyAnimal(ageable);
    }

    public boolean isAIEnabled()
    {
        return true;
    }
	
	
}
