/*
 * Server-side proxy: the constructor installs a CustomHorseDataServer as customHorseData, and
 * setup runs the shared CommonProxy setup first, then the update check, then AILoader.loadAll().
 */
package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.chat.ai.AILoader;

public class DedicatedServerProxy extends CommonProxy {
    private final AILoader dialogs = new AILoader();

    public DedicatedServerProxy() {
        customHorseData = new CustomHorseDataServer();
    }

    @Override
    public void setup() {
        super.setup();
        UpdateChecker.checkVersion(UltimateUnicornMod.getCurrentMinecraftVersion(), UltimateUnicornMod.getCurrentModVersion());
        AILoader.loadAll();
    }
}
