/*
 * Declares an empty public class that has no declared fields or methods.
 */
package com.welnefen.ultimate_unicorn.mobs.magicalhorse;

public class Aura {
}
