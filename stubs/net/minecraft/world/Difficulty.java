// Stand-in for Minecraft's Difficulty: the game difficulty levels with their ids.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public int m_19028_() {
        return ordinal();
    }
}
