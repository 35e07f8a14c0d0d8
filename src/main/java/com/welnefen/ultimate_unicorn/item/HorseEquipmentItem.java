package com.welnefen.ultimate_unicorn.item;

import net.minecraft.world.item.Item;

/**
 * An item a horse wears in its extra equipment inventory; its protection is added to the horse's
 * armor.
 */
public class HorseEquipmentItem extends Item {

    public enum Type {ARMOR, HELM, HORSESHOES, WINGTIPS, HORN_EQUIPPABLE}

    private final int protection;

    public HorseEquipmentItem(int protection, Properties properties) {
        super(properties);
        this.protection = protection;
    }

    /**
     * Returns the value given to the constructor, the same for every stack of this item.
     */
    public int m_41368_() {
        return protection;
    }
}
