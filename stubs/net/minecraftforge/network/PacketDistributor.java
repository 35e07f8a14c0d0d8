// Stand-in for Forge's PacketDistributor: where a message goes (the server, one player, the players tracking an entity).
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(NetworkDirection.PLAY_TO_SERVER);
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT);

    final NetworkDirection direction;

    private PacketDistributor(NetworkDirection direction) {
        this.direction = direction;
    }

    public PacketTarget with(T arg) {
        return new PacketTarget(this, arg);
    }

    public PacketTarget noArg() {
        return new PacketTarget(this, null);
    }

    public static class PacketTarget {
        final PacketDistributor<?> distributor;
        final Object arg;

        PacketTarget(PacketDistributor<?> distributor, Object arg) {
            this.distributor = distributor;
            this.arg = arg;
        }
    }
}
