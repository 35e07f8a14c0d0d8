/*
 * Implements a flame aura power. Each aura call first returns early when a non-empty item in
 * horse.m_141942_(2) reports isGentling. It then picks sizes, burn time, particle count and period
 * from the supercharged flag. When horse.m_9236_().f_46443_ is true it spawns particles through
 * emitAura. Separately, every activationPeriod-th counter value it ignites entities in an inflated
 * box around the horse, and Config.disableFlameAura or m_46471_ can block that burning without
 * stopping the particles.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts.powers;

import com.welnefen.ultimate_unicorn.Config;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.item.HorseshoesItem;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.locale.Language;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FlameAura extends AbstractPower {
    public FlameAura(boolean supercharged) {
        super(supercharged);
        name = Language.m_128107_().m_6834_("power.flameAura");
    }

    @Override
    public Powers.OrderedPower getOrderedPower() {
        return Powers.OrderedPower.FLAME_AURA;
    }

    @Override
    public void doAuraPower(MagicalHorse horse, int auraCounter) {
        // is there a gentling horseshoe currently equipped
        ItemStack horseshoesStack = horse.m_141942_(2).m_142196_();
        if (!horseshoesStack.m_41619_()) {
            // Assumes any non-empty stack here holds a HorseshoesItem; any other item makes this
            // cast throw ClassCastException.
            HorseshoesItem horseshoesItem = (HorseshoesItem)horseshoesStack.m_41720_();
            if (horseshoesItem.isGentling())
                return;
        }

        // These are the normal values. Supercharged enlarges the box to 3.6 by 3.1, burns for 5
        // seconds, emits 3 particles a call, and ignites every 30 counts instead of 40.
        double auraWidth = 3.1;
        double auraHeight = 2.4;
        int fireTimeInSeconds = 2;
        int numParticles = 2;
        int activationPeriod = 40;

        if (supercharged) {
            auraWidth = 3.6;
            auraHeight = 3.1;
            fireTimeInSeconds = 5;
            numParticles = 3;
            activationPeriod = 30;
        }

        if (horse.m_9236_().f_46443_) {
            // Half-sizes are passed as the particle spread, so a width of 3.1 adds 1.55 on each
            // side.
            emitAura(horse, numParticles, auraWidth / 2.0, auraHeight / 2.0, auraWidth / 2.0);
        }

        // With period 40, only counter values 0, 40, 80 and so on ignite anything. The box uses
        // the full width and height, not the halves given to the particles.
        if (!Config.disableFlameAura && auraCounter % activationPeriod == 0 && !horse.m_9236_().m_46471_()) {
            if (horse.m_20160_())
                for (Entity targetEntity : horse.m_9236_().m_45976_(Entity.class, horse.m_20191_().m_82377_(auraWidth, auraHeight, auraWidth))) {
                    // Skips the horse and whatever m_6688_ returns, so only other entities are set
                    // alight.
                    if (targetEntity != horse && targetEntity != horse.m_6688_())
                        targetEntity.m_20254_(fireTimeInSeconds);
                }
        }
    }

    /**
     * Emits a particle aura around an entity according the provided parameters.
     */
    private void emitAura(Entity entity, int numParticles, double xDist, double yDist, double zDist)
    {
        Level worldObj = entity.m_20193_();
        RandomSource rand = worldObj.f_46441_;

        for (int i = 0; i < numParticles; ++i)
        {
            double velX = rand.m_188583_() * 0.02;
            double velY = rand.m_188583_() * 0.02;
            double velZ = rand.m_188583_() * 0.02;
            // Offsets fall in [-1, 1) and are scaled by m_20205_() plus the spread, so particles
            // land on either side of the entity. The height goes from 0.5 above m_20186_() up to
            // m_20206_() plus yDist more.
            double offsetX = 2.0 * rand.m_188500_() - 1.0;
            double offsetZ = 2.0 * rand.m_188500_() - 1.0;
            worldObj.m_7106_(ParticleTypes.f_123744_, entity.m_20185_() + offsetX * (entity.m_20205_() + xDist), entity.m_20186_() + 0.5 + rand.m_188500_() * (entity.m_20206_() + yDist), entity.m_20189_() + offsetZ * (entity.m_20205_() + zDist), velX, velY, velZ);
        }
    }
}
