// Stand-in for TagKey (net.minecraft.tags): skeleton, members added where the mod calls them.
package net.minecraft.tags;

public class TagKey<T> {}
