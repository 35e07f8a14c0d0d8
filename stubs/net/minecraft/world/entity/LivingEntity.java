// Stand-in for Minecraft's LivingEntity: health, damage and death, attributes, held items, and movement input (tick -> aiStep -> travel).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Tracks a living entity's health, damage, effects and held items, and runs its movement each
 * tick: tick counts down invulnerability and effects, then aiStep passes this entity's input, or a
 * controlling player's, to travel.
 */
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health;
    private float speed;
    private boolean discardFriction;
    private int invulnerableTime;
    private float lastHurt;
    public int f_20919_;
    public float f_20900_;
    public float f_20901_;
    public float f_20902_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        supplier.baseValues().forEach((a, v) -> attributes.put(a, new AttributeInstance(a, v)));
        this.health = m_21233_();
    }

    @Override
    protected void m_8097_() {}

    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    // ---- attributes
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public double m_21133_(Attribute attribute) {
        AttributeInstance inst = attributes.get(attribute);
        if (inst == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return inst.m_22135_();
    }

    // ---- health
    public float m_21223_() { return health; }
    public void m_21153_(float value) { this.health = Math.max(0.0F, Math.min(m_21233_(), value)); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_5634_(float amount) {
        if (m_21223_() > 0.0F) m_21153_(m_21223_() + amount);
    }
    public boolean m_21224_() { return health <= 0.0F; }
    @Override
    public boolean m_6084_() { return !m_213877_() && health > 0.0F; }

    /**
     * Fire damage is ignored by fire-immune entities. A hit within 10 ticks of the last one only deals
     * what exceeds the last hit. Each armor point lowers the damage by 4% (at most 80%).
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_213877_() || m_21224_()) return false;
        if (source.isFire() && m_5825_()) return false;
        float dealt;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            dealt = amount - lastHurt;
            lastHurt = amount;
        } else {
            dealt = amount;
            lastHurt = amount;
            invulnerableTime = 20;
        }
        MobEffectInstance resistance = activeEffects.get(MobEffects.f_19606_);
        if (resistance != null) {
            dealt = dealt * Math.max(0.0F, 1.0F - 0.2F * (resistance.m_19564_() + 1));
        }
        double armor = m_21051_(Attributes.f_22284_) == null ? 0.0D : m_21133_(Attributes.f_22284_);
        // Armor here cuts a flat 4% per point, up to 20 points. The game also weighs armor
        // toughness and the size of the hit: 20 armor against a 10-damage hit blocks 40% there,
        // but 80% here.
        dealt = (float) (dealt * (1.0D - Math.min(20.0D, armor) / 25.0D));
        m_21153_(health - dealt);
        if (m_21224_()) m_6667_(source);
        return true;
    }

    /** Death: riders get off; the body is discarded 20 ticks later. */
    public void m_6667_(DamageSource source) {
        // Dying here only dismounts. Unlike the game, no loot is dropped and no kill is credited.
        m_8127_();
        for (Entity passenger : new ArrayList<>(m_20197_())) passenger.m_8127_();
    }

    // ---- items
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
    /** Tells watchers an item in the slot broke (particles and sound only in the game). */
    public void m_21166_(EquipmentSlot slot) {}

    // ---- effects
    /** Keeps the stronger of two instances of an effect, or the longer at equal strength. */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old != null && (old.m_19564_() > effect.m_19564_()
                || old.m_19564_() == effect.m_19564_() && old.m_19557_() >= effect.m_19557_())) {
            return false;
        }
        activeEffects.put(effect.m_19544_(), effect);
        return true;
    }
    public boolean m_21195_(MobEffect effect) { return activeEffects.remove(effect) != null; }

    public MobType m_6336_() { return MobType.f_21640_; }
    public boolean m_21222_() { return m_6336_() == MobType.f_21641_; }

    // ---- movement
    public float m_6113_() { return speed; }
    public void m_7910_(float speed) { this.speed = speed; }
    public boolean m_147223_() { return discardFriction; }

    public float m_274460_() {
        return m_6688_() instanceof Player ? m_6113_() * 0.1F : 0.02F;
    }

    private float frictionInfluencedSpeed(float friction) {
        // on ground: the speed at normal friction (0.6), more on slippery blocks
        return m_20096_() ? m_6113_() * (float) Math.pow(0.6F / friction, 3) : m_274460_();
    }

    /** Pushes by the input (scaled for the block's slipperiness), moves, and returns the motion left. */
    public Vec3 m_21074_(Vec3 input, float friction) {
        m_19920_(frictionInfluencedSpeed(friction), input);
        m_6478_(MoverType.SELF, m_20184_());
        return m_20184_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (invulnerableTime > 0) invulnerableTime--;
        activeEffects.values().removeIf(effect -> !effect.tickDown());
        if (m_21224_()) {
            if (++f_20919_ >= 20) m_146870_();
            return;
        }
        m_8107_();
    }

    /** Movement from input: a ridden entity follows its controlling player, others their own xxa/yya/zza. */
    public void m_8107_() {
        if (m_20159_()) return;
        // The input is used as set. The game also scales xxa and zza by 0.98 in each aiStep and
        // handles jumping there.
        Vec3 input = new Vec3(f_20900_, f_20901_, f_20902_);
        if (m_6688_() instanceof Player player && m_6084_()) {
            Vec3 ridden = m_274312_(player, input);
            m_274498_(player, ridden);
            m_7910_(m_245547_(player));
            m_7023_(ridden);
        } else {
            m_7023_(input);
        }
    }

    protected Vec3 m_274312_(Player player, Vec3 input) { return input; }
    protected void m_274498_(Player player, Vec3 input) {}
    protected float m_245547_(Player player) { return m_6113_(); }

    /** Plain physics: swimming drag in water, otherwise block friction and gravity. */
    public void m_7023_(Vec3 input) {
        // Lava, elytra flight and levitation get no branch of their own here, unlike the game.
        if (m_20069_()) {
            m_19920_(0.02F, input);
            m_6478_(MoverType.SELF, m_20184_());
            Vec3 v = m_20184_().m_82490_(0.8D);
            m_20334_(v.f_82479_, v.f_82480_ - (m_20068_() ? 0.0D : 0.02D), v.f_82481_);
            return;
        }
        float friction = m_20096_() ? m_9236_().m_8055_(m_20099_()).getFriction(m_9236_(), m_20099_(), this) : 1.0F;
        float slip = m_20096_() ? friction * 0.91F : 0.91F;
        Vec3 v = m_21074_(input, friction);
        double vy = v.f_82480_ - (m_20068_() ? 0.0D : 0.08D);
        if (m_147223_()) {
            m_20334_(v.f_82479_, vy, v.f_82481_);
        } else {
            m_20334_(v.f_82479_ * slip, vy * 0.98D, v.f_82481_ * slip);
        }
    }

    // ---- save data
    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only health and death time are saved here. The game also saves effects, attributes and
        // absorption, so this stub loses them on reload.
        tag.m_128350_("Health", health);
        tag.m_128376_("DeathTime", (short) f_20919_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) health = tag.m_128457_("Health");
        f_20919_ = tag.m_128448_("DeathTime");
    }
}
