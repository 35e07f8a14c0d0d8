/*
 * Builds the whole slot list once, in the constructor, in a fixed order: first the horse slots,
 * whose count depends on the horse and on whether the equipment mod is loaded, then the player's
 * inventory and hotbar. Because the horse part varies in length, shift-click finds the boundary by
 * subtracting the 36 player slots from the total. The menu stays valid only while m_6084_ holds
 * and the player is within 8.0.
 */
package com.welnefen.ultimate_unicorn.menus.inventory;

import com.welnefen.horse_equipment_api.IHorseItemStackHandler;
import com.welnefen.ultimate_unicorn.ModCompat;
import com.welnefen.ultimate_unicorn.entity.horses.parts.Dna;
import com.welnefen.ultimate_unicorn.item.HorseshoesItem;
import com.welnefen.ultimate_unicorn.item.ItemHelper;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The horse's own slots (saddle 0, armor 1, horn 2, chest from 3), with the horse equipment mod
 * its extra inventory (helm 1, horseshoes 2, wing tips 3), then the player's 36 slots. The horn
 * slot exists only for a horse with a head that has a horn or antlers, or that can wear a slotted
 * helm.
 */
public class MagicalHorseInventoryMenu extends AbstractContainerMenu {
    /**
     * This is an index into horseContainer, not into the menu; the chest's first container index
     * is HORN_SLOT + 1.
     */
    private static final int HORN_SLOT = 2;
    private final AbstractHorse horse;

    public MagicalHorseInventoryMenu(int containerId, Inventory playerInventory, SimpleContainer horseContainer, AbstractHorse horse) {
        super(null, containerId);
        this.horse = horse;
        this.m_38897_(new Slot(horseContainer, 0, 8, 18) {
            public boolean m_5857_(ItemStack stack) {
                return stack.m_41720_() == Items.f_42450_ && !this.m_6657_();
            }
        });
        // The armor slot is optional, so the menu index of every later slot shifts by one
        // depending on m_7482_.
        if (horse.m_7482_()) {
            this.m_38897_(new Slot(horseContainer, 1, 8, 36) {
                public boolean m_5857_(ItemStack stack) {
                    return horse.m_6010_(stack);
                }
            });
        }
        boolean horned = Dna.hasHorn(horse) || Dna.hasAntlers(horse);
        if (ModCompat.HORSE_EQUIPMENT_LOADED) {
            // Extra inventory slot 0 never gets a menu slot here; only slots 1 to 3 do.
            IHorseItemStackHandler extra = ModCompat.getHorseData(horse).getExtraInventory();
            if (!Dna.isHeadless(horse)) {
                this.m_38897_(new SlotItemHandler(extra, 1, 80, 18));
                // Without a horn or antlers, only a slotted helm lets the horn slot take an item
                this.m_38897_(new Slot(horseContainer, HORN_SLOT, 80, 36) {
                    public boolean m_5857_(ItemStack stack) {
                        // The helm is read only when a stack is offered, so nothing here takes a
                        // horn item out if the helm is removed later.
                        return horned || (!extra.getStackInSlot(1).m_41619_() && ItemHelper.isSlottedHelm(extra.getStackInSlot(1).m_41720_()));
                    }
                });
            }
            this.m_38897_(new SlotItemHandler(extra, 2, 8, 54) {
                public boolean m_5857_(ItemStack stack) {
                    // An item must pass both the handler's own check and the HorseshoesItem type
                    // check.
                    return super.m_5857_(stack) && stack.m_41720_() instanceof HorseshoesItem;
                }
            });
            if (Dna.hasWings(horse)) {
                this.m_38897_(new SlotItemHandler(extra, 3, 80, 54));
            }
        } else if (!Dna.isHeadless(horse) && horned) {
            this.m_38897_(new Slot(horseContainer, HORN_SLOT, 80, 36));
        }
        if (horse instanceof AbstractChestedHorse chestedHorse && chestedHorse.m_30502_()) {
            int columns = chestedHorse.m_7488_();
            for (int row = 0; row < 3; ++row) {
                for (int column = 0; column < columns; ++column) {
                    // Container indices start at 3 and run row by row. With 5 columns, row 1,
                    // column 2 is index 3 + 2 + 5 = 10, drawn at x 134, y 36.
                    this.m_38897_(new Slot(horseContainer, HORN_SLOT + 1 + column + row * columns, 98 + column * 18, 18 + row * 18));
                }
            }
        }
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                // Player inventory indices 9 to 35 form the three main rows; the hotbar, indices 0
                // to 8, follows below at y 142.
                this.m_38897_(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.m_38897_(new Slot(playerInventory, column, 8 + column * 18, 142));
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        return horse.m_6084_() && horse.m_20182_().m_82554_(player.m_20182_()) < 8.0D;
    }

    /**
     * Shift-click: a horse slot's stack goes to the player's slots, a player slot's stack to the
     * first horse slot that takes it.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.m_7993_();
        ItemStack result = stack.m_41777_();
        // This holds only because the 36 player slots are added last. A horse with just the saddle
        // slot gives 37 slots and a boundary of 1.
        int horseSlots = this.f_38839_.size() - 36;
        // A horse stack is merged into [horseSlots, size) with the flag true, and a player stack
        // into [0, horseSlots) with false; a false result ends the click with the empty stack.
        if (index < horseSlots ? !this.m_38903_(stack, horseSlots, this.f_38839_.size(), true) : !this.m_38903_(stack, 0, horseSlots, false)) {
            return ItemStack.f_41583_;
        }
        // The merge works on the slot's own stack, so emptiness is checked only afterwards. An
        // emptied slot is set to the empty stack; otherwise m_6654_ is called on it.
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        // Returns the copy taken before the merge.
        return result;
    }
}
