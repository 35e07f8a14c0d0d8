/*
 * Carries a particle effect request for one entity over the network and plays it on the receiving
 * side. encode and decode write and read the fields in one fixed order, mapping each particle type
 * to its registry key string and using the string "null" for none. Handler.handle queues work that
 * looks the entity up by entityId through Minecraft.func_71410_x().field_71441_e and scatters
 * particles around it, then marks the packet handled.
 */
package com.welnefen.ultimate_unicorn;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

public class MagicEffectMessage {
    public String text = "magic";
    /**
     * Starts at -1 under the no-argument constructor; decode always overwrites it from the buffer.
     */
    public int entityId = -1;

    public BasicParticleType particleId1 = ParticleTypes.field_197590_A;
    /**
     * A null value means only the first particle set plays; encode then sends the string "null",
     * and the handler ignores amount2 and val4 to val6.
     */
    public BasicParticleType particleId2 = null;

    /**
     * The handler doubles each amount, so an amount of 3 spawns 6 particles of that type, while 0
     * or a negative value spawns none.
     */
    public int amount1 = 1;
    public int amount2 = 1;
    /**
     * val1 to val3 go with particleId1 and val4 to val6 with particleId2, as the last three
     * arguments of each spawn call.
     */
    public float val1 = 0;
    public float val2 = 0;
    public float val3 = 0;
    public float val4 = 0;
    public float val5 = 0;
    public float val6 = 0;

    /**
     * Used by decode, which then fills every field from the buffer.
     */
    public MagicEffectMessage() {}

    public MagicEffectMessage(int entityId, BasicParticleType particleId1, BasicParticleType particleId2) {
        this.entityId = entityId;
        this.particleId1 = particleId1;
        this.particleId2 = particleId2;
    }

    /**
     * Leaves particleId2 null, so the handler plays only particleId1.
     */
    public MagicEffectMessage(int entityId, BasicParticleType particleId1) {
        this.entityId = entityId;
        this.particleId1 = particleId1;
    }
    public MagicEffectMessage(int entityId) {
        this.entityId = entityId;
    }

    public static class Handler {
        /**
         * The particle work is queued through enqueueWork, while setPacketHandled(true) is set
         * straight away without waiting for that queued work to run.
         */
        public static void handle(final MagicEffectMessage message, Supplier<NetworkEvent.Context> ctx) {
            // Work that needs to be threadsafe (most work)
            ctx.get().enqueueWork(() -> {
                ctx.get().getSender();
                Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.entityId);
                // An id that matches no loaded entity drops the effect without any error.
                if (null != entity) {
                    World world = entity.field_70170_p;
                    int numEffects1 = message.amount1 * 2;
                    int numEffects2 = message.amount2 * 2;
                    // With a second type, both sets play, each with its own count and its own
                    // three floats.
                    if (message.particleId2 != null) {
                        for (int i = 0; i < numEffects1; ++i) {
                            // Each particle lands at a random point: x and z are offset by
                            // nextFloat() * w * 2 - w, with w from func_213311_cf(), so with w =
                            // 1.5 the offset spans -1.5 to 1.5. y lies from 0.5 up to 0.5 +
                            // func_213302_cg() above func_226278_cu_().
                            world.func_195594_a(message.particleId1,
                                    entity.func_226277_ct_() + world.field_73012_v.nextFloat() * entity.func_213311_cf() * 2.0F - entity.func_213311_cf(),
                                    entity.func_226278_cu_() + 0.5 + world.field_73012_v.nextFloat() * entity.func_213302_cg(),
                                    entity.func_226281_cx_() + world.field_73012_v.nextFloat() * entity.func_213311_cf() * 2.0F - entity.func_213311_cf(),
                                    message.val1, message.val2, message.val3);
                        }
                        for (int i = 0; i < numEffects2; ++i) {
                            world.func_195594_a(message.particleId2,
                                    entity.func_226277_ct_() + world.field_73012_v.nextFloat() * entity.func_213311_cf() * 2.0F - entity.func_213311_cf(),
                                    entity.func_226278_cu_() + 0.5 + world.field_73012_v.nextFloat() * entity.func_213302_cg(),
                                    entity.func_226281_cx_() + world.field_73012_v.nextFloat() * entity.func_213311_cf() * 2.0F - entity.func_213311_cf(),
                                    message.val4, message.val5, message.val6);
                        }
                    } else {
                        for (int i = 0; i < numEffects1; ++i) {
                            world.func_195594_a(message.particleId1,
                                    entity.func_226277_ct_() + world.field_73012_v.nextFloat() * entity.func_213311_cf() * 2.0F - entity.func_213311_cf(),
                                    entity.func_226278_cu_() + 0.5 + world.field_73012_v.nextFloat() * entity.func_213302_cg(),
                                    entity.func_226281_cx_() + world.field_73012_v.nextFloat() * entity.func_213311_cf() * 2.0F - entity.func_213311_cf(),
                                    message.val1, message.val2, message.val3);
                        }
                    }
                }
            });
            ctx.get().setPacketHandled(true);
        }

    }

    /**
     * Reads in exactly the order encode writes: text, entityId, the two particle keys, the two
     * amounts, then six floats. Any change to one method must be mirrored in the other, or later
     * fields are read from the wrong bytes.
     */
    public static MagicEffectMessage decode(final PacketBuffer packetBuffer) {
        final MagicEffectMessage msg = new MagicEffectMessage();
        msg.text = packetBuffer.func_150789_c(100);
        msg.entityId = packetBuffer.readInt();
        msg.particleId1 = getParticle(packetBuffer.func_150789_c(100));
        msg.particleId2 = getParticle(packetBuffer.func_150789_c(100));
        msg.amount1 = packetBuffer.func_150792_a();
        msg.amount2 = packetBuffer.func_150792_a();
        msg.val1 = packetBuffer.readFloat();
        msg.val2 = packetBuffer.readFloat();
        msg.val3 = packetBuffer.readFloat();
        msg.val4 = packetBuffer.readFloat();
        msg.val5 = packetBuffer.readFloat();
        msg.val6 = packetBuffer.readFloat();
        return msg;
    }

    /**
     * Turns a key written by encode back into a particle type. A key with no registry entry makes
     * Optional.get() throw NoSuchElementException, and a registered type that is not a
     * BasicParticleType fails the cast with a ClassCastException.
     */
    private static BasicParticleType getParticle(String particleTypeKey) {
        // "null" is written by encode for an absent particle
        if ("null".equals(particleTypeKey)) {
            return null;
        }
        final Optional<ParticleType<?>> particleType = Registry.field_212632_u.func_241873_b(new ResourceLocation(particleTypeKey));
        return (BasicParticleType) particleType.get();
    }

    /**
     * Writes a null particle as the string "null", which getParticle maps back to null; a non-null
     * particle is written as the key from func_197555_a().
     */
    public static void encode(final MagicEffectMessage message, final PacketBuffer packetBuffer) {
        packetBuffer.func_180714_a(message.text);
        packetBuffer.writeInt(message.entityId);
        packetBuffer.func_180714_a(message.particleId1 != null ? message.particleId1.func_197555_a() : "null");
        packetBuffer.func_180714_a(message.particleId2 != null ? message.particleId2.func_197555_a() : "null");
        packetBuffer.func_150787_b(message.amount1);
        packetBuffer.func_150787_b(message.amount2);
        packetBuffer.writeFloat(message.val1);
        packetBuffer.writeFloat(message.val2);
        packetBuffer.writeFloat(message.val3);
        packetBuffer.writeFloat(message.val4);
        packetBuffer.writeFloat(message.val5);
        packetBuffer.writeFloat(message.val6);
    }
}
