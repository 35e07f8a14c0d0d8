// Stand-in for Forge's RegisterKeyMappingsEvent: the mod registers its key mappings (client, mod bus).
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    /** Host: every key mapping registered in this run. */
    public static final List<KeyMapping> MAPPINGS = new ArrayList<>();

    public void register(KeyMapping key) {
        MAPPINGS.add(key);
    }
}
