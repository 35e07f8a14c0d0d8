// Stand-in for ClientPacketListener (net.minecraft.client.multiplayer): skeleton, members added where the mod calls them.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {}
