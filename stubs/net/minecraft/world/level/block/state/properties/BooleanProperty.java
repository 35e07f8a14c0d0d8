// Stand-in for BooleanProperty (net.minecraft.world.level.block.state.properties): skeleton, members added where the mod calls them.
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty {}
