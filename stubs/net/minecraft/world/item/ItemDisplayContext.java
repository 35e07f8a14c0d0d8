// Stand-in for Minecraft's ItemDisplayContext: how an item is shown when drawn.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    /**
     * Only NONE is defined here; Minecraft's enum has more contexts.
     */
    NONE
}
