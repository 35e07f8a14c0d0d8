/*
 * A request with no payload, handled on the server. The handler sets rearingKickCounter to 1 on
 * the MagicalHorse found through the sender's m_20202_, and the horse does the rest.
 */
package com.welnefen.ultimate_unicorn.network;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class KickMessage {
    public static KickMessage decode(FriendlyByteBuf buf) {
        return new KickMessage();
    }
    public static void encode(KickMessage message, FriendlyByteBuf buf) {
    }
    public static class Handler {
        public static void handle(KickMessage message, CustomPayloadEvent.Context ctx) {
            ctx.enqueueWork(() -> {
                // Server Side
                Player player = ctx.getSender();
                if(null != player.m_20202_() && player.m_20202_() instanceof MagicalHorse){
                    MagicalHorse horse = (MagicalHorse) player.m_20202_();
                    horse.rearingKickCounter = 1;
                }
            });
            // Unlike BreatheKirinMessage, the packet is marked handled at once, outside the queued
            // work, whether or not a horse was found.
            ctx.setPacketHandled(true);
        }
    }
}
