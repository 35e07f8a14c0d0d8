// Stand-in for Minecraft's DamageSource: the kind of damage and the entities that caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final boolean fire;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(String msgId, boolean fire, Entity directEntity, Entity causingEntity) {
        this.msgId = msgId;
        this.fire = fire;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    /** The entity responsible (the shooter of a projectile, or the attacker). */
    public Entity m_7639_() { return causingEntity; }
    /** The entity that hit (the projectile itself, or the attacker). */
    public Entity m_7640_() { return directEntity; }
    /** Host helper: the damage type's name. */
    public String getMsgId() { return msgId; }
    /** Host helper: fire damage (fire-immune entities ignore it). */
    public boolean isFire() { return fire; }

    @Override
    public String toString() { return "DamageSource (" + msgId + ")"; }
}
