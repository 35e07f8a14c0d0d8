// Stand-in for RandomSource (net.minecraft.util): skeleton, members added where the mod calls them.
package net.minecraft.util;

public interface RandomSource {}
