// Stand-in for InteractionHand (net.minecraft.world): skeleton, members added where the mod calls them.
package net.minecraft.world;

public enum InteractionHand {
}
