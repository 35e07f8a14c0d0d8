package com.welnefen.ultimate_unicorn.entity.horses.parts.powers;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.network.MagicEffectMessage;
import com.welnefen.ultimate_unicorn.network.PacketHandler;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.locale.Language;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

/**
 * A shimmer of rainbow colours around the horse, and the rainbow beam: while charging, the horn
 * shoots a straight beam along the horse's heading that hurts every living thing it passes
 * through. Supercharged, the beam reaches further and hits harder. The horn stab still happens.
 */
public class RainbowAura extends AbstractPower {
    /** Colours cycled through by the aura particles. */
    private static final float[][] colours = {
        {1.0F, 0.0F, 0.0F}, {1.0F, 0.5F, 0.0F}, {1.0F, 1.0F, 0.0F}, {0.0F, 1.0F, 0.0F},
        {0.0F, 0.5F, 1.0F}, {0.3F, 0.0F, 0.5F}, {0.6F, 0.0F, 1.0F}
    };

    public RainbowAura(boolean supercharged) {
        super(supercharged);
        name = Language.m_128107_().m_6834_("power.rainbowAura");
    }

    @Override
    public Powers.OrderedPower getOrderedPower() {
        return Powers.OrderedPower.RAINBOW_AURA;
    }

    @Override
    public void doAuraPower(MagicalHorse horse, int auraCounter) {
        // Only the client draws the aura; it has no other effect.
        if (horse.m_9236_().f_46443_) {
            Level worldObj = horse.m_9236_();
            RandomSource rand = worldObj.f_46441_;
            int numParticles = supercharged ? 3 : 2;
            for (int i = 0; i < numParticles; ++i) {
                // The colour moves to the next entry every 10 counter values, and each extra
                // particle takes the entry after it: at auraCounter 25 with three particles,
                // entries 2, 3 and 4. The index wraps after the seventh.
                float[] colour = colours[(auraCounter / 10 + i) % colours.length];
                double offsetX = 2.0 * rand.m_188500_() - 1.0;
                double offsetZ = 2.0 * rand.m_188500_() - 1.0;
                // Particles start 0.5 above the horse's base and reach up to its height plus that.
                worldObj.m_7106_(ParticleTypes.f_123806_, horse.m_20185_() + offsetX * horse.m_20205_(), horse.m_20186_() + 0.5 + rand.m_188500_() * horse.m_20206_(), horse.m_20189_() + offsetZ * horse.m_20205_(), colour[0], colour[1], colour[2]);
            }
        }
    }

    @Override
    public boolean doHornPower(MagicalHorse horse) {
        if (horse.m_9236_().f_46443_) {
            // Beam damage is dealt on the server only.
            return false;
        }
        double range = supercharged ? 9.0 : 6.0;
        float damage = supercharged ? 6.0F : 4.0F;
        Entity rider = horse.m_6688_();
        // The angle is converted from degrees to radians (180 gives pi). y is 0, so the beam never
        // rises or falls.
        Vec3 direction = new Vec3(-Mth.m_14031_(horse.m_146908_() * 3.1415927F / 180.0F), 0, Mth.m_14089_(horse.m_146908_() * 3.1415927F / 180.0F));
        Vec3 start = horse.m_20182_().m_82549_(new Vec3(0, horse.m_20192_(), 0));
        // Targets already struck. Neighbouring step boxes are 0.6 wide but only 0.5 apart, so they
        // overlap by 0.1; the set keeps a target from taking damage at every step that touches it.
        Set<LivingEntity> hit = new HashSet<>();
        // The beam is walked in half-block steps, so each entity along it is hit once.
        for (double d = 0.5; d <= range; d += 0.5) {
            Vec3 point = start.m_82549_(new Vec3(direction.f_82479_ * d, 0, direction.f_82481_ * d));
            // The box reaches 0.8 below the beam but only 0.3 above it.
            for (LivingEntity target : horse.m_9236_().m_45976_(LivingEntity.class, new AABB(point.f_82479_ - 0.3, point.f_82480_ - 0.8, point.f_82481_ - 0.3, point.f_82479_ + 0.3, point.f_82480_ + 0.3, point.f_82481_ + 0.3))) {
                // The horse and its rider are never hit; add returns false for an entity already
                // struck.
                if (target != horse && target != rider && hit.add(target)) {
                    // The rider, when there is one, is credited as the attacker; otherwise the
                    // horse.
                    target.m_6469_(horse.m_269291_().m_269104_(horse, null != rider ? rider : horse), damage);
                    MagicEffectMessage msg = new MagicEffectMessage(target.m_19879_(), ParticleTypes.f_123806_);
                    msg.val1 = 1.0F;
                    msg.val2 = 0.5F;
                    msg.val3 = 1.0F;
                    msg.amount1 = supercharged ? 3 : 2;
                    // Sent once per hit to clients tracking the horse, with the struck entity's
                    // id.
                    PacketHandler.INSTANCE.send(msg, PacketDistributor.TRACKING_ENTITY.with(horse));
                }
            }
        }
        // False whether or not anything was hit; the class comment has the horn stab still happen.
        return false;
    }
}
