package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.chat.ai.AILoader;

import java.util.Map;
import java.util.Objects;
import java.util.HashMap;

/**
 * Quest variables set by dialogs; keys are personalized per player ("player.key") by the caller.
 */
public class QuestConfig {

    /**
     * One static map for the whole process, not synchronized.
     */
    private static final Map<String, String> vars = new HashMap<>();

    public static void setVar(String key, String value) {
        vars.put(key, value);
    }

    public static void unsetVar(String key) {
        vars.remove(key);
    }

    public static boolean matchesVar(AILoader.VarPair pair) {
        // A null expected value matches an unset key.
        return Objects.equals(vars.get(pair.key), pair.value);
    }
}
