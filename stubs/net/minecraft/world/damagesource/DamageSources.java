// Stand-in for Minecraft's DamageSources: makes the damage sources of a level.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Fireball;

public class DamageSources {
    public DamageSources() {}

    public DamageSource m_269387_() { return new DamageSource("onFire", true); }
    public DamageSource m_269233_() { return new DamageSource("inFire", true); }
    /**
     * Entity arguments are ignored here, while Minecraft's sources keep them as the direct and
     * causing entities.
     */
    public DamageSource m_269075_(Player player) { return new DamageSource("player", false); }
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource("mob", false); }
    public DamageSource m_269390_(Entity projectile, Entity thrower) { return new DamageSource("thrown", false); }
    public DamageSource m_269104_(Entity direct, Entity causing) { return new DamageSource("indirectMagic", false); }
    public DamageSource m_269453_(Fireball fireball, Entity shooter) {
        return new DamageSource("fireball", true);
    }
}
