// Stand-in for Minecraft's ClickType: how a slot is clicked (a plain pick-up/put-down or a shift move).
package net.minecraft.world.inventory;

/**
 * Only two of Minecraft's seven click types.
 */
public enum ClickType {
    PICKUP,
    QUICK_MOVE
}
