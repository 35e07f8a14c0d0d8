/*
 * A throwable item projectile that carries its own damage value and strikes any entity it hits
 * with that damage. On any impact, where f_46443_ is false, it broadcasts event 3 and calls
 * m_146870_ on itself. A side receiving event 3 spawns eight item particles built from m_7846_
 * with small random velocities. Only the thrower constructor sets the damage and the stack.
 */
package com.welnefen.ultimate_unicorn.entity.projectile;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ThrownItemProjectileEntity extends ThrowableItemProjectile {

    /**
     * Kept at 2.0 by the level-only and position constructors; the thrower constructor overwrites
     * it.
     */
    private float damage = 2.0f;

    public ThrownItemProjectileEntity(EntityType<? extends ThrownItemProjectileEntity> type, Level level) {
        super(type, level);
    }

    public ThrownItemProjectileEntity(Level levelIn, LivingEntity throwerIn, ItemStack stackIn, float damage) {
        // The entity type is always f_20483_, whichever type the caller wants.
        super(EntityType.f_20483_, throwerIn, levelIn);
        this.damage = damage;
        m_37446_(stackIn);
    }

    public ThrownItemProjectileEntity(Level levelIn, double x, double y, double z) {
        super(EntityType.f_20483_, x, y, z, levelIn);
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42521_;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7822_(byte id) {
        // Only event id 3, the one m_6532_ broadcasts, spawns particles; other ids do nothing
        // here.
        if (id == 3) {
            for (int i = 0; i < 8; ++i) {
                // Each velocity component is (r - 0.5) * 0.08 for a fresh m_188501_ value r, so r
                // = 0.75 gives 0.02 and r = 0.25 gives -0.02.
                this.m_9236_().m_7106_(new ItemParticleOption(ParticleTypes.f_123752_, this.m_7846_()),
                        this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        (this.f_19796_.m_188501_() - 0.5D) * 0.08D, (this.f_19796_.m_188501_() - 0.5D) * 0.08D,
                        (this.f_19796_.m_188501_() - 0.5D) * 0.08D);
            }
        }
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        // Runs after the superclass handling. The hit entity takes the stored damage from a source
        // built with this projectile and its thrower.
        hitResult.m_82443_().m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), damage);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Broadcasting and removal happen only where f_46443_ is false, after the superclass
        // handling.
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_7605_(this, (byte) 3);
            this.m_146870_();
        }
    }
}
