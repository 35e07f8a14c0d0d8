/*
 * Gives typed access to the items worn by any horse: private helpers fetch a slot's stack, drop
 * empty stacks and narrow the item to an expected interface, and every public getter is built from
 * them. Extra slots come from ModCompat's horse data, while the horn slot is read through a mixin
 * accessor on the horse's own inventory.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts;

import com.welnefen.horse_equipment_api.IHornEquippable;
import com.welnefen.horse_equipment_api.IHorseEquipmentItem;
import com.welnefen.ultimate_unicorn.ModCompat;
import com.welnefen.ultimate_unicorn.mixin.AbstractHorseAccessor;

import java.util.Optional;

import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The int getters report 1 for a slot that holds an item, 0 for an empty one. The Optional getters
 * read the worn items: extra inventory slots 0 armor, 1 helm, 2 horseshoes, 3 wingtips, and the
 * horn item in slot 2 of the horse's own inventory.
 */
public class Equipment {

    private final AbstractHorse horse;

    public Equipment(AbstractHorse horse) {
        this.horse = horse;
    }

    public int getArmor(){ return(getArmorStack().isPresent() ? 1 : 0); }
    public int getHorseshoes(){ return(getHorseshoesStack().isPresent() ? 1 : 0); }
    public int getHelm(){ return(getHelmStack().isPresent() ? 1 : 0); }
    public int getWingTips(){ return(getWingtipsStack().isPresent() ? 1 : 0); }

    private Optional<ItemStack> extraStack(int slot) {
        // Optional.of needs a non-null stack; the filter turns a stack for which m_41619_ is true
        // into an empty Optional, which the int getters report as 0.
        return Optional.of(ModCompat.getHorseData(horse).getExtraInventory().getStackInSlot(slot)).filter(s -> !s.m_41619_());
    }

    private static <T> Optional<T> itemOf(Optional<ItemStack> stack, Class<T> type) {
        // Empty when there is no stack or when its item, from m_41720_, is not an instance of
        // type.
        return stack.map(ItemStack::m_41720_).filter(type::isInstance).map(type::cast);
    }

    public Optional<ItemStack> getArmorStack() { return extraStack(0); }
    public Optional<ItemStack> getHelmStack() { return extraStack(1); }
    public Optional<ItemStack> getHorseshoesStack() { return extraStack(2); }
    public Optional<ItemStack> getWingtipsStack() { return extraStack(3); }
    public Optional<ItemStack> getHornStack() {
        return Optional.of(((AbstractHorseAccessor) horse).ultimate_unicorn$getInventory().m_8020_(2)).filter(s -> !s.m_41619_());
    }

    public Optional<IHorseEquipmentItem> getArmorItem() { return itemOf(getArmorStack(), IHorseEquipmentItem.class); }
    public Optional<IHorseEquipmentItem> getHelmItem() { return itemOf(getHelmStack(), IHorseEquipmentItem.class); }
    public Optional<IHorseEquipmentItem> getHorseshoesItem() { return itemOf(getHorseshoesStack(), IHorseEquipmentItem.class); }
    public Optional<IHorseEquipmentItem> getWingtipsItem() { return itemOf(getWingtipsStack(), IHorseEquipmentItem.class); }
    public Optional<IHornEquippable> getHornEquippableItem() { return itemOf(getHornStack(), IHornEquippable.class); }
    /**
     * Unlike getHornEquippableItem, this returns any item in the horn slot whatever its type.
     */
    public Optional<Item> getHornItem() { return getHornStack().map(ItemStack::m_41720_); }

}
