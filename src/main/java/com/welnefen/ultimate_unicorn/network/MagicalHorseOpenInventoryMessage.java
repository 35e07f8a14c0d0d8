/*
 * Message carrying an entity id, a container id and a slot count. On the client it builds a
 * MagicalHorseInventoryMenu over a new empty container of that size and assigns the menu to the
 * local player's f_36096_. It then opens one of two screens, chosen by whether Horse Equipment
 * compatibility is loaded. The order of the constructor arguments (entity, container, size) must
 * match both the read order in decode and the write order in encode.
 */
package com.welnefen.ultimate_unicorn.network;

import com.welnefen.ultimate_unicorn.ModCompat;
import com.welnefen.ultimate_unicorn.gui.screens.HornOnlyMagicalHorseInventoryScreen;
import com.welnefen.ultimate_unicorn.gui.screens.MagicalHorseInventoryScreen;
import com.welnefen.ultimate_unicorn.menus.inventory.MagicalHorseInventoryMenu;
import com.mojang.logging.LogUtils;

import java.util.function.Supplier;

import lombok.Getter;
import lombok.ToString;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.PacketListener;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.network.CustomPayloadEvent;

import org.slf4j.Logger;

/**
 * Sets the client's container to a MagicalHorseInventoryMenu and opens its screen
 */
@Getter
@ToString
public class MagicalHorseOpenInventoryMessage {
    private static final Logger LOGGER = LogUtils.getLogger();

    private final int containerId;
    private final int size;
    private final int entityId;

    public MagicalHorseOpenInventoryMessage(int entityId, int containerId, int size) {
        this.entityId = entityId;
        this.containerId = containerId;
        this.size = size;
    }

    public static MagicalHorseOpenInventoryMessage decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the three ints are read in the order encode
        // wrote them: entity id, container id, size.
        return new MagicalHorseOpenInventoryMessage(buf.readInt(), buf.readInt(), buf.readInt());
    }

    public static void encode(MagicalHorseOpenInventoryMessage message, FriendlyByteBuf buf) {
        buf.writeInt(message.entityId);
        buf.writeInt(message.containerId);
        buf.writeInt(message.size);
    }

    public static void handle(MagicalHorseOpenInventoryMessage message, CustomPayloadEvent.Context ctx) {

        ctx.enqueueWork(() -> {
            PacketListener listener = ctx.getConnection().m_129538_();
            // Work is done only when the connection's listener is a ClientPacketListener, so this
            // message does nothing when it reaches a server.
            if (listener instanceof ClientPacketListener) {
                handleOnClient(message);
            }
        });
        ctx.setPacketHandled(true);

    }

    /**
     * Client-only; it returns early with a warning if the id matches no entity or matches a
     * non-horse.
     */
    @OnlyIn(Dist.CLIENT)
    private static void handleOnClient(MagicalHorseOpenInventoryMessage message) {
        LocalPlayer localPlayer = Minecraft.m_91087_().f_91074_;
        Entity entity = localPlayer.m_9236_().m_6815_(message.getEntityId());
        if (entity == null) {
            LOGGER.warn("Could not find horse entity {}", message.getEntityId());
            return;
        }
        if (!(entity instanceof AbstractHorse)) {
            LOGGER.warn("Entity {} is not an instance of AbstractHorse. Ignoring", entity);
            return;
        }

        AbstractHorse horse = (AbstractHorse) entity;
        // The container is new and empty, sized by the message; the menu wraps it together with
        // the horse, not the horse's own inventory object.
        SimpleContainer simpleContainer = new SimpleContainer(message.getSize());

        LOGGER.info("Got MagicHorseOpenInventoryMessage: " + message);
        MagicalHorseInventoryMenu horseInventoryMenu = new MagicalHorseInventoryMenu(message.getContainerId(), localPlayer.m_150109_(), simpleContainer, horse);
        // The menu keeps the container id sent by the server, so both sides refer to it by the
        // same id.
        localPlayer.f_36096_ = horseInventoryMenu;

        Screen screen;
        // With the Horse Equipment mod present the full screen is used, otherwise the horn-only
        // variant; both receive the same menu and horse.
        if (ModCompat.HORSE_EQUIPMENT_LOADED) {
            screen = new MagicalHorseInventoryScreen(horseInventoryMenu, localPlayer.m_150109_(), horse);
        }
        else {
            screen = new HornOnlyMagicalHorseInventoryScreen(horseInventoryMenu, localPlayer.m_150109_(), horse);
        }

        Minecraft.m_91087_().m_91152_(screen);
        // Called once on the screen just set, with the constant arguments 400.0, 240.0 and 0.
        screen.m_6375_(400.0, 240.0, 0);
    }
}
