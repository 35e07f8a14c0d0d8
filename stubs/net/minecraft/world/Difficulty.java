// Stand-in for Minecraft's Difficulty: the game difficulty (the level here is always on normal) with its id.
package net.minecraft.world;

public enum Difficulty {
    NORMAL(2);

    private final int id;

    Difficulty(int id) {
        this.id = id;
    }

    public int m_19028_() {
        return id;
    }
}
