// Stand-in for Minecraft's player Inventory: 36 main slots, 4 armor, 1 offhand, and the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int f_35977_;

    /**
     * The player is ignored here, while Minecraft's Inventory keeps it.
     */
    public Inventory(Player player) {
    }

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    private List<ItemStack> listFor(int slot) {
        if (slot < 36) return f_35974_;
        if (slot < 40) return f_35975_;
        return f_35976_;
    }

    private int indexIn(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

    public int m_6643_() { return 41; }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot < 0 || slot >= m_6643_() ? ItemStack.f_41583_ : listFor(slot).get(indexIn(slot));
    }

    /**
     * A slot past 40 or below 0 throws here, where Minecraft's setItem ignores it.
     */
    @Override
    public void m_6836_(int slot, ItemStack stack) { listFor(slot).set(indexIn(slot), stack); }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack stack = m_8020_(slot);
        if (stack.m_41619_() || count <= 0) return ItemStack.f_41583_;
        ItemStack taken = stack.m_41620_(count);
        if (stack.m_41619_()) m_6836_(slot, ItemStack.f_41583_);
        return taken;
    }

    /**
     * Empty here, while Minecraft's setChanged bumps a change counter.
     */
    @Override
    public void m_6596_() {}

    /** Merges into stacks of the same item first, then fills empty main slots; true when all of it fit. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        // Unlike Minecraft, which tries the selected and offhand slots first, merging here only
        // walks the main slots in order.
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack here = f_35974_.get(i);
            if (!here.m_41619_() && ItemStack.m_150942_(here, stack)) {
                int move = Math.min(stack.m_41613_(), here.m_41741_() - here.m_41613_());
                if (move > 0) {
                    here.m_41764_(here.m_41613_() + move);
                    stack.m_41764_(stack.m_41613_() - move);
                }
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                // The whole remainder goes into one slot, even past its stack size, where
                // Minecraft splits it.
                f_35974_.set(i, stack.m_41777_());
                stack.m_41764_(0);
            }
        }
        return stack.m_41619_();
    }

    CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        for (int i = 0; i < m_6643_(); i++) {
            if (!m_8020_(i).m_41619_()) tag.m_128365_(Integer.toString(i), m_8020_(i).m_41739_(new CompoundTag()));
        }
        tag.m_128405_("Selected", f_35977_);
        return tag;
    }

    void load(CompoundTag tag) {
        for (int i = 0; i < m_6643_(); i++) {
            String key = Integer.toString(i);
            m_6836_(i, tag.m_128441_(key) ? ItemStack.m_41712_(tag.m_128469_(key)) : ItemStack.f_41583_);
        }
        f_35977_ = tag.m_128451_("Selected");
    }
}
