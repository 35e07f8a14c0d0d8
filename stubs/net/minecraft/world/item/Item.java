// Stand-in for Minecraft's Item: a kind of item with stack size and durability; its name comes from its id.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final int maxDamage;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    public Item m_5456_() { return this; }

    public ItemStack m_7968_() { return new ItemStack(this); }

    /** Host: how many fit in one stack. */
    public int getMaxStackSize() { return maxStackSize; }

    /** Host: durability (0 = not damageable). */
    public int getMaxDamage() { return maxDamage; }

    /** useOn: the item is used on a block */
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** hurtEnemy: the item was used to hit a target */
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + (id == null ? "unregistered" : id.m_135827_() + "." + id.m_135815_());
    }

    /** getName of a stack of this item */
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(m_5524_());
    }

    /** isFoil: does the stack glint */
    public boolean m_5812_(ItemStack stack) {
        return stack.m_41793_();
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? super.toString() : id.toString();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;

        /** durability; a damageable item stacks to one */
        public Properties m_41503_(int durability) {
            this.maxDamage = durability;
            this.maxStackSize = 1;
            return this;
        }

        public Properties m_41487_(int maxStackSize) {
            // No check here, while Minecraft's throws when a durability is already set.
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
