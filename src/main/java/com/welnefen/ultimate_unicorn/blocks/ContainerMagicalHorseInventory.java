/*
 * Builds the slot layout for a horse inventory screen and moves stacks between it and the player's
 * inventory. The constructor adds the horse slots first, some of them only when the
 * EntityMagicalHorse allows it, then 27 main and 9 hotbar player slots, so the player's 36 slots
 * always come last. Slot filters check the unicorn when one is given and mostly accept anything
 * when it is null. func_82846_b routes shift-clicked stacks using that ordering.
 */
package com.welnefen.ultimate_unicorn.blocks;

import com.welnefen.ultimate_unicorn.init.ModBlocks;
import com.welnefen.ultimate_unicorn.items.ItemHelper;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ContainerMagicalHorseInventory extends Container {
    private final IInventory horseInventory;
    /**
     * May be null; every filter and check here treats null as no unicorn and allows all slots.
     */
    private final EntityMagicalHorse unicorn;

    public IInventory getHorseInventory() {
        return this.horseInventory;
    }

    public EntityMagicalHorse getUnicorn() {
        return this.unicorn;
    }

    public ContainerMagicalHorseInventory(int windowId, final PlayerInventory playerInventory, IInventory inInventory, EntityMagicalHorse unicorn) {
        super(ModBlocks.MAGICAL_HORSE_INVENTORY_CONTAINER, windowId);
        this.horseInventory = inInventory;
        this.unicorn = unicorn;
        // Paired with the func_174886_c call made in func_75134_a when the container closes.
        inInventory.func_174889_b(playerInventory.field_70458_d);
        // if we have an attached unicorn, then some slots are enabled or disabled based on the status of the unicorn

        this.func_75146_a(new Slot(this.horseInventory, 0, 8, 18) {
            // Slot 0 takes only Items.field_151141_av, with or without a unicorn.
            public boolean func_75214_a(ItemStack stack) {
                return super.func_75214_a(stack) && stack.func_77973_b() == Items.field_151141_av;
            }

        });
        // Slots 1 to 3 each check one item kind through ItemHelper when a unicorn is given. When
        // it is null they accept any stack and skip even the super check.
        this.func_75146_a(new Slot(this.horseInventory, 1, 8, 36) {
            public boolean func_75214_a(ItemStack stack) {
                if (null != unicorn) {
                    return super.func_75214_a(stack) && ItemHelper.isHorseArmor(stack.func_77973_b());
                } else {
                    return true;
                }
            }
        });
        this.func_75146_a(new Slot(this.horseInventory, 2, 8, 54) {
            public boolean func_75214_a(ItemStack stack) {
                if (null != unicorn) {
                    return super.func_75214_a(stack) && ItemHelper.isHorseshoes(stack.func_77973_b());
                } else {
                    return true;
                }
            }
        });
        this.func_75146_a(new Slot(this.horseInventory, 3, 80, 18) {
            public boolean func_75214_a(ItemStack stack) {
                if (null != unicorn) {
                    return super.func_75214_a(stack) && ItemHelper.isHorseHelm(stack.func_77973_b());
                } else {
                    return true;
                }
            }
        });
        // Inside the anonymous Slot below, this refers to the slot, so the outer container is
        // captured here so the filter can read slot 3.
        final ContainerMagicalHorseInventory myContainer = ContainerMagicalHorseInventory.this;

        this.func_75146_a(new Slot(this.horseInventory, 4, 80, 36) {

            // Slot 4 accepts a stack if slot 3 currently holds a slotted helm, if there is no
            // unicorn, or if the unicorn has a horn and the item can go on it. It never calls
            // super, and its answer changes with whatever sits in slot 3.
            public boolean func_75214_a(ItemStack stack) {
                return (myContainer.func_75139_a(3).func_75216_d() && ItemHelper.isSlottedHelm(myContainer.func_75139_a(3).func_75211_c().func_77973_b())) || null == unicorn || (unicorn.hasHorn() && ItemHelper.canGoOnHorn(stack.func_77973_b()));
            }
        });
        // Slot 5 is added only with no unicorn or a winged one. When it is left out, every later
        // container index moves down by one while the inventory indexes stay the same.
        if (null == unicorn || unicorn.hasWings()) {
            this.func_75146_a(new Slot(this.horseInventory, 5, 80, 54) {

                public boolean func_75214_a(ItemStack stack) {
                    if (null != unicorn) {
                        return super.func_75214_a(stack) && ItemHelper.isWingTips(stack.func_77973_b());
                    } else {
                        return true;
                    }
                }

                @OnlyIn(Dist.CLIENT)
                public boolean isEnabled() {
                    return (null == unicorn || unicorn.hasWings());
                }
            });
        }
        // Twelve slots, inventory indexes 6 to 17 in 3 rows of 4, appear only with no unicorn or
        // when unicorn.func_190695_dh() is true. Example: row 1, column 2 is index 6 + 2 + 4 = 12,
        // drawn at x 98 + 36 = 134, y 18 + 18 = 36.
        if (null == unicorn || unicorn.func_190695_dh()) {
            for (int row = 0; row < 3; ++row) {
                for (int column = 0; column < 4; ++column) {
                    this.func_75146_a(new Slot(this.horseInventory, 6 + column + row * 4, 98 + column * 18, 18 + row * 18));
                }
            }
        }
        // The player's main inventory uses indexes 9 to 35, with y working out to 84, 102 and 120
        // for rows 0 to 2; the hotbar (indexes 0 to 8) follows at y 142.
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.func_75146_a(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 102 + row * 18 + -18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.func_75146_a(new Slot(playerInventory, column, 8 + column * 18, 142));
        }
    }

    /**
     * Stays valid only while the horse inventory's func_70300_a check passes and, if a unicorn is
     * attached, it passes func_70089_S() and its func_70032_d distance to the player is under 8.
     */
    @Override
    public boolean func_75145_c(PlayerEntity playerIn) {
        return this.horseInventory.func_70300_a(playerIn)
                && (unicorn == null
                || unicorn.func_70089_S() && unicorn.func_70032_d(playerIn) < 8.0F);
    }

    /**
     * Returns a copy of the original stack when something moved, or the empty stack when nothing
     * could. Example with 18 horse slots (54 in total): index 5 goes to the player slots 18 to 53.
     * Index 20 tries slot 1 (if it accepts and is empty), then slot 0, then horse slots 2 to 17,
     * and if those fail it moves from main (18 to 44) to hotbar (45 to 53).
     */
    @Override
    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        ItemStack result = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d()) {
            ItemStack stackInSlot = slot.func_75211_c();
            result = stackInSlot.func_77946_l();
            // The horse slots the container added (the player's 36 come last).
            int inventorySize = this.field_75151_b.size() - 36;

            if (index < inventorySize) {
                if (!this.func_75135_a(stackInSlot, inventorySize, this.field_75151_b.size(), true)) {
                    return ItemStack.field_190927_a;
                }
            } else if (this.func_75139_a(1).func_75214_a(stackInSlot) && !this.func_75139_a(1).func_75216_d()) {
                if (!this.func_75135_a(stackInSlot, 1, 2, false)) {
                    return ItemStack.field_190927_a;
                }
            } else if (this.func_75139_a(0).func_75214_a(stackInSlot)) {
                if (!this.func_75135_a(stackInSlot, 0, 1, false)) {
                    return ItemStack.field_190927_a;
                }
            } else if (inventorySize <= 2 || !this.func_75135_a(stackInSlot, 2, inventorySize, false)) {
                // These bounds split the player slots into main (inventorySize up to mainEnd) and
                // hotbar (mainEnd up to hotbarEnd), so a stack moves from one to the other.
                int mainEnd = inventorySize + 27;
                int hotbarEnd = mainEnd + 9;

                if (index >= mainEnd && index < hotbarEnd) {
                    if (!this.func_75135_a(stackInSlot, inventorySize, mainEnd, false)) {
                        return ItemStack.field_190927_a;
                    }
                } else if (index >= inventorySize && index < mainEnd) {
                    if (!this.func_75135_a(stackInSlot, mainEnd, hotbarEnd, false)) {
                        return ItemStack.field_190927_a;
                    }
                } else if (!this.func_75135_a(stackInSlot, mainEnd, mainEnd, false)) {
                    return ItemStack.field_190927_a;
                }
                // Whichever inner branch ran, this path returns the empty stack, so the slot
                // update below runs only for moves into or out of the horse slots.
                return ItemStack.field_190927_a;
            }
            // A stack emptied by the merge is replaced with the empty stack; a partly moved one
            // keeps its remainder, and func_75218_e() is called on its slot.
            if (stackInSlot.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }
        }
        return result;
    }

    @Override
    public void func_75134_a(PlayerEntity playerIn) {
        super.func_75134_a(playerIn);
        this.horseInventory.func_174886_c(playerIn);
    }

    /**
     * Must match the type passed to super in the constructor.
     */
    @Override
    public ContainerType<?> func_216957_a() {
        return ModBlocks.MAGICAL_HORSE_INVENTORY_CONTAINER;
    }
}
