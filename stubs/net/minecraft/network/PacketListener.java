// Stand-in for PacketListener (net.minecraft.network): skeleton, members added where the mod calls them.
package net.minecraft.network;

public interface PacketListener {}
