/*
 * Defines a large, slow faction mob that bobs in the air and now and then spawns armed ophidians
 * around itself. On each living update it first resets field_70181_x. It then forces a fast drop
 * when the blocks below pass the check, or otherwise starts a floating cycle driven by
 * floatCounter. Finally it advances spawnTimer to decide whether to spawn. All spawning state
 * lives in instance fields, so each creature counts toward its own cap of 20.
 */
package com.welnefen.ultimate_unicorn.mobs;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityReptiloth extends EntityMob implements OphidianFaction{
	
	protected int spawnTimer = 0;
	protected final int maxRiders = 20;
	protected int ridersSpawned = 0;

    public EntityReptiloth(World worldIn)
    {	
        super(worldIn);
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 0.1D));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
        this.func_70105_a(3.1F, 1.1F);
        
    }

    /**
     * Zero means no cycle is running; any positive value is the current step of the float cycle.
     */
    protected int floatCounter = 0;

	@Override
	public void func_70636_d()
	{
		super.func_70636_d();

		if(this.func_70613_aW())
		{
        	this.field_70181_x = -0.01;

    		final BlockPos pos = this.func_180425_c();

			// drop quickly while there is air below, otherwise start a floating cycle
			if(field_70170_p.func_175623_d(pos.func_177979_c(3)) &&
					field_70170_p.func_175623_d(pos.func_177979_c(2)) &&
					field_70170_p.func_175623_d(pos.func_177979_c(1)))
			{
				if(field_70170_p.func_175623_d(pos.func_177979_c(7)))
				this.field_70181_x = -0.60D;
			} else {
        		this.floatCounter = 1;
			}

			// Runs after the drop check, so an active cycle overwrites the -0.60 drop. Trace: a
			// failed check sets 1, here it becomes 2 and gives 0.016. Steps 2-11 give 0.016, 12-38
			// give 0.01 and 39-55 give 0, and at 56 the counter resets to 0. While the check keeps
			// failing it is set back to 1 every update, so the value stays 0.016.
			if(floatCounter > 0)
			{
				floatCounter++;
				if(floatCounter < 12)
            		this.field_70181_x = 0.016D;
            	else if(floatCounter > 38)
            		this.field_70181_x = 0.00D;
            	else
            		this.field_70181_x = 0.01D;

            	if(floatCounter > 55)
            	{
            		floatCounter = 0;
            	}
        	}


    		spawnTimer++;
    		// After more than 80 updates since the last spawn, each update has a 1 in 180 chance.
    		// The offsets nextInt(10) - 5 fall between -5 and 4 on both horizontal axes.
    		if(ridersSpawned < maxRiders && spawnTimer > 80 && field_70146_Z.nextInt(180) == 0)
    		{
    			EntityOphidian ophidian = new EntityOphidian(field_70170_p);
    			ophidian.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151048_u));
    			ophidian.func_70012_b(pos.func_177958_n() + field_70146_Z.nextInt(10) - 5,
    					pos.func_177956_o() + 1,
    					pos.func_177952_p() + field_70146_Z.nextInt(10) - 5, 0.0F, 0.0F);
    			field_70170_p.func_72838_d(ophidian);
    			ridersSpawned++;
    			spawnTimer = 0;
    		}
		}
	}

	@Override
    public void func_70071_h_()
    {
        super.func_70071_h_();

    }

    public boolean func_70104_M() {

    	return false;

	}

	 @Override
     protected void func_110147_ax()
     {
         super.func_110147_ax();
         this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(123.0D);
         this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.05D);
     }

	 protected float func_175134_bD()
		{
			return 0.0F;
		}

}
