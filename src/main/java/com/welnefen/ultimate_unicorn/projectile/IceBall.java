/*
 * Snowball variant whose entity hits deal damage on top of the normal snowball behaviour, with
 * extra damage against blazes.
 */
package com.welnefen.ultimate_unicorn.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class IceBall extends Snowball {

    public IceBall(Level pLevel, LivingEntity pShooter) {
        super(pLevel, pShooter);
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);

        // Give damage
        Entity hitEntity = pResult.m_82443_();
        // Blazes take 5 and every other entity 2; the damage source is built from this projectile
        // and the value m_19749_ returns.
        int damage = hitEntity instanceof Blaze ? 5 : 2;
        hitEntity.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), damage);

    }
}
