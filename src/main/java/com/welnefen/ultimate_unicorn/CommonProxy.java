/*
 * Base proxy with a static horse-data slot that subclass constructors fill, and an empty setup
 * hook.
 */
package com.welnefen.ultimate_unicorn;

public class CommonProxy {
    public static CustomHorseData customHorseData;

    public void setup() {
    }
}
