// Stand-in for ModList (net.minecraftforge.fml): skeleton, members added where the mod calls them.
package net.minecraftforge.fml;

public class ModList {}
