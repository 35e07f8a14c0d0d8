/*
 * Sends one packed int of horse settings to the server: encode writes it, decode rebuilds the
 * message, and handle applies it to the sender's MagicalHorse.
 */
package com.welnefen.ultimate_unicorn.network;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class UpdateHorseSettingsMessage {

    /**
     * Bits passed as-is to updateSettings; their layout is not interpreted here.
     */
    public int newValsBits  = 0;

    public UpdateHorseSettingsMessage() {
        // Empty constructor needed
    }

    public UpdateHorseSettingsMessage(int newBits) {
        newValsBits = newBits;
    }

    public static UpdateHorseSettingsMessage decode(FriendlyByteBuf buffer) {
        UpdateHorseSettingsMessage msg = new UpdateHorseSettingsMessage();

        // Reads the same encoding that encode writes, so the two must stay matched.
        msg.newValsBits = buffer.m_130242_();

        return msg;
    }

    public static void encode(UpdateHorseSettingsMessage message, FriendlyByteBuf buffer) {
        buffer.m_130130_(message.newValsBits);
    }

    public static void handle(UpdateHorseSettingsMessage message, CustomPayloadEvent.Context context) {
        // Queued to run on the game thread; the packet is marked handled even when no MagicalHorse
        // is found and nothing is applied.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();

            if(null != player.m_20202_() && player.m_20202_() instanceof MagicalHorse) {
                MagicalHorse horse = (MagicalHorse) player.m_20202_();

                horse.getPowers().getPowerSettings().updateSettings(message.newValsBits);
            }
            context.setPacketHandled(true);
        });
    }
}
