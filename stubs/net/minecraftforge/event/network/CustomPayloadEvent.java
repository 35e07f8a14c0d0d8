// Stand-in for Forge's CustomPayloadEvent: its Context is handed to a message's consumer on the receiving side.
package net.minecraftforge.event.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.PacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.network.NetworkDirection;

public class CustomPayloadEvent extends Event {
    public static class Context {
        private static final Connection SERVER_CONNECTION = new Connection(new PacketListener() {});

        private final ServerPlayer sender;
        private final NetworkDirection direction;

        public Context(ServerPlayer sender, NetworkDirection direction) {
            this.sender = sender;
            this.direction = direction;
        }

        /** The sending player for a message to the server; null on the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        /** The receiving side's connection: the client's own for a message to the client, the server's end otherwise. */
        public Connection getConnection() {
            return direction == NetworkDirection.PLAY_TO_CLIENT ? Minecraft.m_91087_().m_91403_().m_104910_() : SERVER_CONNECTION;
        }

        /** The game runs on one thread here, so the work runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        /** Every delivered message counts as handled here; nothing reads the flag. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
