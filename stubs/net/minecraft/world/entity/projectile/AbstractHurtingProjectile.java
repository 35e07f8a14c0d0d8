// Stand-in for Minecraft's AbstractHurtingProjectile: a projectile pushed on by a constant acceleration (fireballs), without gravity.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    public double f_36813_, f_36814_, f_36815_;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, double ax, double ay, double az, Level level) {
        super(type, level);
        m_7678_(x, y, z, 0.0F, 0.0F);
        double d = Math.sqrt(ax * ax + ay * ay + az * az);
        if (d != 0.0D) {
            this.f_36813_ = ax / d * 0.1D;
            this.f_36814_ = ay / d * 0.1D;
            this.f_36815_ = az / d * 0.1D;
        }
    }

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double ax, double ay, double az, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), ax, ay, az, level);
        m_5602_(shooter);
        m_146922_(shooter.m_146908_());
        m_146926_(shooter.m_146909_());
    }

    /** Flies: hit check along the motion, move, then the acceleration adds to the slightly slowed motion. */
    @Override
    public void m_8119_() {
        // Unlike Minecraft, the tick never discards the projectile once its owner is removed, and
        // never sets it on fire.
        super.m_8119_();
        if (m_213877_()) return;
        Vec3 motion = m_20184_();
        if (!flyStep(motion)) return;
        float inertia = m_20069_() ? 0.8F : 0.95F;
        m_20256_(motion.m_82520_(f_36813_, f_36814_, f_36815_).m_82490_(inertia));
    }
}
