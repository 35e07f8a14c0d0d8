// Stand-in for Minecraft's SmallFireball: a fireball that sets what it hits on fire (5 damage) and lights the block it hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SmallFireball extends Fireball {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) {
        super(type, 0, 0, 0, 0, 0, 0, level);
    }

    public SmallFireball(Level level, double x, double y, double z, double ax, double ay, double az) {
        super(EntityType.f_20527_, x, y, z, ax, ay, az, level);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (m_9236_().f_46443_) return;
        Entity target = result.m_82443_();
        if (!target.m_5825_()) {
            // Minecraft undoes this fire when the hurt fails; here it stays.
            target.m_20254_(5);
            target.m_6469_(m_269291_().m_269453_(this, m_19749_()), 5.0F);
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        if (m_9236_().f_46443_) return;
        // Unlike Minecraft, fire goes above the block whatever face was hit and whatever the
        // mob-griefing rule says.
        BlockPos firePos = result.m_82425_().m_7494_();
        if (m_9236_().m_8055_(firePos).m_60795_()) {
            m_9236_().m_46597_(firePos, FireBlock.m_49245_(m_9236_(), firePos));
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!m_9236_().f_46443_) m_146870_();
    }
}
