// Stand-in for Minecraft's ThrowableProjectile: a thrown projectile that falls under gravity.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity thrower, Level level) {
        this(type, thrower.m_20185_(), thrower.m_20186_() + thrower.m_20192_() - 0.1D, thrower.m_20189_(), level);
        m_5602_(thrower);
    }

    /**
     * Unlike Minecraft, the tick never turns the projectile to face its motion.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_213877_()) return;
        Vec3 motion = m_20184_();
        if (!flyStep(motion)) return;
        float drag = m_20069_() ? 0.8F : 0.99F;
        m_20334_(motion.f_82479_ * drag, motion.f_82480_ * drag - (m_20068_() ? 0.0D : 0.03D), motion.f_82481_ * drag);
    }
}
