// Stand-in for Minecraft's GameRules: boolean rules with defaults, per level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    /** doFireTick */
    public static final Key f_46131_ = new Key(true);
    /** mobGriefing */
    public static final Key f_46132_ = new Key(true);

    private final Map<Key, Boolean> values = new HashMap<>();

    public boolean m_46207_(Key key) {
        return values.getOrDefault(key, key.defaultValue);
    }

    /** Host: set a boolean rule. */
    public void set(Key key, boolean value) {
        values.put(key, value);
    }

    public static final class Key {
        final boolean defaultValue;

        Key(boolean defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
