// Stand-in for Minecraft's MobEffectInstance: an effect applied for a number of ticks at an amplifier.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    /**
     * Ambient and visible are dropped here; Minecraft keeps them.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public int m_19564_() { return amplifier; }

    /** Host: one tick passes; false once it has run out. */
    public boolean tickDown() {
        return --duration > 0;
    }
}
