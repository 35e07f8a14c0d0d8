// Stand-in for PlayerEvent (net.minecraftforge.event.entity.player): skeleton, members added where the mod calls them.
package net.minecraftforge.event.entity.player;

public class PlayerEvent {}
