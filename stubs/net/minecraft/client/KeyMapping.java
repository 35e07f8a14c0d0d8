// Stand-in for Minecraft's KeyMapping: a named key that is held down or not and counts its presses.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private boolean down;
    private int clickCount;

    /**
     * Key code and category are ignored here.
     */
    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
    }

    /** getName */
    public String m_90860_() { return name; }

    public boolean m_90857_() { return down; }

    /** True once for each press not yet consumed. */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** Host helper: the key goes down (counting a press) or up. */
    public void setDown(boolean down) {
        if (down && !this.down) clickCount++;
        this.down = down;
    }
}
