// Stand-in for Minecraft's Projectile: an owned entity that flies by its motion each tick and hits the first block or entity on its path.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public Entity m_19749_() { return owner; }
    public void m_5602_(Entity owner) { this.owner = owner; }

    protected void m_6532_(HitResult result) {
        if (result instanceof EntityHitResult entityHit) {
            m_5790_(entityHit);
        } else if (result instanceof BlockHitResult blockHit) {
            m_8060_(blockHit);
        }
    }

    protected void m_5790_(EntityHitResult result) {}
    protected void m_8060_(BlockHitResult result) {}

    /** Entities a projectile can hit: living, not removed, not the owner nor what the owner rides. */
    protected boolean m_5603_(Entity target) {
        // Minecraft's Projectile also hits pickable non-living entities, and hits its owner once
        // it has left them.
        return target != this && target != owner && target.m_6084_() && target instanceof LivingEntity
                && (owner == null || owner.m_20202_() != target);
    }

    /** Hits what lies along the motion, then moves; false when the hit removed the projectile. */
    protected boolean flyStep(Vec3 motion) {
        HitResult hit = findHit(motion);
        if (hit != null) {
            m_6532_(hit);
            if (m_213877_()) return false;
        }
        Vec3 p = m_20182_().m_82549_(motion);
        m_6034_(p.f_82479_, p.f_82480_, p.f_82481_);
        return true;
    }

    /** Host helper: the first block (solid) or entity hit on the way from here along the motion, or null; an entity hit is at the entity's position. */
    protected HitResult findHit(Vec3 motion) {
        Vec3 from = m_20182_();
        double length = motion.m_82553_();
        int steps = Math.max(1, (int) Math.ceil(length / 0.1D));
        for (int i = 1; i <= steps; i++) {
            Vec3 at = from.m_82549_(motion.m_82490_((double) i / steps));
            BlockPos bp = BlockPos.m_274446_(at);
            if (m_9236_().m_8055_(bp).m_280296_()) {
                return new BlockHitResult(at, Direction.UP, bp, false);
            }
            AABB point = new AABB(at.f_82479_ - 0.01D, at.f_82480_ - 0.01D, at.f_82481_ - 0.01D, at.f_82479_ + 0.01D, at.f_82480_ + 0.01D, at.f_82481_ + 0.01D);
            for (Entity e : m_9236_().m_45976_(Entity.class, point.m_82400_(0.3D + m_20205_() / 2.0D))) {
                if (m_5603_(e)) return new EntityHitResult(e, e.m_20182_());
            }
        }
        return null;
    }

    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7380_(CompoundTag tag) {}

    @Override
    protected void m_7378_(CompoundTag tag) {}
}
