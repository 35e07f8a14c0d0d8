// Stand-in for Direction (net.minecraft.core): skeleton, members added where the mod calls them.
package net.minecraft.core;

public enum Direction {
}
