/*
 * Sends a client-to-server message whose text field also tags the wire format. "charge" means the
 * string is all that is sent; "charge1" means a BlockPos follows it. The constructors, encode and
 * decode keep these in step. The server handler uses neither field: it calls startChargeCounter on
 * the sender's m_20202_ entity when that is a MagicalHorse.
 */
package com.welnefen.ultimate_unicorn.network;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class ChargeUnicornMessage {
	
	private String text;
	private BlockPos targetPos = null;
	
	public ChargeUnicornMessage() {
		this.text = "charge";
	}
	
	/**
	 * A null position gives the same message as the no-argument constructor.
	 */
	public ChargeUnicornMessage(BlockPos targetPos) {
		if (null != targetPos) {
			this.text = "charge1";
		}
		else {
			this.text = "charge";
		}
		this.targetPos = targetPos;
	}
	
	public String getText() {
		return text;
	}
	
	public BlockPos getTargetPos() {
		return targetPos;
	}
	
	public static ChargeUnicornMessage decode(final FriendlyByteBuf buffer) {
		// Reads at most 100 characters; any text other than "charge1" gives the no-position form,
		// so no BlockPos is read.
		String text = buffer.m_130136_(100);
		if ("charge1".equals(text)) {
			BlockPos targetPos = buffer.m_130135_();
			return new ChargeUnicornMessage(targetPos);
		}
		return new ChargeUnicornMessage();
	}

	public static void encode(ChargeUnicornMessage message, FriendlyByteBuf buffer) {
    	buffer.m_130070_(message.getText());
    	// The position is written exactly when it is non-null, the same case in which the
    	// constructor set text to "charge1", so decode reads back what was written.
    	if (null != message.getTargetPos()) {
    		buffer.m_130064_(message.getTargetPos());
    	}
	}
	
	public static void handle(ChargeUnicornMessage message, CustomPayloadEvent.Context ctx) {
		ctx.enqueueWork(() -> {
			ServerPlayer player = ctx.getSender();
			if (null != player.m_20202_()) {
				if (player.m_20202_() instanceof MagicalHorse) {
					MagicalHorse unicorn = (MagicalHorse) player.m_20202_();
					unicorn.startChargeCounter();
				}
				ctx.setPacketHandled(true);
			}
		});	
	}
}
