// Stand-in for Minecraft's AbstractHorse: taming, saddle/armor inventory, rearing, breeding food and riding by the rider's input.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;

import com.welnefen.ultimate_unicorn.mixin.AbstractHorseAccessor;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Horse logic: a player riding a horse with a saddle in slot 0 steers it, the inventory is rebuilt
 * on a size change and on reload, and rearing ends after about 20 ticks. Temper, jumping and
 * eating are not modelled here.
 */
public abstract class AbstractHorse extends Animal implements AbstractHorseAccessor, ContainerListener {
    /** Slot 0 saddle, slot 1 armor, then whatever subclasses add. */
    protected SimpleContainer inventory;
    private boolean tamed;
    private UUID owner;
    private boolean standing;
    private int standCounter;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
        m_30625_();
    }

    public static AttributeSupplier.Builder m_30627_() {
        return LivingEntity.m_21183_().m_22266_(Attributes.f_22288_);
    }

    @Override
    public SimpleContainer ultimate_unicorn$getInventory() { return inventory; }

    // ---- inventory
    protected int m_7506_() { return 2; }

    /** (Re)builds the inventory at the current size, keeping the items that still fit; the horse listens to it. */
    protected void m_30625_() {
        SimpleContainer old = this.inventory;
        this.inventory = new SimpleContainer(m_7506_());
        if (old != null) {
            for (int i = 0; i < Math.min(old.m_6643_(), inventory.m_6643_()); i++) {
                inventory.m_6836_(i, old.m_8020_(i));
            }
        }
        inventory.m_19164_(this);
    }

    /**
     * This does nothing here. The game updates the saddle flag and plays the saddle sound, while
     * this stub reads the saddled state straight from slot 0.
     */
    public void m_5757_(Container container) {}

    @Override
    public boolean m_6898_(ItemStack stack) { return stack.m_41720_() == Items.f_42677_; }

    /** Food for a tame adult makes it fall in love; an empty hand mounts the horse. */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!stack.m_41619_()) {
            // Feeding here never heals the horse or adds temper, unlike the game.
            return m_30614_() && !m_6162_() ? super.m_6071_(player, hand) : InteractionResult.PASS;
        }
        if (m_6162_() || m_20160_()) return InteractionResult.PASS;
        player.m_20329_(this);
        return InteractionResult.SUCCESS;
    }

    /** Ready to breed: tame, grown, unridden, at full health and in love. */
    public boolean m_30628_() {
        return !m_20160_() && !m_20159_() && m_30614_() && !m_6162_() && m_21223_() >= m_21233_() && m_27593_();
    }

    public boolean m_6010_(ItemStack stack) { return false; }
    public boolean m_6254_() { return inventory != null && !inventory.m_8020_(0).m_41619_(); }
    public boolean m_7482_() { return false; }
    public void m_213583_(Player player) {}

    // ---- taming
    public boolean m_30614_() { return tamed; }
    public void m_30651_(boolean tamed) { this.tamed = tamed; }
    public void m_30586_(UUID owner) { this.owner = owner; }
    public boolean m_30637_(Player player) {
        m_30586_(player.m_20148_());
        m_30651_(true);
        return true;
    }
    public int m_7555_() { return 100; }

    // ---- rearing
    public boolean m_30622_() { return standing; }
    public void m_30661_(boolean standing) {
        this.standing = standing;
        if (standing) standCounter = 1;
    }
    /** The rider starts a jump: the horse rears up. */
    public void m_7888_(int jumpPower) { m_30661_(true); }

    // ---- riding
    @Override
    public LivingEntity m_6688_() {
        Entity first = m_146895_();
        return m_6254_() && first instanceof Player player ? player : null;
    }

    /** Sideways input is halved, backwards input quartered; no input while rearing on the ground. */
    @Override
    protected Vec3 m_274312_(Player player, Vec3 input) {
        if (m_20096_() && m_30622_()) return new Vec3(0, 0, 0);
        float strafe = player.f_20900_ * 0.5F;
        float forward = player.f_20902_;
        if (forward <= 0.0F) forward *= 0.25F;
        return new Vec3(strafe, 0.0D, forward);
    }

    /** The horse turns with its rider. */
    @Override
    protected void m_274498_(Player player, Vec3 input) {
        m_146922_(player.m_146908_());
        m_146926_(player.m_146909_() * 0.5F);
    }

    @Override
    protected float m_245547_(Player player) { return (float) m_21133_(Attributes.f_22279_); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (standCounter > 0 && ++standCounter > 20) {
            standCounter = 0;
            standing = false;
        }
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) { return null; }

    // ---- save data
    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Tame", tamed);
        if (owner != null) tag.m_128362_("Owner", owner);
        // Each filled slot is saved under its index as a key in one tag. The game uses a
        // SaddleItem tag and a slotted Items list, so the two formats differ.
        CompoundTag items = new CompoundTag();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (!inventory.m_8020_(i).m_41619_()) items.m_128365_(Integer.toString(i), inventory.m_8020_(i).m_41739_(new CompoundTag()));
        }
        tag.m_128365_("Items", items);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        tamed = tag.m_128471_("Tame");
        owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        m_30625_();
        CompoundTag items = tag.m_128469_("Items");
        for (int i = 0; i < inventory.m_6643_(); i++) {
            String key = Integer.toString(i);
            inventory.m_6836_(i, items.m_128441_(key) ? ItemStack.m_41712_(items.m_128469_(key)) : ItemStack.f_41583_);
        }
        m_5757_(inventory);
    }
}
