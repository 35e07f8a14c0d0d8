// Stand-in for SubscribeEvent (net.minecraftforge.eventbus.api): skeleton, members added where the mod calls them.
package net.minecraftforge.eventbus.api;

public @interface SubscribeEvent {}
