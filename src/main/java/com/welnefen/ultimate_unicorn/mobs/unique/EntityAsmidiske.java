/*
 * Defines a unique horse whose special identity holds only while its custom name is absent or
 * equals "Asmidiske". isNamedDifferently gates texture, texture prefix, title and powers. Under
 * the right name it gets its own texture, the title "Mysterious Guardian" and a single protection
 * aura; under any other name each falls back to the EntityMagicalHorse version. The nested aura
 * emits particles on every call, and on every 30th counter value it gives nearby non-monster
 * living entities one effect for 500 ticks while removing three others.
 */
package com.welnefen.ultimate_unicorn.mobs.unique;

import com.welnefen.ultimate_unicorn.Config;
import com.welnefen.ultimate_unicorn.custom.AbstractPower;
import com.welnefen.ultimate_unicorn.custom.PowerAccessor;
import com.welnefen.ultimate_unicorn.gui.ChatFormatting;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.GeneEnum;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Temperament;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.LanguageMap;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EntityAsmidiske extends EntityMagicalHorse {
    /**
     * Sets the WINGS flag plus the value 3 in both HIDE slots. archetypeDna2 puts 2 in both
     * ALT_BODY_TYPE slots and archetypeDna3 puts 1 in both BACK_CLAWS slots, and all three go to
     * the super constructor.
     */
    public static final int archetypeDna1 = 0 | GeneEnum.WINGS.mask
            | 3 << GeneEnum.HIDE.offset | 3 << GeneEnum.HIDE.offset2;
    public static final int archetypeDna2 = 0 | 2 << GeneEnum.ALT_BODY_TYPE.offset | 2 << GeneEnum.ALT_BODY_TYPE.offset2;
    public static final int archetypeDna3 = 0 | 1 << GeneEnum.BACK_CLAWS.offset | 1 << GeneEnum.BACK_CLAWS.offset2;
    /**
     * One aura object is shared by every Asmidiske; it receives the horse on each doAuraPower
     * call.
     */
    private static SpecialProtectionAura specialProtectionAura = new SpecialProtectionAura();
    /**
     * The default name, and also the string isNamedDifferently compares against.
     */
    private static String name = "Asmidiske";

    public EntityAsmidiske(EntityType<? extends EntityAsmidiske> entityType, World worldIn) {
        super(entityType, worldIn, archetypeDna1, archetypeDna2, archetypeDna3);

        this.temperament = Temperament.SKITTISH;
        // This runs before the constructor sets the name. If func_200201_e is still null here,
        // isNamedDifferently is false and the special aura is chosen.
        setPowers();
        func_200203_b(new StringTextComponent(EntityAsmidiske.name));
    }

    @Nullable
    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData livingData, @Nullable CompoundNBT dataTag) {
        // Super runs first, so the tame flag, slot 0 contents and func_70873_a value set below are
        // the ones left in place.
        ILivingEntityData data = super.func_213386_a(worldIn, difficulty, reason, livingData, dataTag);

        this.func_110234_j(true);
        this.field_110296_bG.func_70299_a(0, new ItemStack(Items.field_151141_av));
        this.func_70873_a(0);
        return data;
    }

    @Override
    public int func_190676_dC() {
        return 100;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public String getBaseTexture() {
        if (isNamedDifferently()) return super.getBaseTexture();
        return "ultimate_unicorn_mod:textures/entity/unique/asmidiske.png";
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public String getBaseTexturePrefix() {
        if (isNamedDifferently()) return super.getBaseTexturePrefix();
        return "uniq_asmidiske_";
    }

    private boolean isNamedDifferently() {
        // A missing custom name counts as the default, so an unnamed entity keeps its unique look
        // and power.
        if (this.func_200201_e() == null) return false;
        // The comparison is exact and case-sensitive, so "asmidiske" or "Asmidiske " counts as a
        // different name.
        return !EntityAsmidiske.name.equals(this.func_200201_e().getString());
    }

    @Override
    public void setPowers() {
        // The name is checked only when setPowers runs, so the chosen powers reflect the name at
        // that moment.
        if (isNamedDifferently()) super.setPowers();
        else {
            powers = new PowerAccessor[1];
            powers[0] = new PowerAccessor(specialProtectionAura, powerSettings);
        }
    }

    @Override
    protected void func_230273_eI_() {
        super.func_230273_eI_();
        if ((Boolean) Config.COMMON.use_old_horse_health_max.get()) {
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(150.0F);
        } else {
            // Here the bonus is +13, against +15 for Alea; for example, a roll of 20 gives 33.
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(getRandomBaseHealth() + 13.f);
        }
        this.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.25D);
        this.func_110148_a(Attributes.field_233823_f_).func_111128_a(3.5f);
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public String getTitle() {
        if (isNamedDifferently()) return super.getTitle();
        return "Mysterious Guardian";
    }

    @Override
    public void func_200203_b(@Nullable ITextComponent name) {
        // Goes straight to setBareCustomName; the constructor's naming call also passes through
        // here.
        setBareCustomName(name);
    }

    @Override
    public ITextComponent func_145748_c_() {
        // The default name gives "Asmidiske, Mysterious Guardian". A different name such as "Bob"
        // gives "Bob, " followed by the superclass title.
        String name = this.func_200200_C_().getString() + ", " + ChatFormatting.GOLD + getTitle();
        StringTextComponent chatcomponenttext = new StringTextComponent(name);

        chatcomponenttext.func_230530_a_(chatcomponenttext.func_150256_b().func_240716_a_(this.func_174823_aP()));
        chatcomponenttext.func_230530_a_(chatcomponenttext.func_150256_b().func_240714_a_(this.func_110124_au().toString()));

        return chatcomponenttext;
    }

    /**
     * Type defaults. func_230273_eI_ later sets field_233818_a_ to 150 or to a random roll plus
     * 13, and raises field_233821_d_ to 0.25 and field_233823_f_ to 3.5.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 35.0f)
                .func_233815_a_(Attributes.field_233821_d_, 0.24D)
                .func_233815_a_(Attributes.field_233823_f_, 3.2D)
                .func_233815_a_(Attributes.field_233830_m_, 2.)
                .func_233815_a_(Attributes.field_233820_c_, 0.0);
    }

    @Override
    public int getArchetypeDna1() {
        return archetypeDna1;
    }

    @Override
    public int getArchetypeDna2() {
        return archetypeDna2;
    }

    public boolean func_110222_cv() {
        return true;
    }

    @Override
    protected boolean canMate() {
        // Returns false for every instance, whatever its name.
        return false;
    }

    static class SpecialProtectionAura extends AbstractPower {
        public SpecialProtectionAura() {
            super(true);
            this.name = LanguageMap.func_74808_a().func_230503_a_("power.specialProtectionAura");
        }

        @Override
        public OrderedPower getOrderedPower() {
            return OrderedPower.PROTECTION_AURA;
        }

        /**
         * How to cause the aura power over time, if active
         *
         * @param horse
         */
        @Override
        public void doAuraPower(final EntityMagicalHorse horse, final int auraCounter) {
            // These give the full box growth on each axis; emitAura gets half of each (1.3) as
            // extra spread around the body.
            double xExp = 2.6d;
            double up = 2.6d;
            double zExp = 2.6d;
            int protTime = 500;
            int numParticles = 4;
            int modCount = 30;
            int amplifier = 2;
            emitAura(horse, numParticles, xExp / 2d, up / 2d, zExp / 2d);
            // Effects are applied only when auraCounter is a multiple of 30, for example 0, 30 or
            // 60; particles still appear on every call.
            if (auraCounter % modCount == 0) {
                for (Object e : horse.field_70170_p.func_217357_a(LivingEntity.class, horse.func_174813_aQ().func_72314_b(xExp, up, zExp))) {
                    // Only MonsterEntity instances are filtered out, so every other living entity
                    // found in the box is treated.
                    if (!(e instanceof MonsterEntity)) {
                        LivingEntity targetEntity = (LivingEntity) e;
                        // Grants field_76429_m for 500 ticks at amplifier 2, with both boolean
                        // flags set to true.
                        targetEntity.func_195064_c(new EffectInstance(Effects.field_76429_m, protTime, amplifier, true, true));
                        // Each pulse then clears these three effects from everyone it treats.
                        targetEntity.func_195063_d(Effects.field_76437_t);
                        targetEntity.func_195063_d(Effects.field_76436_u);
                        targetEntity.func_195063_d(Effects.field_82731_v);
                    }
                }
            }
        }

        /**
         * Spawns numParticles particles in a box around the entity. x lies uniformly within plus
         * or minus (func_213311_cf() + xDist) of the entity's x; with a value of 1.4 and xDist 1.3
         * that is plus or minus 2.7. z works the same way, and y runs from 0.5 above the entity's
         * y up to 0.5 + func_213302_cg() + yDist.
         */
        private void emitAura(Entity entity, int numParticles, double xDist, double yDist, double zDist) {
            World worldObj = entity.field_70170_p;
            Random rand = worldObj.field_73012_v;
            for (int i = 0; i < numParticles; ++i) {
                double velX = rand.nextGaussian() * 0.02D;
                double velY = rand.nextGaussian() * 0.02D;
                double velZ = rand.nextGaussian() * 0.02D;
                Vector3d posVec = entity.func_213303_ch();

                // Half the particles, on average, get a full Gaussian velocity on x and a halved
                // one on y and z. The others use the small velX, velY and velZ drawn above, scaled
                // by 0.02.
                if (rand.nextInt(2) == 0)
                    worldObj.func_195594_a(ParticleTypes.field_197625_r, posVec.field_72450_a + (double) (
                            rand.nextFloat() * (entity.func_213311_cf() + xDist) * 2.0F) - (double) (entity.func_213311_cf() + xDist), posVec.field_72448_b + 0.5D + (double) (rand.nextFloat() * (entity.func_213302_cg() + yDist)), posVec.field_72449_c + (double) (rand.nextFloat() * (entity.func_213311_cf() + zDist) * 2.0F) - (double) (entity.func_213311_cf() + zDist), rand.nextGaussian(), rand.nextGaussian() / 2d, rand.nextGaussian() / 2d);
                else
                    worldObj.func_195594_a(ParticleTypes.field_197625_r, posVec.field_72450_a + (double) (
                            rand.nextFloat() * (entity.func_213311_cf() + xDist) * 2.0F) - (double) (entity.func_213311_cf() + xDist), posVec.field_72448_b + 0.5D + (double) (rand.nextFloat() * (entity.func_213302_cg() + yDist)), posVec.field_72449_c + (double) (rand.nextFloat() * (entity.func_213311_cf() + zDist) * 2.0F) - (double) (entity.func_213311_cf() + zDist), velX, velY, velZ);
            }
        }
    }


}
