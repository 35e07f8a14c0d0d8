// Stand-in for Minecraft's InteractionHand: the hand a player uses (the mod only names the main hand).
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
