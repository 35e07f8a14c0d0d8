// Stand-in for TagParser (net.minecraft.nbt): skeleton, members added where the mod calls them.
package net.minecraft.nbt;

public class TagParser {}
