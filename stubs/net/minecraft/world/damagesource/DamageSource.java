// Stand-in for Minecraft's DamageSource: the kind of damage (its name), whether it is fire, and the entity that caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final boolean fire;
    private final Entity causingEntity;

    public DamageSource(String msgId, boolean fire) {
        this(msgId, fire, null);
    }

    public DamageSource(String msgId, boolean fire, Entity causingEntity) {
        this.msgId = msgId;
        this.fire = fire;
        this.causingEntity = causingEntity;
    }

    /** the entity that caused the damage (a thrower, shooter or attacker), or null */
    public Entity m_7639_() { return causingEntity; }

    /** Host helper: fire damage (fire-immune entities ignore it). */
    public boolean isFire() { return fire; }

    @Override
    public String toString() { return "DamageSource (" + msgId + ")"; }
}
