// Stand-in for Minecraft's DamageSource: the kind of damage (its name) and whether it is fire.
package net.minecraft.world.damagesource;

public class DamageSource {
    private final String msgId;
    private final boolean fire;

    public DamageSource(String msgId, boolean fire) {
        this.msgId = msgId;
        this.fire = fire;
    }

    /** Host helper: fire damage (fire-immune entities ignore it). */
    public boolean isFire() { return fire; }

    @Override
    public String toString() { return "DamageSource (" + msgId + ")"; }
}
