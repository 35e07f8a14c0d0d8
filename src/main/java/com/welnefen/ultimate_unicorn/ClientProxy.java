/*
 * Client proxy whose constructor puts a CustomHorseDataClient into the static customHorseData
 * field that CommonProxy declares.
 */
package com.welnefen.ultimate_unicorn;

public class ClientProxy extends CommonProxy {
    public ClientProxy() {
        customHorseData = new CustomHorseDataClient();
    }
}
