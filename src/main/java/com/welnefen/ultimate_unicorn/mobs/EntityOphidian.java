/*
 * Defines a hostile mob of the ophidian faction that fights in melee, watches players and horses,
 * and hunts players and every living entity outside its faction. The constructor registers
 * movement tasks and then calls the protected helper, which adds a second melee task, village
 * movement and the targeting tasks. After that, the constructor adjusts one attribute. Because the
 * helper is protected and called from the constructor, a subclass that overrides it changes which
 * targets are chosen.
 */
package com.welnefen.ultimate_unicorn.mobs;

import com.google.common.base.Predicate;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveThroughVillage;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class EntityOphidian extends EntityMob implements OphidianFaction {


	public EntityOphidian(World world) {
		super(world);
		   this.func_70105_a(0.9F, 1.3F);
		   this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));

		   // This melee task at priority 2 and the helper's melee task at priority 4 both use
		   // speed 2.0 and differ only in their boolean flag.
		   this.field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 2.0D, false));
		   this.field_70714_bg.func_75776_a(3, new EntityAITempt(this, 0.25D, Item.func_111206_d("wheat"), false));
		   this.field_70714_bg.func_75776_a(4, new EntityAIPanic(this, 0.3799999952316284D));
		   this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 0.20000000298023224D));
		   this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
		   // Three watch tasks share priority 6 and differ only in the class watched, each within
		   // 6 blocks.
		   this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityMagicalHorse.class, 6.0F));
		   this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityHorse.class, 6.0F));
		   this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
		   this.func_175456_n();
		   
		   
		   this.func_70105_a(0.6F, 1.95F);
	        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(15.0D);
	        this.func_70606_j(this.func_110138_aP());
	}

    
    protected void func_175456_n()
    {
        this.field_70714_bg.func_75776_a(4, new EntityAIAttackMelee(this, 2.0D, true));
        this.field_70714_bg.func_75776_a(6, new EntityAIMoveThroughVillage(this, 1.0D, false));
        // Targeting runs in a separate selector from the movement tasks above, and retaliation at
        // priority 1 outranks the two nearest-target searches at priority 2.
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true, new Class[] {EntityPigZombie.class}));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true));
        // targets any living entity that is not part of the ophidian faction
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityLiving.class, 10, true, false, new Predicate<EntityLivingBase>()
            {
                @Override
                public boolean apply(EntityLivingBase input)
                {
                    // Both this class and the reptiloth in this package implement the faction
                    // interface, so this search never picks either of them. Players are still
                    // picked by the separate player task.
                    return !(input instanceof OphidianFaction);
                }
                @Override
                public boolean equals(Object object)
                {
                    return false;
                }
            }) {});
    }
	    
	    
    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        // Raises three base attribute values after the superclass version has set its own.
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(35.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.43000000417232515D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
    }

    /**
     * Returns true if the newer Entity AI code should be run
     */
    public boolean isAIEnabled()
    {
        return true;
    }
	
	
}
