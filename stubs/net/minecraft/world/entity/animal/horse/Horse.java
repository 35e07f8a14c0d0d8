// Stand-in for Minecraft's Horse: the plain horse (the mod names its type and attribute builder).
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Has no coat variant or markings, unlike Minecraft's Horse.
 */
public class Horse extends AbstractHorse {
    public Horse(EntityType<? extends Horse> type, Level level) {
        super(type, level);
    }
}
