// Stand-in for Forge's ForgeEventFactory: whether a mob may grief, from the level's mobGriefing game rule.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class ForgeEventFactory {
    /**
     * The entity is ignored and no event is posted; Forge lets listeners override the rule.
     */
    public static boolean getMobGriefingEvent(Level level, Entity entity) {
        return level.m_46469_().m_46207_(GameRules.f_46132_);
    }
}
