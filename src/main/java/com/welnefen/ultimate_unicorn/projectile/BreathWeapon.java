/*
 * Short-lived fireball used as a breath attack. It moves by the inherited Fireball motion and
 * counts its own ticks, removing itself once the count passes its duration. On the server, a hit
 * first runs the entity-hit handler, which deals a fixed 6 damage. The general hit handler may
 * then light a fire at the impact block and removes the projectile. m_5829_ returns false, and
 * m_6469_ returns false for every DamageSource and amount.
 */
package com.welnefen.ultimate_unicorn.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class BreathWeapon extends Fireball {

    public static final float explosionPower = .2f;

    /**
     * Lifetime in ticks: 5 by default, replaced only through the eight-argument constructor.
     */
    int duration = 5;
    /**
     * Ticks lived so far; it is increased after each inherited tick and compared against duration.
     */
    int counter = 0;
    public BreathWeapon(Level level, LivingEntity  shooter, double accelX, double accelY, double accelZ) {
        super(EntityType.f_20527_, shooter, accelX, accelY, accelZ, level);
    }
    public BreathWeapon(Level level, double x, double y, double z, double accelX, double accelY, double accelZ) {
        super(EntityType.f_20527_, x, y, z, accelX, accelY, accelZ, level);
    }
    public BreathWeapon(Level level, double x, double y, double z, double accelX, double accelY, double accelZ, int totalDuration) {
        super(EntityType.f_20527_, x, y, z, accelX, accelY, accelZ, level);
        duration = totalDuration;
    }
    /**
     * Called when this EntityFireball hits a block or entity.
     */
    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // Both the fire attempt and the removal run only when the level's f_46443_ flag is false.
        if (!this.m_9236_().f_46443_) {
            // The griefing check uses the projectile's owner from m_19749_, so each mob-griefing
            // event decides whether breath fire may spread.
            boolean griefing = ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this.m_19749_());
            // Chance to make fire
            Vec3 loc = hitResult.m_82450_();
            // The exact hit position becomes a BlockPos; the checks below test that block and the
            // one beneath it.
            BlockPos bp = BlockPos.m_274446_(loc);
            // Where mobs may grief, one chance in three to set fire, and only when the target block
            // is air and the block below has a solid top face.
            if (griefing && this.f_19796_.m_188503_(3) == 0 && this.m_9236_().m_8055_(bp).m_60795_() && this.m_9236_().m_8055_(bp.m_7495_()).m_60804_(this.m_9236_(), bp.m_7495_())) {
                this.m_9236_().m_46597_(bp, FireBlock.m_49245_(this.m_9236_(), bp));
            }
            // Removal follows every processed hit, whether a block or an entity was struck and
            // whether or not fire was placed.
            this.m_146870_();
        }
    }
    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        if (!this.m_9236_().f_46443_) {
            Entity entity = hitResult.m_82443_();
            Entity shooter = this.m_19749_();
            // Damage is a fixed 6.0, with this projectile as the direct source and the owner
            // passed alongside it.
            entity.m_6469_(this.m_269291_().m_269453_(this, shooter), 6.0F);
            if (shooter instanceof LivingEntity livingShooter) {
                // m_19970_ runs only when the owner is a LivingEntity, with the owner and the
                // struck entity as arguments.
                this.m_19970_(livingShooter, entity);
            }
        }
    }
    @Override
    public boolean m_5829_() {
        return false;
    }
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }
    @Override
    public void m_8119_() {
        super.m_8119_();
        counter++;
        // With the default duration of 5, counter reaches 6 on the sixth tick, so the projectile
        // is removed during its sixth tick.
        if (counter > duration) {
            this.m_146870_();
        }
    }
}
