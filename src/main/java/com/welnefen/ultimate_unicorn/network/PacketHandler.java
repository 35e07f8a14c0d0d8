/*
 * Builds the mod's single network channel, ultimate_unicorn_mod:main, and registers nine message
 * types on it. Each type gets a decoder, an encoder, a handler bound with consumerMainThread and a
 * fixed direction. BreatheKirinMessage and KickMessage take their handlers from a nested Handler
 * class, unlike the others. The channel is built by the static initializer of INSTANCE, so it
 * exists as soon as this class is first used.
 */
package com.welnefen.ultimate_unicorn.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.SimpleChannel;

public class PacketHandler {

    /**
     * Passed to networkProtocolVersion; raise it whenever any message's wire format changes, so
     * that client and server builds with different formats are kept apart.
     */
    private static final int PROTOCOL_VERSION = 1;
    
    /**
     * Message ids follow registration order, so both sides must add messages in the same order,
     * with new ones added at the end. Six messages go client to server; MagicEffectMessage,
     * HorseEquipmentSynchronizeMessage and MagicalHorseOpenInventoryMessage go server to client.
     */
    public static final SimpleChannel INSTANCE = ChannelBuilder.named(new ResourceLocation("ultimate_unicorn_mod", "main"))
                .networkProtocolVersion(PROTOCOL_VERSION)
                .simpleChannel()                
                .messageBuilder(ChargeUnicornMessage.class, NetworkDirection.PLAY_TO_SERVER)
                    .decoder(ChargeUnicornMessage::decode)
                    .encoder(ChargeUnicornMessage::encode)
                    .consumerMainThread(ChargeUnicornMessage::handle)
                    .add()
                .messageBuilder(AscendPegasusMessage.class, NetworkDirection.PLAY_TO_SERVER)
                    .decoder(AscendPegasusMessage::decode)
                    .encoder(AscendPegasusMessage::encode)
                    .consumerMainThread(AscendPegasusMessage::handle)
                    .add()
                .messageBuilder(DescendPegasusMessage.class, NetworkDirection.PLAY_TO_SERVER)
                    .decoder(DescendPegasusMessage::decode)
                    .encoder(DescendPegasusMessage::encode)
                    .consumerMainThread(DescendPegasusMessage::handle)
                    .add()                
                .messageBuilder(UpdateHorseSettingsMessage.class, NetworkDirection.PLAY_TO_SERVER)
                    .decoder(UpdateHorseSettingsMessage::decode)
                    .encoder(UpdateHorseSettingsMessage::encode)
                    .consumerMainThread(UpdateHorseSettingsMessage::handle)
                    .add()  
                .messageBuilder(MagicEffectMessage.class, NetworkDirection.PLAY_TO_CLIENT)
                    .decoder(MagicEffectMessage::decode)
                    .encoder(MagicEffectMessage::encode)
                    .consumerMainThread(MagicEffectMessage::handle)
                    .add()                
                .messageBuilder(BreatheKirinMessage.class, NetworkDirection.PLAY_TO_SERVER)
                    .decoder(BreatheKirinMessage::decode)
                    .encoder(BreatheKirinMessage::encode)
                    .consumerMainThread(BreatheKirinMessage.Handler::handle)
                    .add()
                .messageBuilder(KickMessage.class, NetworkDirection.PLAY_TO_SERVER)
                    .decoder(KickMessage::decode)
                    .encoder(KickMessage::encode)
                    .consumerMainThread(KickMessage.Handler::handle)
                    .add()
                .messageBuilder(HorseEquipmentSynchronizeMessage.class, NetworkDirection.PLAY_TO_CLIENT)
                    .decoder(HorseEquipmentSynchronizeMessage::decode)
                    .encoder(HorseEquipmentSynchronizeMessage::encode)
                    .consumerMainThread(HorseEquipmentSynchronizeMessage::handle)
                    .add()
                .messageBuilder(MagicalHorseOpenInventoryMessage.class, NetworkDirection.PLAY_TO_CLIENT)
                    .decoder(MagicalHorseOpenInventoryMessage::decode)
                    .encoder(MagicalHorseOpenInventoryMessage::encode)
                    .consumerMainThread(MagicalHorseOpenInventoryMessage::handle)
                    .add()
                ;
    /**
     * Only logs a line. Calling it loads this class, which builds INSTANCE and registers every
     * message before any is sent.
     */
    public static void init() {
        System.out.println("Initialized PacketHandler");
    }
}
