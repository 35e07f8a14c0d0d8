// Stand-in for Mth (net.minecraft.util): skeleton, members added where the mod calls them.
package net.minecraft.util;

public class Mth {}
