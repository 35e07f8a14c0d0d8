// Stand-in for Minecraft's Connection: one end of a network connection and the packet listener that handles what arrives on it.
package net.minecraft.network;

public class Connection {
    private final PacketListener packetListener;

    public Connection(PacketListener packetListener) {
        this.packetListener = packetListener;
    }

    /** getPacketListener */
    public PacketListener m_129538_() {
        return packetListener;
    }
}
