// Stand-in for Minecraft's DefaultAttributes: the attribute supplier each living entity type starts from.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeHooks;

public class DefaultAttributes {
    /** Registered suppliers first (EntityAttributeCreationEvent), then the vanilla types the game itself knows. */
    public static AttributeSupplier m_22297_(EntityType<?> type) {
        AttributeSupplier supplier = ForgeHooks.getAttributesView().get(type);
        if (supplier != null) return supplier;
        if (type == EntityType.f_20551_) return Blaze.m_32238_().m_22265_();
        if (type == EntityType.f_20532_) return Player.m_36340_().m_22265_();
        throw new IllegalStateException("No attributes registered for entity type " + type);
    }
}
