// Stand-in for Minecraft's Mth: float trigonometry and small math helpers.
package net.minecraft.util;

public class Mth {
    /**
     * Exact here; Minecraft's uses a sine table.
     */
    public static float m_14031_(float a) { return (float) Math.sin(a); }
    public static float m_14089_(float a) { return (float) Math.cos(a); }
    public static float m_14154_(float a) { return Math.abs(a); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
}
