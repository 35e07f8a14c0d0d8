// Stand-in for Horse (net.minecraft.world.entity.animal.horse): skeleton, members added where the mod calls them.
package net.minecraft.world.entity.animal.horse;

public class Horse {}
