/*
 * Message that carries one horse's extra equipment inventory as an entity id plus a CompoundTag.
 * The tag travels as its string text and is parsed back on arrival. The handler reads Minecraft
 * client state, finds the entity by id and gives the tag to the extra-inventory serializer that
 * ModCompat returns for that horse. @Data generates the getters the handler uses.
 */
package com.welnefen.ultimate_unicorn.network;

import com.welnefen.ultimate_unicorn.ModCompat;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.logging.LogUtils;

import java.util.function.Supplier;

import lombok.Data;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.network.CustomPayloadEvent;

import org.slf4j.Logger;

@Data
public class HorseEquipmentSynchronizeMessage {
    private static final Logger LOGGER = LogUtils.getLogger();

    private int entityId;
    private CompoundTag inventoryNbt;

    public static void encode(HorseEquipmentSynchronizeMessage message, FriendlyByteBuf buf){
        buf.writeInt(message.entityId);
        // The tag is written as a string in its text form, not as binary NBT, so decode must parse
        // it back with TagParser.
        buf.m_130070_(message.inventoryNbt.toString());
    }
    public static HorseEquipmentSynchronizeMessage decode(FriendlyByteBuf buf){
        int entId = buf.readInt();
        String str = buf.m_130277_();
        CompoundTag tag = new CompoundTag();
        try {
             tag = TagParser.m_129359_(str);
        } catch (CommandSyntaxException e) {
            LOGGER.warn(e.getMessage(),e);
        }
        return new HorseEquipmentSynchronizeMessage(entId, tag);
    }
    public static void handle(HorseEquipmentSynchronizeMessage message, CustomPayloadEvent.Context ctx){
        ctx.enqueueWork(()->{
            // The lookup goes through Minecraft's client singleton, so this handler only works
            // where that client state exists.
            Entity entity = Minecraft.m_91087_().f_91074_.m_9236_().m_6815_(message.getEntityId());
            // Ids that match no entity, or match one that is not an AbstractHorse, are dropped
            // without a log.
            if(entity instanceof AbstractHorse horse){
                INBTSerializable<CompoundTag> serializer = ModCompat.getHorseData(horse).getExtraInventorySerializer();
                serializer.deserializeNBT(message.getInventoryNbt());
            }
        });
        ctx.setPacketHandled(true);
    }

    public HorseEquipmentSynchronizeMessage(int entityId, CompoundTag inventoryNbt) {
        this.entityId = entityId;
        this.inventoryNbt = inventoryNbt;
    }
}
