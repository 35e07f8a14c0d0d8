/*
 * Sends a client-to-server message with no payload: encode writes nothing and decode builds a
 * fresh instance. On the server, if the sender's m_20202_ entity is a MagicalHorse, the handler
 * sets its ascendCounter to 1 and its descendCounter to 0.
 */
package com.welnefen.ultimate_unicorn.network;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class AscendPegasusMessage {

	
	public static AscendPegasusMessage decode(final FriendlyByteBuf buffer) {
		return new AscendPegasusMessage();
	}

	public static void encode(AscendPegasusMessage message, FriendlyByteBuf buffer) {
		
	}
	
	public static void handle(AscendPegasusMessage message, CustomPayloadEvent.Context ctx) {
		ctx.enqueueWork(() -> {
			ctx.enqueueWork(() -> {
				ServerPlayer player = ctx.getSender();
				
				if (null != player.m_20202_()) {
					if (player.m_20202_() instanceof MagicalHorse) {
						MagicalHorse horse = (MagicalHorse) player.m_20202_();
						horse.ascendCounter = 1;
						horse.descendCounter = 0;
					}
	            	// The packet is marked handled whenever the sender has an m_20202_ entity,
	            	// even one that is not a MagicalHorse.
	            	ctx.setPacketHandled(true);
				}
			});
		});	
	}


}
