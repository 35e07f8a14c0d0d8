// Stand-in for Minecraft's AbstractContainerMenu: the slots of an open container, the carried stack and slot clicks.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.f_38840_ = containerId;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = this.f_38839_.size();
        this.f_38839_.add(slot);
        return slot;
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    /**
     * A left click (button 0) with PICKUP takes the slot's stack when nothing is carried, puts the
     * carried stack into the slot when it may go there (merging the same item), or swaps them.
     * QUICK_MOVE runs the menu's m_7648_.
     */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Clicks outside, such as -999, are ignored, while Minecraft's drops the carried stack.
        if (slotId < 0 || slotId >= f_38839_.size()) {
            return;
        }
        Slot slot = f_38839_.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            m_7648_(player, slotId);
            return;
        }
        ItemStack inSlot = slot.m_7993_();
        if (carried.m_41619_()) {
            if (!inSlot.m_41619_()) {
                carried = slot.m_6201_(button == 0 ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2);
            }
        } else if (slot.m_5857_(carried)) {
            if (inSlot.m_41619_()) {
                int n = Math.min(button == 0 ? carried.m_41613_() : 1, slot.m_6641_());
                slot.m_5852_(carried.m_41620_(n));
            } else if (inSlot.m_41720_() == carried.m_41720_()) {
                int n = Math.min(button == 0 ? carried.m_41613_() : 1, Math.min(slot.m_6641_(), inSlot.m_41741_()) - inSlot.m_41613_());
                if (n > 0) {
                    inSlot.m_41764_(inSlot.m_41613_() + n);
                    carried.m_41764_(carried.m_41613_() - n);
                    slot.m_6654_();
                }
            } else if (carried.m_41613_() <= slot.m_6641_()) {
                slot.m_5852_(carried);
                carried = inSlot;
            }
        }
        if (carried.m_41619_()) {
            carried = ItemStack.f_41583_;
        }
    }

    /**
     * Moves the stack into the slots from start to end (exclusive), first onto equal items, then
     * into empty slots that accept it; returns whether anything moved.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack inSlot = slot.m_7993_();
                if (pass == 0 && !inSlot.m_41619_() && inSlot.m_41720_() == stack.m_41720_()) {
                    int n = Math.min(stack.m_41613_(), Math.min(slot.m_6641_(), inSlot.m_41741_()) - inSlot.m_41613_());
                    if (n > 0) {
                        inSlot.m_41764_(inSlot.m_41613_() + n);
                        stack.m_41764_(stack.m_41613_() - n);
                        slot.m_6654_();
                        moved = true;
                    }
                } else if (pass == 1 && inSlot.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_6641_())));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
