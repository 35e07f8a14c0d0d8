// Stand-in for Minecraft's EnchantmentHelper: enchantment bonuses read from the "Enchantments" list of a stack's tag.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    private static int level(ItemStack stack, String id) {
        if (stack.m_41619_() || stack.m_41783_() == null) return 0;
        ListTag list = stack.m_41783_().m_128437_("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag e = list.m_128728_(i);
            if (e.m_128461_("id").equals(id)) return e.m_128451_("lvl");
        }
        return 0;
    }

    /** damage bonus of the stack against a mob type (sharpness) */
    public static float m_44833_(ItemStack stack, MobType type) {
        // The mob type is ignored, so smite and bane of arthropods add nothing, unlike Minecraft.
        int sharpness = level(stack, "minecraft:sharpness");
        return sharpness > 0 ? 0.5F * sharpness + 0.5F : 0.0F;
    }

    /** knockback level of the entity's main-hand item */
    public static int m_44894_(LivingEntity entity) {
        return level(entity.m_21120_(InteractionHand.MAIN_HAND), "minecraft:knockback");
    }

    /** fire aspect level of the entity's main-hand item */
    public static int m_44914_(LivingEntity entity) {
        return level(entity.m_21120_(InteractionHand.MAIN_HAND), "minecraft:fire_aspect");
    }
}
