// Stand-in for CustomPayloadEvent (net.minecraftforge.event.network): skeleton, members added where the mod calls them.
package net.minecraftforge.event.network;

public class CustomPayloadEvent {}
