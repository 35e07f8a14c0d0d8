/*
 * Sends two booleans from client to server, written and read in the same order. On the server,
 * when the sender's m_20202_ entity is a MagicalHorse, startDive starts a dive and stopDive stops
 * one. If both flags are false, the handler switches the horse to descending instead. startDive is
 * checked first, so it wins when both are true.
 */
package com.welnefen.ultimate_unicorn.network;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class DescendPegasusMessage {

	boolean startDive;
	boolean stopDive;
	
	public DescendPegasusMessage(boolean startDive, boolean stopDive) {
		this.startDive = startDive;
		this.stopDive = stopDive;
	}
	
	public static DescendPegasusMessage decode(final FriendlyByteBuf buffer) {
		boolean startDive = buffer.readBoolean();
		boolean stopDive = buffer.readBoolean();
		return new DescendPegasusMessage(startDive, stopDive);
	}

	public static void encode(DescendPegasusMessage message, FriendlyByteBuf buffer) {
		buffer.writeBoolean(message.startDive);
		buffer.writeBoolean(message.stopDive);
	}
	
	public static void handle(DescendPegasusMessage message, CustomPayloadEvent.Context ctx) {
		ctx.enqueueWork(() -> {
			ctx.enqueueWork(() -> {
				ServerPlayer player = ctx.getSender();
				
				if (null != player.m_20202_()) {
					if (player.m_20202_() instanceof MagicalHorse) {
						MagicalHorse horse = (MagicalHorse) player.m_20202_();
						// When canDive is false, both dive branches do nothing; they never fall
						// through to the descend branch.
						if (message.startDive) {
							if (horse.canDive()) {
								horse.startDive();								
							}
						}
						else if (message.stopDive) {
							if (horse.canDive()) {
								horse.stopDive();
							}
						}
						else {
							// This is the reverse of AscendPegasusMessage: descendCounter is set
							// to 1 and ascendCounter cleared, and makeHorseBuffet runs after both.
							horse.ascendCounter = 0;
							horse.descendCounter = 1;
							horse.makeHorseBuffet();
						}
					}
	            	ctx.setPacketHandled(true);
				}
			});
		});	
	}
}
