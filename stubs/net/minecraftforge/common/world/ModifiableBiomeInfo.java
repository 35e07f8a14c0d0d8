// Stand-in for ModifiableBiomeInfo (net.minecraftforge.common.world): skeleton, members added where the mod calls them.
package net.minecraftforge.common.world;

public class ModifiableBiomeInfo {}
