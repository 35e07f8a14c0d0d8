// Stand-in for Minecraft's ServerLevel: the server's level; ticks its entities, the blocks they stand in,
// and scheduled block ticks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false, null);
    }

    @Override
    public boolean m_7967_(Entity entity) {
        super.m_7967_(entity);
        // Posts StartTracking for each player and entity pair at any distance, unlike Minecraft,
        // which posts it when the player's tracker comes in range.
        for (Entity e : getAllEntities()) {
            if (e instanceof Player p && e != entity) {
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(p, entity));
            }
            if (entity instanceof Player p && e != entity) {
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(p, e));
            }
        }
        return true;
    }

    /** The client's copy of the entity is this same object here. */
    @Override
    public void m_7605_(Entity entity, byte id) {
        entity.m_7822_(id);
    }

    /** Host: one game tick of this level. */
    public void tickEntities() {
        world.gameTime++;
        for (Entity e : getAllEntities()) {
            if (e.m_213877_()) continue;
            e.m_8119_();
            if (!e.m_213877_()) touchBlocks(e);
        }
        world.entities.removeIf(Entity::m_213877_);
        List<ScheduledTick> due = new ArrayList<>();
        for (ScheduledTick t : world.ticks) if (t.due() <= world.gameTime) due.add(t);
        world.ticks.removeAll(due);
        for (ScheduledTick t : due) {
            BlockState state = m_8055_(t.pos());
            if (state.m_60734_() == t.block()) t.block().m_213897_(state, this, t.pos(), f_46441_);
        }
    }

    /** Lets each block inside the entity's box act on it (fire burns, ...). */
    private void touchBlocks(Entity e) {
        AABB box = e.m_20191_();
        for (int x = (int) Math.floor(box.f_82288_ + 1.0E-7); x <= (int) Math.floor(box.f_82291_ - 1.0E-7); x++)
            for (int y = (int) Math.floor(box.f_82289_ + 1.0E-7); y <= (int) Math.floor(box.f_82292_ - 1.0E-7); y++)
                for (int z = (int) Math.floor(box.f_82290_ + 1.0E-7); z <= (int) Math.floor(box.f_82293_ - 1.0E-7); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = m_8055_(pos);
                    if (!state.m_60795_()) state.m_60734_().m_7892_(state, this, pos, e);
                }
    }
}
