// Stand-in for ForgeSpawnEggItem (net.minecraftforge.common): skeleton, members added where the mod calls them.
package net.minecraftforge.common;

public class ForgeSpawnEggItem {}
