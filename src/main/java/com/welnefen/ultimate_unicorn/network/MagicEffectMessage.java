/*
 * Sends a server-to-client message that spawns particles around one entity. It carries the entity
 * id, up to two particle types, a count for each and two sets of three floats. Every field is
 * written on the wire, and an absent type is sent as the string "null". On the client, handle
 * looks the id up through Minecraft.m_91087_(). For each present type it spawns twice its count of
 * particles at random points around the entity.
 */
package com.welnefen.ultimate_unicorn.network;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.network.CustomPayloadEvent;

import org.jline.utils.Log;

public class MagicEffectMessage {

	/**
	 * Every constructor sets this to "magic"; it is sent and decoded but handle never reads it.
	 */
	public String text;
	/**
	 * The no-argument constructor keeps -1; decode starts from that constructor and then
	 * overwrites every field.
	 */
	public int entityId = -1;
	/**
	 * Constructors that take no first type keep ParticleTypes.f_123751_; a null second type means
	 * that second set is skipped.
	 */
	public SimpleParticleType particleId1 = ParticleTypes.f_123751_;
	public SimpleParticleType particleId2 = null;
	public int amount1 = 1;
	public int amount2 = 1;
	
	/**
	 * val1 to val3 are passed with particleId1 and val4 to val6 with particleId2, as the last
	 * three arguments of each m_7106_ call; all default to 0.
	 */
	public float val1 = 0.0f;
	public float val2 = 0.0f;
	public float val3 = 0.0f;
	public float val4 = 0.0f;
	public float val5 = 0.0f;
	public float val6 = 0.0f;
	

	public MagicEffectMessage() {
		this.text = "magic";
	}
	
	public MagicEffectMessage(int entityId, SimpleParticleType particleId1, SimpleParticleType particleId2) {
		this.text = "magic";
		this.entityId = entityId;
		this.particleId1 = particleId1;
		this.particleId2 = particleId2;
	}

	public MagicEffectMessage(int entityId, SimpleParticleType particleId1) {
		this.text = "magic";
		this.entityId = entityId;
		this.particleId1 = particleId1;
	}
	
	public MagicEffectMessage(int entityId) {
		this.text = "magic";
		this.entityId = entityId;
	}
	
	public static MagicEffectMessage decode(final FriendlyByteBuf buffer) {
		MagicEffectMessage msg = new MagicEffectMessage();

		// Fields are read in the exact order encode writes them: text, entity id, two particle
		// keys, two amounts, six floats. Any change must be made on both sides.
		msg.text = buffer.m_130136_(100);
		msg.entityId = buffer.readInt();
		msg.particleId1 = getParticle(buffer.m_130136_(100));
		msg.particleId2 = getParticle(buffer.m_130136_(100));
		msg.amount1 = buffer.m_130242_();
		msg.amount2 = buffer.m_130242_();
		msg.val1 = buffer.readFloat();
		msg.val2 = buffer.readFloat();
		msg.val3 = buffer.readFloat();
		msg.val4 = buffer.readFloat();
		msg.val5 = buffer.readFloat();
		msg.val6 = buffer.readFloat();
		
		return msg;
	}

	/**
	 * The literal "null" maps back to null. Any other key is looked up in the built-in particle
	 * registry, and an unknown key logs a warning and also yields null, so that particle set is
	 * skipped on the client.
	 */
	private static SimpleParticleType getParticle(String particleTypeKey) {
		if (particleTypeKey.equals("null")) {
			return null;
		}
		
		Optional<ParticleType<?>> p = BuiltInRegistries.f_257034_.m_6612_(new ResourceLocation(particleTypeKey));
		if (p.isPresent()) {
			return (SimpleParticleType) p.get();
		}
		else {
			Log.warn("Unable to find particle type \"{}\" in MagicEffectMessage.", particleTypeKey);
			return null;
		}
	}
	
	public static void encode(MagicEffectMessage message, FriendlyByteBuf buffer) {

		buffer.m_130070_(message.text);
		buffer.writeInt(message.entityId);
		// A null type is written as "null", which getParticle turns back into null on the
		// receiving side.
		buffer.m_130070_(message.particleId1 != null ? message.particleId1.m_5942_() : "null");
		buffer.m_130070_(message.particleId2 != null ? message.particleId2.m_5942_() : "null");
		buffer.m_130130_(message.amount1);
		buffer.m_130130_(message.amount2);
		buffer.writeFloat(message.val1);
		buffer.writeFloat(message.val2);
		buffer.writeFloat(message.val3);
		buffer.writeFloat(message.val4);
		buffer.writeFloat(message.val5);
		buffer.writeFloat(message.val6);
	}

	public static void handle(MagicEffectMessage message, CustomPayloadEvent.Context ctx) {
		ctx.enqueueWork(() -> {
			ctx.getSender();
			Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(message.entityId);
			if (null != entity) {
				// Counts are doubled: amount1 = 3 gives 6 particles, and the default amount of 1
				// gives 2.
				int repeatNum1 = message.amount1*2;
				int repeatNum2 = message.amount2*2;
					
				if (message.particleId1 != null) {
		            for(int i = 0; i < repeatNum1; ++i) {
		               // With w = m_20205_(), h = m_20206_() and r from m_188501_(), x and z are
		               // offset by r*w*2 - w, spanning -w to +w, and y starts 0.5 up plus r*h. For
		               // example, w = 0.7 and r = 0.25 give an x offset of 0.35 - 0.7 = -0.35.
		               entity.m_9236_().m_7106_(message.particleId1, entity.m_20185_() + entity.m_9236_().f_46441_.m_188501_() * entity.m_20205_() * 2.0F - entity.m_20205_(),
		            		   entity.m_20186_() + 0.5D + entity.m_9236_().f_46441_.m_188501_() * entity.m_20206_(),
		            		   entity.m_20189_() + entity.m_9236_().f_46441_.m_188501_() * entity.m_20205_() * 2.0F - entity.m_20205_(),
		            		   message.val1, message.val2, message.val3);
		            }			
				}
				
				if (message.particleId2 != null) {
		            for(int i = 0; i < repeatNum2; ++i) {
		               entity.m_9236_().m_7106_(message.particleId2, entity.m_20185_() + entity.m_9236_().f_46441_.m_188501_() * entity.m_20205_() * 2.0F - entity.m_20205_(),
		            		   entity.m_20186_() + 0.5D + entity.m_9236_().f_46441_.m_188501_() * entity.m_20206_(),
		            		   entity.m_20189_() + entity.m_9236_().f_46441_.m_188501_() * entity.m_20205_() * 2.0F - entity.m_20205_(),
		            		   message.val4, message.val5, message.val6);
		            }			
				}
			}
			
			// This runs even when no entity matched the id, so a stale id is silently dropped.
			ctx.setPacketHandled(true);
		});
	}
}
