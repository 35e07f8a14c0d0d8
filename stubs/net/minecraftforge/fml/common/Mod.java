// Stand-in for Mod (net.minecraftforge.fml.common): skeleton, members added where the mod calls them.
package net.minecraftforge.fml.common;

public @interface Mod {}
