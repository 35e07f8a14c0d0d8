/*
 * Creates four key mappings in one shared category and registers them when the client's mod bus
 * fires the key-mapping registration event. RidingControlsHandler polls the static fields each
 * tick.
 */
package com.welnefen.ultimate_unicorn.input;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Keys for riding a magical horse. Ascend and descend also move a swimming hippocamp or kirin.
 */
@Mod.EventBusSubscriber(modid = "ultimate_unicorn_mod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KeyBindings {
    private static final String CATEGORY = "key.categories.ultimate_unicorn_mod";

    /**
     * The number is the default key code, and the first string is the translation key the controls
     * screen lists.
     */
    public static final KeyMapping chargeUnicorn = new KeyMapping("key.ultimate_unicorn_mod.chargeUnicorn", 82, CATEGORY);
    public static final KeyMapping ascendPegasus = new KeyMapping("key.ultimate_unicorn_mod.ascendPegasus", 32, CATEGORY);
    public static final KeyMapping descendPegasus = new KeyMapping("key.ultimate_unicorn_mod.descendPegasus", 88, CATEGORY);
    public static final KeyMapping breatheKirin = new KeyMapping("key.ultimate_unicorn_mod.breatheKirin", 66, CATEGORY);

    /**
     * Only mappings registered here are known to the game, so this list must match the fields
     * above.
     */
    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(chargeUnicorn);
        event.register(ascendPegasus);
        event.register(descendPegasus);
        event.register(breatheKirin);
    }
}
