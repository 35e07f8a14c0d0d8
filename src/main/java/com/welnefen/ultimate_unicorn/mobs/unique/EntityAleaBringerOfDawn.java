/*
 * Defines Alea, a unique horse with fixed genes, tuned stats, four fixed powers and a dawn-calling
 * routine. Each tick, func_70636_d checks whether ascendCounter is positive, she is above y 152
 * and the day clock is between 13800 and 22100. When all hold, it runs a 34-step counter that
 * plays three calls, broadcasts two chat lines and jumps every server world's clock to 22300. Two
 * nested static power classes supply a stronger wing buffet and a projectile shield. The shield
 * deletes nearby projectiles not launched by her or her controlling passenger, and it runs from
 * that same tick only while its power is enabled in powerSettings.
 */
package com.welnefen.ultimate_unicorn.mobs.unique;

import com.welnefen.ultimate_unicorn.Config;
import com.welnefen.ultimate_unicorn.custom.AbstractPower;
import com.welnefen.ultimate_unicorn.custom.PowerAccessor;
import com.welnefen.ultimate_unicorn.custom.PowerWingBuffet;
import com.welnefen.ultimate_unicorn.gui.ChatFormatting;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.GeneEnum;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Temperament;
import com.welnefen.ultimate_unicorn.projectile.EntityThrownItem;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.FireballEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.LanguageMap;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class EntityAleaBringerOfDawn extends EntityMagicalHorse {
    /**
     * Packs the HORN and WINGS flag bits plus the value 3 into both HIDE slots (offset and
     * offset2). getArchetypeDna1 returns it, and the constructor passes it with 0 for the second
     * word.
     */
    public static final int archetypeDna1 = 0 | GeneEnum.HORN.mask | GeneEnum.WINGS.mask
            | 3 << GeneEnum.HIDE.offset | 3 << GeneEnum.HIDE.offset2;
    public static final int archetypeDna2 = 0;
    /**
     * One instance is shared by every Alea, since setPowers wraps these same two objects for each
     * horse. doTickPower is handed the horse on each call instead of holding one.
     */
    private static AleaPowerWingBuffet aleaBuffetPower = new AleaPowerWingBuffet();
    private static AleaProjectileShield aleaShieldPower = new AleaProjectileShield();

    public EntityAleaBringerOfDawn(EntityType<? extends EntityAleaBringerOfDawn> entityType, World worldIn) {
        super(entityType, worldIn, archetypeDna1, 0);

        this.temperament = Temperament.SKITTISH;
        setPowers();
        this.func_200203_b(new StringTextComponent("Alea"));
    }

    @Override
    public int func_190676_dC() {
        return 100;
    }


    @Override
    public void setPowers() {
        // Replaces the power array with four fixed slots that all share this horse's
        // powerSettings. Slot 0 is the stronger buffet, slots 1 and 2 are fixed entries from
        // AbstractPower's shared tables, and slot 3 is the projectile shield.
        powers = new PowerAccessor[4];
        powers[0] = new PowerAccessor(aleaBuffetPower, powerSettings);
        powers[1] = new PowerAccessor(AbstractPower.allSuperchargedPowers[6], powerSettings);
        powers[2] = new PowerAccessor(AbstractPower.allPowers[3], powerSettings);
        powers[3] = new PowerAccessor(aleaShieldPower, powerSettings);
    }

    @Override
    protected void func_230273_eI_() {
        super.func_230273_eI_();
        // With the config flag on, the base value is a flat 150. Otherwise it is
        // getRandomBaseHealth() plus 15, so a roll of 20 gives 35.
        if ((Boolean) Config.COMMON.use_old_horse_health_max.get()) {
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(150.0F);
        } else {
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(getRandomBaseHealth() + 15.f);
        }
        // These run after super.func_230273_eI_, so they override whatever base values it set for
        // these attributes.
        this.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.25D);
        this.func_110148_a(Attributes.field_233823_f_).func_111128_a(3.5f);
    }

    /**
     * 0 means idle; values from 1 up to 34 count ticks of the call sequence started in
     * func_70636_d.
     */
    int callCounter = 0;

    @Override
    public void func_70636_d() {
        // This is the position within the 24000-tick cycle; for example, a clock of 37000 gives
        // 13000, still below the 13800 trigger.
        long worldTime = this.field_70170_p.func_72820_D() % 24000L;

        // All five conditions must hold at once, and callCounter == 0 keeps a running sequence
        // from restarting itself.
        if (ascendCounter > 0 && this.func_233580_cy_().func_177956_o() > 152 && worldTime > 13800 && worldTime < 22100 && callCounter == 0) {
            callCounter = 1;
        }
        if (callCounter > 0) {
            // The counter is raised in the same tick it is set to 1, so the first call plays at
            // once (value 2), then 14 and 28 ticks later (16 and 30). At 34, four ticks after the
            // last call, the message and the time jump fire.
            callCounter++;
            if (callCounter == 2 || callCounter == 16 || callCounter == 30) makeCall();
            if (callCounter > 33) {
                sendMessage();
                // Sets the time in every loaded world, not just the one she is in; the client has
                // no server to reach them.
                if (!this.field_70170_p.field_72995_K) {
                    for (ServerWorld serverWorld : this.func_184102_h().func_212370_w()) {
                        // 22300 lies past the 22100 upper bound, so the trigger fails right after
                        // the jump and cannot start a second sequence in the same cycle.
                        serverWorld.func_241114_a_(22300);
                    }
                }
                callCounter = 0;
            }
        }
        // The shield is ticked here, before super, and only while its ordered power is switched on
        // in powerSettings.
        if (this.powerSettings.isEnabled(OrderedPower.PROJECTILE_SHIELD_AURA)) {
            aleaShieldPower.doTickPower(this);
        }

        super.func_70636_d();
    }

    public void makeCall() {
        // Plays the sound at this entity's own volume, with pitch 2.5 above its usual pitch.
        func_184185_a(SoundEvents.field_187699_cl, this.func_70599_aP(), this.func_70647_i() + 2.5f);
    }

    private void sendMessage() {
        // Only the non-client side broadcasts. Each of the two lines goes out as a chat message to
        // the player list, with this entity's field_96093_i as sender.
        if (!this.field_70170_p.field_72995_K) {
            String message = ChatFormatting.RED + "Alea" + ChatFormatting.RESET + " calls to her mother, "
                    + ChatFormatting.GOLD + "The Sun!";
            this.field_70170_p.func_73046_m().func_184103_al().func_232641_a_(new StringTextComponent(message), ChatType.CHAT, field_96093_i);
            this.field_70170_p.func_73046_m().func_184103_al().func_232641_a_(new StringTextComponent("A new day dawns, banishing the evils of night."), ChatType.CHAT, field_96093_i);
        }

    }

    @Override
    public int getArchetypeDna1() {
        return archetypeDna1;
    }

    @Override
    public int getArchetypeDna2() {
        return 0;
    }

    /**
     * This buffet variant overrides PowerWingBuffet's four multipliers: 5.1 for strength and 2.2,
     * 2.4 and 2.4 for forward, side and upward size.
     */
    public static class AleaPowerWingBuffet extends PowerWingBuffet {
        public AleaPowerWingBuffet() {
            super(true);
        }

        @Override
        public float getBuffetStrengthMultiplier() {
            return 5.1f;
        }

        @Override
        public float getBuffetForwardSizeMultiplier() {
            return 2.2f;
        }

        @Override
        public float getBuffetSideSizeMultiplier() {
            return 2.4f;
        }

        @Override
        public float getBuffetUpSizeMultiplier() {
            return 2.4f;
        }
    }

    public static class AleaProjectileShield extends AbstractPower {
        private final static int period = 1;
        /**
         * Kinds removed by doTickPower. Matching uses Class.isInstance, so subclasses of these
         * classes count too.
         */
        protected static final HashSet<Class> projectileTypes = new HashSet<Class>(Arrays.<Class>asList(
                FireballEntity.class, ProjectileEntity.class,
                EntityThrownItem.class, TNTEntity.class));

        public AleaProjectileShield() {
            super(true);
            // The display name is looked up through the translation key
            // power.projectileShieldAura.
            this.name = LanguageMap.func_74808_a().func_230503_a_("power.projectileShieldAura");
        }

        @Override
        public OrderedPower getOrderedPower() {
            return OrderedPower.PROJECTILE_SHIELD_AURA;
        }

        /**
         * Each call scans all entities in her box grown by 6 on x and z and 5 on y. It skips those
         * fired by her or her controlling passenger and removes the rest that match
         * projectileTypes.
         */
        public void doTickPower(EntityMagicalHorse horse) {
            World worldObj = horse.func_130014_f_();
            List list = horse.field_70170_p.func_175647_a(Entity.class,
                    horse.func_174813_aQ().func_72314_b(6, 5, 6), null);
            for (Object o : list) {
                // Only the first matching projectile type decides whether it belongs to the horse or its rider
                if (o instanceof FireballEntity && horse != null) {
                    if (((FireballEntity) o).func_234616_v_() == horse || (horse.func_184179_bs() != null && ((FireballEntity) o).func_234616_v_() == horse.func_184179_bs()))
                        continue;
                } else if (o instanceof ThrowableEntity && horse != null) {
                    if (((ThrowableEntity) o).func_234616_v_() == horse || (horse.func_184179_bs() != null && ((ThrowableEntity) o).func_234616_v_() == horse.func_184179_bs()))
                        continue;
                } else if (o instanceof ArrowEntity && horse != null) {
                    if (((ArrowEntity) o).func_234616_v_() == horse || (horse.func_184179_bs() != null && ((ArrowEntity) o).func_234616_v_() == horse.func_184179_bs()))
                        continue;
                } else if (o instanceof EntityThrownItem && horse != null) {
                    if (((EntityThrownItem) o).getThrowerEntity() == horse
                            || (horse.func_184179_bs() != null && ((EntityThrownItem) o).getThrowerEntity() == horse.func_184179_bs()))
                        continue;
                } else if (o instanceof TNTEntity && horse != null && (((TNTEntity) o).func_94083_c() == horse || (horse.func_184179_bs() != null && ((TNTEntity) o).func_94083_c() == horse.func_184179_bs())))
                    continue;
                // The break after the first match means an entity is handled once, even when it is
                // an instance of several listed classes.
                for (Class c : projectileTypes) {
                    Random rand = worldObj.field_73012_v;
                    if (c.isInstance(o)) {
                        Entity entity = (Entity) o;
                        entity.func_213303_ch();
                        for (int i = 0; i < 14; ++i) {
                            double d0 = rand.nextGaussian();
                            double d1 = rand.nextGaussian();
                            double d2 = rand.nextGaussian();
                        }
                        // Removal happens only when the world is not client-side; the client copy
                        // just runs the random draws above.
                        if (!worldObj.field_72995_K) {
                            entity.func_70106_y();
                        }
                        break;
                    }
                }
            }
        }
    }


    @Override
    public ITextComponent func_145748_c_() {
        // For the name Alea this gives "Alea, Bringer of Dawn" with the title in gold. The hover
        // style and an insertion of this entity's UUID string are then copied onto the new
        // component.
        String name = this.func_200200_C_().getString() + ", " + ChatFormatting.GOLD + getTitle();
        StringTextComponent chatcomponenttext = new StringTextComponent(name);
        chatcomponenttext.func_230530_a_(chatcomponenttext.func_150256_b().func_240716_a_(this.func_174823_aP()));
        chatcomponenttext.func_230530_a_(chatcomponenttext.func_150256_b().func_240714_a_(this.func_110124_au().toString()));
        return chatcomponenttext;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public String getTitle() {
        return "Bringer of Dawn";
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public String getBaseTexture() {
        return "ultimate_unicorn_mod:textures/entity/unique/alea.png";
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public String getBaseTexturePrefix() {
        return "uniq_alea_";
    }

    /**
     * Default attribute values for the type. func_230273_eI_ later raises field_233818_a_ from 35
     * to 150 or to a random roll plus 15, field_233821_d_ from 0.24 to 0.25, and field_233823_f_
     * from 3.2 to 3.5.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 35.0f)
                .func_233815_a_(Attributes.field_233821_d_, 0.24D)
                .func_233815_a_(Attributes.field_233823_f_, 3.2D)
                .func_233815_a_(Attributes.field_233830_m_, 2.)
                .func_233815_a_(Attributes.field_233820_c_, 0.0);
    }

    @Nullable
    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData livingData, @Nullable CompoundNBT dataTag) {
        // Super runs first, so the values set below win over anything the base spawn logic set for
        // them.
        ILivingEntityData data = super.func_213386_a(worldIn, difficulty, reason, livingData, dataTag);
        this.func_110234_j(true);

        // Puts a fresh item stack in slot 0 of field_110296_bG on every spawn, replacing whatever
        // was there.
        this.field_110296_bG.func_70299_a(0, new ItemStack(Items.field_151141_av));

        this.func_70873_a(0);
        return data;
    }

}
