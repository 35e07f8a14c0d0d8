// Stand-in for Minecraft's PacketListener: the side handling a connection's packets.
package net.minecraft.network;

public interface PacketListener {
}
