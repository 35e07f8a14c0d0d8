// Stand-in for Minecraft's ClientPacketListener: the client's end of its connection to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.network.Connection;
import net.minecraft.network.PacketListener;

public class ClientPacketListener implements PacketListener {
    private final Connection connection = new Connection(this);

    /** getConnection */
    public Connection m_104910_() {
        return connection;
    }
}
