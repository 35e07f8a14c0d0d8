// Stand-in for SimpleContainer (net.minecraft.world): skeleton, members added where the mod calls them.
package net.minecraft.world;

public class SimpleContainer {}
