/*
 * Defines a unique magical horse named "Velvet" with the title "Mystical Healer". It has a fixed
 * gene archetype, three powers, its own attributes, a saddle when spawned, and rearing kicks
 * disabled. Its third power is VelvetSummonBunniesPower, a single static instance shared by every
 * Velvet. On every 40th aura tick that power may summon one EntityFollowerBunny 14 to 24 blocks
 * away, but only while the nearby rabbit count is below the configured cap. On the same tick it
 * also replaces each plain RabbitEntity nearby with a follower bunny at the same block.
 */
package com.welnefen.ultimate_unicorn.mobs.unique;

import com.welnefen.ultimate_unicorn.Config;
import com.welnefen.ultimate_unicorn.custom.AbstractPower;
import com.welnefen.ultimate_unicorn.custom.PowerAccessor;
import com.welnefen.ultimate_unicorn.gui.ChatFormatting;
import com.welnefen.ultimate_unicorn.init.ModEntities;
import com.welnefen.ultimate_unicorn.mobs.EntityFollowerBunny;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.GeneEnum;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Temperament;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.RabbitEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.LanguageMap;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EntityVelvetMysticalHealer extends EntityMagicalHorse
{
	/**
	 * Same layout as Typhon's archetype but without the BODY_SIZE mask.
	 */
	public static final int archetypeDna1 = GeneEnum.HORN.mask | GeneEnum.WINGS.mask |
			(3 << GeneEnum.HIDE.offset) | (3 << GeneEnum.HIDE.offset2);
	public static final int archetypeDna2 = 0;
	/**
	 * Shared by all instances; it holds no per-horse state, since doAuraPower receives the horse
	 * as a parameter.
	 */
	private static VelvetSummonBunniesPower velvetSummonBunniesPower = new VelvetSummonBunniesPower();

	public EntityVelvetMysticalHealer(EntityType<? extends EntityVelvetMysticalHealer> entityType, World worldIn)
	{
		super(entityType, worldIn, archetypeDna1, archetypeDna2);
		temperament = Temperament.SKITTISH;
		setPowers();
		func_200203_b(new StringTextComponent("Velvet"));
	}
	
	@Override
	public int func_190676_dC() 
	{ 
		return 100; 
	} 
	
	@Override
	public void setPowers()
	{
		// Three slots; the third is the local bunny power rather than an entry of the shared power
		// tables.
		powers = new PowerAccessor[3];
		int index = 0;
		powers[index++] = new PowerAccessor(AbstractPower.allPowers[8], powerSettings);
		powers[index++] = new PowerAccessor(AbstractPower.allSuperchargedPowers[3], powerSettings);
		powers[index++] = new PowerAccessor(velvetSummonBunniesPower, powerSettings);		// Bunnies
	}

	@Override
	protected void func_230273_eI_() 
	{
		super.func_230273_eI_();
		
		// Same scheme as Typhon but with a +14 bonus, field_233821_d_ at 0.234 and field_233823_f_
		// at 4.0.
		if( (boolean)Config.COMMON.use_old_horse_health_max.get() )
			func_110148_a(Attributes.field_233818_a_).func_111128_a(150.0D);
		else
			func_110148_a(Attributes.field_233818_a_).func_111128_a(getRandomBaseHealth()+14.0f);
        func_110148_a(Attributes.field_233821_d_).func_111128_a(0.234);
		func_110148_a(Attributes.field_233823_f_).func_111128_a(4.0D);
	}

	@Override
	public int getArchetypeDna1()
	{ return archetypeDna1; }

	@Override
	public int getArchetypeDna2()
	{ return archetypeDna2; }

	/**
	 * Left empty, so this horse never performs the parent's rearing kick.
	 */
	@Override
	public void doRearingKick() {}

	@Override
	public ITextComponent func_145748_c_()
	{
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
	{ return "Mystical Healer"; }


	@Override
    @OnlyIn(Dist.CLIENT)
	public String getBaseTexture() 
	{ return "ultimate_unicorn_mod:textures/entity/unique/velvet.png"; }
    
	@Override
	@OnlyIn(Dist.CLIENT)
	public String getBaseTexturePrefix()
	{ return "uniq_velvet_"; }

	@Override
	public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData livingData, @Nullable CompoundNBT dataTag) {
		ILivingEntityData data = super.func_213386_a(worldIn, difficulty, reason, livingData, dataTag);

		// give the horse a saddle
		func_110234_j(true);
		field_110296_bG.func_70299_a(0, new ItemStack(Items.field_151141_av));
		func_70873_a(0);

		return data;
	}

	public static class VelvetSummonBunniesPower extends AbstractPower
	{
		/**
		 * Aura ticks between activations; an activation happens when auraCounter is a multiple of
		 * this.
		 */
		private static final int period = 40;

		public VelvetSummonBunniesPower() {
			super(true);
			name = LanguageMap.func_74808_a().func_230503_a_("power.animalFriendship");
		}

		/**
		 * Static builder with the same values as Typhon's setCustomAttributes.
		 */
		public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
			return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 35.0D).func_233815_a_(Attributes.field_233821_d_, 0.24D).func_233815_a_(Attributes.field_233823_f_, 3.2D).func_233815_a_(Attributes.field_233830_m_, 2.0D).func_233815_a_(Attributes.field_233820_c_, 0.0F);
		}

		@Override
		public OrderedPower getOrderedPower() 
        { return OrderedPower.ANIMAL_FRIENDSHIP; }

		@Override
		public void doAuraPower( EntityMagicalHorse horse, int auraCounter )
		{
			World worldObj = horse.func_130014_f_();

			// Both the spawning and the replacement below happen only when field_72995_K is false;
			// the ServerWorld cast further down depends on this return.
			if( worldObj.field_72995_K )
				return;

			if( (boolean)Config.COMMON.suppress_bunnies.get() ) 
	 			return;

			// Only act once per period
			if( (auraCounter % period) == 0 ) 
			{
				// Counts every RabbitEntity in a box grown by 50, 12 and 50 blocks, follower
				// bunnies included, because the instanceof check below skips them.
				List list = horse.field_70170_p.func_175647_a(RabbitEntity.class, horse.func_174813_aQ().func_72314_b(50.0D, 12.0D, 50.0D), null);

				// We should not summon too many bunnies
				if( list.size() < (int)Config.COMMON.max_bunnies.get() )
				{
					// Summon a bunny 14 to 24 blocks away on each axis
					final BlockPos entityPos = horse.func_233580_cy_();										// Ensure above ground
					BlockPos oneDown = entityPos.func_177977_b();
					// A bunny is summoned only when the block under the horse is not material
					// field_151579_a.
					if( worldObj.func_180495_p(oneDown).func_185904_a() != Material.field_151579_a ) 
					{
						Random rand = worldObj.field_73012_v;
						// Each axis offset is from 14 up to just under 24, then negated with a 50%
						// chance; for example nextDouble 0.5 gives 19, or -19 after a flip.
						double x = 14.0 + rand.nextDouble()*10.0;
						double z = 14.0 + rand.nextDouble()*10.0;
						if( rand.nextBoolean() ) x = -x;
						if( rand.nextBoolean() ) z = -z;
						BlockPos offsetPos = entityPos.func_177963_a(x, 0, z);
						// Heightmap top at the offset column, moved down one so that pos is the
						// surface block itself.
						BlockPos pos = worldObj.func_205770_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, new BlockPos(offsetPos)).func_177977_b();
						BlockState up = worldObj.func_180495_p(pos.func_177984_a());

						// Don't make them summon the bunnies inside the ground
						if( Math.abs(pos.func_177956_o()-entityPos.func_177956_o())<8 && !up.func_185904_a().func_76224_d() && !up.func_185904_a().func_76220_a() )
						{
				        	EntityFollowerBunny bunny = new EntityFollowerBunny(ModEntities.FOLLOWER_BUNNY.get(), worldObj);
				        	// Placed one block above the surface block, on top of the ground.
				        	bunny.func_70107_b(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());
				        	worldObj.func_217376_c(bunny);
						}
					}
				}
				
				// Turn regular rabbits to follower bunnies
				ServerWorld serverWorld = (ServerWorld)worldObj;
				// The list was taken before the new bunny was spawned, so that bunny is not
				// converted; conversion also runs when the rabbit cap is already reached.
				for( Object o: list ) 
				{
					if( o instanceof EntityFollowerBunny ) 
						continue;

					RabbitEntity r = (RabbitEntity)o;
					
					BlockPos pos = r.func_233580_cy_();
					
					EntityFollowerBunny b = new EntityFollowerBunny(ModEntities.FOLLOWER_BUNNY.get(), worldObj);
		        	b.func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());

		        	// The old rabbit is removed before its replacement is added at the same
		        	// integer block position.
		        	serverWorld.func_217467_h( r );
		        	serverWorld.func_217376_c( b );
				}
			}
		}
	}
}
