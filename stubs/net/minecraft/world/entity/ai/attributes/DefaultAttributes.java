// Stand-in for Minecraft's DefaultAttributes: the attribute supplier each living entity type starts from.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.ForgeHooks;

public class DefaultAttributes {
    /** Registered suppliers first (EntityAttributeCreationEvent), then the blaze and the player (who hits with 1 damage). */
    public static AttributeSupplier m_22297_(EntityType<?> type) {
        AttributeSupplier supplier = ForgeHooks.getAttributesView().get(type);
        if (supplier != null) return supplier;
        // Blaze gets bare living defaults, not Minecraft's own.
        if (type == EntityType.f_20551_) return LivingEntity.m_21183_().m_22265_();
        if (type == EntityType.f_20532_) return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22265_();
        throw new IllegalStateException("No attributes registered for entity type " + type);
    }
}
