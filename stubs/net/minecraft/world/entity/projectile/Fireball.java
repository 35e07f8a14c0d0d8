// Stand-in for Minecraft's Fireball: a hurting projectile, the base of small fireballs and the mod's breath weapon.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Keeps no display item, unlike Minecraft's Fireball.
 */
public abstract class Fireball extends AbstractHurtingProjectile {
    public Fireball(EntityType<? extends Fireball> type, double x, double y, double z, double ax, double ay, double az, Level level) {
        super(type, x, y, z, ax, ay, az, level);
    }

    public Fireball(EntityType<? extends Fireball> type, LivingEntity shooter, double ax, double ay, double az, Level level) {
        super(type, shooter, ax, ay, az, level);
    }
}
