/*
 * A request with no payload, handled on the server: encode writes nothing and decode returns a new
 * instance. The handler runs on the work queue and looks up the sender's m_20202_. If it is a
 * MagicalHorse whose DNA reports nonzero magical powers, and the config does not suppress Kirin
 * fire, it arms that horse's breath counter.
 */
package com.welnefen.ultimate_unicorn.network;

import com.welnefen.ultimate_unicorn.Config;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class BreatheKirinMessage {

        public BreatheKirinMessage(){}

    public static BreatheKirinMessage decode(FriendlyByteBuf buf){
        return new BreatheKirinMessage();
    }
    public static void encode(BreatheKirinMessage message, FriendlyByteBuf buf) {
    }
    public static class Handler {
        public static void handle(BreatheKirinMessage message, CustomPayloadEvent.Context ctx) {
            ctx.enqueueWork(() -> {
                // Server Side
                Player player = ctx.getSender();
                if(null != player.m_20202_()) {
                    if (player.m_20202_() instanceof MagicalHorse) {
                        MagicalHorse horse = (MagicalHorse) player.m_20202_();
                        // A magical-powers value of 0 blocks the breath; any other value,
                        // including negative ones, lets it through.
                        if (horse.getDna().getMagicalPowers() != 0) {
                            // Breath Fire at the next tick
                            if (!Config.suppressKirinFire) {
                                horse.breatheCounter = 1;
                            }
                        }
                    }
                    // The packet is marked handled from inside the queued work, and only when
                    // m_20202_ returned non-null.
                    ctx.setPacketHandled(true);
                }
            });
        }
    }
}
