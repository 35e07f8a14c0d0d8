// Stand-in for Forge's SimpleChannel: registered messages are encoded into a FriendlyByteBuf, decoded and handed to their consumer on the receiving side.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import io.netty.buffer.Unpooled;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.fml.loading.ForgeLoader;

public class SimpleChannel {
    /** Host: every channel built in this run. */
    public static final List<SimpleChannel> ALL = new ArrayList<>();
    private final ResourceLocation name;
    private final int protocolVersion;
    private final List<MessageBuilder<?>> messages = new ArrayList<>();
    /** Host: every message delivered on this channel, in order (for tests). */
    public final List<Object> delivered = new ArrayList<>();

    SimpleChannel(ResourceLocation name, int protocolVersion) {
        this.name = name;
        this.protocolVersion = protocolVersion;
        ALL.add(this);
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, NetworkDirection direction) {
        return new MessageBuilder<>(type, direction);
    }

    /** From the client, over its connection: goes to the server. */
    public void send(Object msg, Connection connection) {
        // The connection is ignored and the message goes as if to the server; Forge writes it to
        // the given connection.
        send(msg, PacketDistributor.SERVER.noArg());
    }

    public void send(Object msg, PacketDistributor.PacketTarget target) {
        MessageBuilder<?> message = messages.stream().filter(m -> m.type == msg.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + msg.getClass().getName() + " on " + name));
        if (message.direction != target.distributor.direction) {
            throw new IllegalStateException(msg.getClass().getSimpleName() + " is " + message.direction + ", sent " + target.distributor.direction);
        }
        ForgeLoader game = ForgeLoader.game;
        ServerPlayer sender = null;
        if (target.distributor == PacketDistributor.SERVER) {
            sender = game.player;
        } else if (game.client == null
                || (target.distributor == PacketDistributor.PLAYER && target.arg != game.player)
                || (target.distributor == PacketDistributor.TRACKING_ENTITY && ((Entity) target.arg).m_9236_() != game.player.m_9236_())) {
            return; // no client player receives it
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(messages.indexOf(message));
        message.encodeRaw(msg, buf);
        // Decoding and the consumer run at once, inside send, on the calling thread; Forge
        // delivers the packet over the network and runs a consumerMainThread handler later on the
        // receiver's main thread.
        messages.get(buf.readByte()).decodeAndHandle(buf, new CustomPayloadEvent.Context(sender, message.direction), delivered);
    }

    public String toString() {
        return name + " v" + protocolVersion + " " + messages.stream().map(m -> m.type.getSimpleName() + " " + m.direction).toList();
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private final NetworkDirection direction;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private BiConsumer<M, CustomPayloadEvent.Context> consumer;

        MessageBuilder(Class<M> type, NetworkDirection direction) {
            this.type = type;
            this.direction = direction;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, CustomPayloadEvent.Context> consumer) {
            this.consumer = consumer;
            return this;
        }

        public SimpleChannel add() {
            messages.add(this);
            return SimpleChannel.this;
        }

        void encodeRaw(Object msg, FriendlyByteBuf buf) {
            encoder.accept(type.cast(msg), buf);
        }

        void decodeAndHandle(FriendlyByteBuf buf, CustomPayloadEvent.Context ctx, List<Object> log) {
            M msg = decoder.apply(buf);
            log.add(msg);
            consumer.accept(msg, ctx);
        }
    }
}
