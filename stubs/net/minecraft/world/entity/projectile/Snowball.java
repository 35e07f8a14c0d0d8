// Stand-in for Minecraft's Snowball: a thrown snowball that hurts only blazes (3) and breaks on hitting anything.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class Snowball extends ThrowableItemProjectile {
    public Snowball(EntityType<? extends Snowball> type, Level level) {
        super(type, level);
    }

    public Snowball(Level level, LivingEntity thrower) {
        super(EntityType.f_20483_, thrower, level);
    }

    @Override
    protected Item m_7881_() { return Items.f_42452_; }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity target = result.m_82443_();
        target.m_6469_(m_269291_().m_269390_(this, m_19749_()), target instanceof Blaze ? 3 : 0);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Minecraft also broadcasts a break event here for snowball particles; this stub does not.
        if (!m_9236_().f_46443_) m_146870_();
    }
}
