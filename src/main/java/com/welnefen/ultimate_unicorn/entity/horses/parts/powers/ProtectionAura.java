/*
 * Runs once per aura call with a counter supplied by the caller. On the client it scatters
 * particles around the horse on every call, and on the server it acts only when the counter is a
 * multiple of modCount. The two sides share the box margins, and the particles use half of each.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts.powers;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.locale.Language;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Aura power that shields the living things around the horse: every non-monster in range gains
 * resistance and loses weakness, poison and wither. Supercharged lasts longer and renews more often.
 */
public class ProtectionAura extends AbstractPower {

    public ProtectionAura(boolean supercharged) {
        super(supercharged);
        name = Language.m_128107_().m_6834_("power.protectionAura");
    }

    @Override
    public Powers.OrderedPower getOrderedPower() {
        return Powers.OrderedPower.PROTECTION_AURA;
    }

    @Override
    public void doAuraPower(MagicalHorse horse, int auraCounter) {
        // Margins around the horse's box: the effects reach this far, while the particles spread
        // half as far (1.05, 0.95, 1.05).
        double xExp = 2.1;
        double up = 1.9;
        double zExp = 2.1;
        int protTime = 180;
        int numParticles = 1;
        int modCount = 40;
        int amplifier = 1;
        if (supercharged) {
            protTime = 400;
            numParticles = 2;
            modCount = 30;
        }

        // Particles are only spawned on the client side.
        if (horse.m_9236_().f_46443_) {
            emitAura(horse, numParticles, xExp / 2, up / 2, zExp / 2);
        }

        // The horse and its rider are inside the box too, so they are protected as well.
        if (!horse.m_9236_().f_46443_ && auraCounter % modCount == 0) {
            for (LivingEntity targetEntity : horse.m_9236_().m_45976_(LivingEntity.class, horse.m_20191_().m_82377_(xExp, up, zExp))) {
                // Monsters are skipped entirely: they neither gain the effect nor lose the three
                // that are removed.
                if (!(targetEntity instanceof Monster)) {
                    targetEntity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, protTime, amplifier, true, true));
                    targetEntity.m_21195_(MobEffects.f_19613_);
                    targetEntity.m_21195_(MobEffects.f_19614_);
                    targetEntity.m_21195_(MobEffects.f_19615_);
                }
            }
        }
    }

    private void emitAura(MagicalHorse horse, int numParticles, double xDist, double yDist, double zDist) {
        Level worldObj = horse.m_9236_();
        RandomSource rand = worldObj.f_46441_;
        for (int i = 0; i < numParticles; ++i) {
            // 2r - 1 maps a draw r in [0,1) to [-1,1), so x lands within m_20205_() plus xDist on
            // either side of the horse. For example, r = 0.25 with m_20205_() 1.4 and xDist 1.05
            // gives -0.5 × 2.45 = -1.225.
            double offsetX = 2.0 * rand.m_188500_() - 1.0;
            double offsetZ = 2.0 * rand.m_188500_() - 1.0;
            worldObj.m_7106_(ParticleTypes.f_123806_, horse.m_20185_() + offsetX * (horse.m_20205_() + xDist), horse.m_20186_() + rand.m_188500_() * (horse.m_20206_() + yDist), horse.m_20189_() + offsetZ * (horse.m_20205_() + zDist), 0.3, 0.5, 1.0);
        }
    }
}
