/*
 * Defines a unique magical horse named "Typhon" with the title "the Destroyer", built from a fixed
 * gene archetype, a fixed set of four powers and its own attribute values. When it is spawned
 * through func_213386_a it gets a saddle. On every func_70636_d update it looks at the queued
 * ZombieToken entries in zombieEvents and ages them, but only while fewer zombie minions than the
 * configured maximum are nearby. Each token that has aged past its limit is removed, turned into
 * an EntityZombieMinion three blocks below its position, and marked with a sound.
 */
package com.welnefen.ultimate_unicorn.mobs.unique;

import com.welnefen.ultimate_unicorn.Config;
import com.welnefen.ultimate_unicorn.custom.AbstractPower;
import com.welnefen.ultimate_unicorn.custom.PowerAccessor;
import com.welnefen.ultimate_unicorn.gui.ChatFormatting;
import com.welnefen.ultimate_unicorn.init.ModEntities;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityZombieMinion;
import com.welnefen.ultimate_unicorn.mobs.GeneEnum;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Temperament;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EntityTyphonTheDestroyer extends EntityMagicalHorse
{
	/**
	 * Gene word built by OR-ing the HORN, BODY_SIZE and WINGS masks with the value 3 shifted to
	 * both HIDE offsets; getArchetypeDna1 returns this same constant.
	 */
	public static final int archetypeDna1 = GeneEnum.HORN.mask | GeneEnum.BODY_SIZE.mask | GeneEnum.WINGS.mask |
			(3 << GeneEnum.HIDE.offset) | (3 << GeneEnum.HIDE.offset2);
	public static final int archetypeDna2 = 0;

	/**
	 * Pending minion spawn: counter counts aura checks since the token was queued, and pos is the
	 * reference point for the spawn.
	 */
	public static class ZombieToken {
		public int counter = 0;
		public BlockPos pos;
	}
	/**
	 * Tokens are only removed by the loop in func_70636_d, so an entry stays queued until its
	 * counter passes 8 there.
	 */
	public ArrayList<ZombieToken> zombieEvents = new ArrayList<>(3);

	public EntityTyphonTheDestroyer(EntityType<? extends EntityTyphonTheDestroyer> entityType, World worldIn) {
		super(entityType, worldIn, archetypeDna1, archetypeDna2);
		temperament = Temperament.SKITTISH;
		setPowers();
        this.func_200203_b(new StringTextComponent("Typhon"));
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData livingData, @Nullable CompoundNBT dataTag) {
		// The parent setup runs first, and its result is returned unchanged after the saddle flag,
		// the item in slot 0 and func_70873_a(0) are applied.
		ILivingEntityData data = super.func_213386_a(worldIn, difficulty, reason, livingData, dataTag);

		// give the horse a saddle
		func_110234_j(true);
		field_110296_bG.func_70299_a(0, new ItemStack(Items.field_151141_av));
		func_70873_a(0);

		return data;
	}
	
	@Override
	public int func_190676_dC() 
	{ 
		return 100; 
	} 

	@Override
	public void setPowers()
	{
		// The array length must equal the number of assignments below, or index runs past the end;
		// slots use fixed indexes into the shared allSuperchargedPowers and allPowers tables.
		powers = new PowerAccessor[4];
		int index = 0;

		powers[index++] = new PowerAccessor(AbstractPower.allSuperchargedPowers[0], powerSettings);
		powers[index++] = new PowerAccessor(AbstractPower.allSuperchargedPowers[2], powerSettings);
		powers[index++] = new PowerAccessor(AbstractPower.allPowers[7], powerSettings);
		powers[index++] = new PowerAccessor(AbstractPower.allPowers[9], powerSettings);
	}
	
	/**
	 * Static attribute set for this entity type: 35.0 for field_233818_a_, 0.24 for
	 * field_233821_d_, 3.2 for field_233823_f_, 2.0 for field_233830_m_ and 0 for field_233820_c_.
	 */
	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 35.0D).func_233815_a_(Attributes.field_233821_d_, 0.24D).func_233815_a_(Attributes.field_233823_f_, 3.2D).func_233815_a_(Attributes.field_233830_m_, 2.0D).func_233815_a_(Attributes.field_233820_c_, 0.0F);
    }

	@Override
	protected void func_230273_eI_() 
	{
		super.func_230273_eI_();
		
		// After the parent sets base values, these lines overwrite three of them: field_233818_a_
		// becomes 150 under the old-max config, otherwise the random base plus 15; the other two
		// become 0.21 and 5.0.
		if( (boolean)Config.COMMON.use_old_horse_health_max.get() )
			func_110148_a(Attributes.field_233818_a_).func_111128_a(150.0D);
		else
			func_110148_a(Attributes.field_233818_a_).func_111128_a(getRandomBaseHealth()+15.0f);
        func_110148_a(Attributes.field_233821_d_).func_111128_a(0.21);
		func_110148_a(Attributes.field_233823_f_).func_111128_a(5.0D);
	}

	@Override
	public int getArchetypeDna1()
	{
		return archetypeDna1;
	}

	@Override
	public int getArchetypeDna2()
	{
		return archetypeDna2;
	}

	@Override
	public ITextComponent func_145748_c_()
	{
		// Produces "<name>, " followed by the GOLD code and the title; each func_230530_a_ call
		// takes the current style and changes it, so the second call keeps what the first one set.
		String name = func_200200_C_().getString() + ", " + ChatFormatting.GOLD + getTitle();
		StringTextComponent chatcomponenttext = new StringTextComponent(name);
		chatcomponenttext.func_230530_a_(chatcomponenttext.func_150256_b().func_240716_a_(func_174823_aP()));
		chatcomponenttext.func_230530_a_(chatcomponenttext.func_150256_b().func_240714_a_(func_110124_au().toString()));
		return chatcomponenttext;
	}

	@Override
	public boolean hasTitle()
	{ return true; }

	@Override
	public String getTitle()
	{ return "the Destroyer"; }

	@Override
	@OnlyIn(Dist.CLIENT)
    public String getBaseTexture() 
    {
        // The texture and the prefix below read the same config flag on every call, so the two
        // stay paired when the setting changes.
        if( (boolean)Config.COMMON.use_typhon_alternate_skin.get() )
        	return "ultimate_unicorn_mod:textures/entity/unique/typhon2.png";
        else
        	return "ultimate_unicorn_mod:textures/entity/unique/typhon.png";
    }

	@Override
	@OnlyIn(Dist.CLIENT)
    public String getBaseTexturePrefix() 
    {
        if( (boolean)Config.COMMON.use_typhon_alternate_skin.get() )
        	return "uniq_typhon2_";
        else
        	return "uniq_typhon_";
    }

	@Override
	public void func_70636_d()
	{
		super.func_70636_d();

		if( field_70170_p.func_226690_K_() ) 
		{
			if( (auraCounter % 5) == 0 ) 
			{
				// The zombie count is taken only on every fifth auraCounter value, in a box grown
				// by 50, 12 and 50 blocks around this entity's bounds.
				List list = field_70170_p.func_175647_a(EntityZombieMinion.class, this.func_174813_aQ().func_72314_b(50.0D, 12.0D, 50.0D), null);

				if ( list.size() < (int)Config.COMMON.max_zombie_minions.get() )
				{
					int i;
					// Walking from the end lets remove(i) run without shifting the entries still
					// to be visited.
					for( i=zombieEvents.size()-1; i>=0; i-- )
					{
						// The counter reaches 9 on the ninth check, so a token fires about 45
						// auraCounter steps after it is queued, and only if the minion count stays
						// under the cap the whole time; while the cap is reached, counters do not
						// move.
						if( ++zombieEvents.get(i).counter > 8 )
						{
							ZombieToken token = zombieEvents.remove(i);

							// Summon a zombie minion below the token position
							if( !field_70170_p.field_72995_K )
							{
					        	EntityZombieMinion z = new EntityZombieMinion(ModEntities.ZOMBIE_MINION.get(), field_70170_p);
					        	// For example, a token at y=70 spawns the minion at y=67.
					        	z.func_70107_b(token.pos.func_177958_n(), token.pos.func_177956_o() - 3, token.pos.func_177952_p());
					        	field_70170_p.func_217376_c(z);
							}
							// The pitch is between 0.3 and 1.0. The sound also plays when
							// field_72995_K is true and no minion is created.
							func_184185_a(SoundEvents.field_187899_gZ, 2.0f, 0.3F + field_70146_Z.nextFloat() * 0.7F);
						}
					}
				}
			}
		}
	}
}
