// Stand-in for ChannelBuilder (net.minecraftforge.network): skeleton, members added where the mod calls them.
package net.minecraftforge.network;

public class ChannelBuilder {}
