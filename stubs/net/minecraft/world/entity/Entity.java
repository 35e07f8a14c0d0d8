// Stand-in for Minecraft's Entity: position, motion, rotation, collision, riding, fire, synched data, capabilities and save data.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private float yRot, xRot;
    private boolean onGround;
    private boolean noGravity;
    private boolean removed;
    private int remainingFireTicks;
    private Component customName;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private final List<Runnable> capabilityListeners;
    protected final SynchedEntityData f_19804_;
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    /** Horizontal distance walked, summed over every move. */
    public float f_19788_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities = new LinkedHashMap<>(event.getCapabilities());
        this.capabilityListeners = new ArrayList<>(event.getListeners());
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public Level m_20193_() { return level; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public DamageSources m_269291_() { return level.m_269111_(); }

    // ---- position, rotation, motion
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public BlockPos m_20099_() { return BlockPos.m_274561_(x, y - 0.5D, z); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); m_146922_(yRot); m_146926_(xRot); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { this.deltaMovement = v; }
    public void m_20334_(double dx, double dy, double dz) { m_20256_(new Vec3(dx, dy, dz)); }
    public void m_5997_(double dx, double dy, double dz) { m_20256_(deltaMovement.m_82520_(dx, dy, dz)); }
    public boolean m_20096_() { return onGround; }
    public boolean m_20068_() { return noGravity; }

    /** Unit vector the entity looks along, from its pitch and yaw. */
    public Vec3 m_20154_() {
        float pitch = xRot * ((float) Math.PI / 180F);
        float yaw = -yRot * ((float) Math.PI / 180F);
        double cosPitch = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * cosPitch, -Math.sin(pitch), Math.cos(yaw) * cosPitch);
    }

    // ---- size
    public float m_20205_() { return type.m_20678_(); }
    public float m_20206_() { return type.m_20679_(); }
    public float m_20192_() { return m_20206_() * 0.85F; }
    public AABB m_20191_() {
        double hw = m_20205_() / 2.0D;
        return new AABB(x - hw, y, z - hw, x + hw, y + m_20206_(), z + hw);
    }

    /** Moves by the given amount, stopping at blocks that block motion (each treated as a full cube). */
    public void m_6478_(MoverType moverType, Vec3 motion) {
        AABB box = m_20191_();
        double dy = clip(box, 1, motion.f_82480_);
        box = box.m_82386_(0, dy, 0);
        // X always clips before Z here, unlike Minecraft, which clips the larger horizontal move
        // first.
        double dx = clip(box, 0, motion.f_82479_);
        box = box.m_82386_(dx, 0, 0);
        double dz = clip(box, 2, motion.f_82481_);
        this.onGround = motion.f_82480_ < 0 && dy != motion.f_82480_;
        Vec3 dm = this.deltaMovement;
        this.deltaMovement = new Vec3(dx != motion.f_82479_ ? 0 : dm.f_82479_, dy != motion.f_82480_ ? 0 : dm.f_82480_, dz != motion.f_82481_ ? 0 : dm.f_82481_);
        this.f_19788_ += (float) Math.sqrt(dx * dx + dz * dz);
        m_6034_(x + dx, y + dy, z + dz);
        for (Entity passenger : passengers) {
            m_7332_(passenger);
        }
    }

    private double clip(AABB box, int axis, double amount) {
        if (amount == 0) return 0;
        AABB swept = box.m_82363_(axis == 0 ? amount : 0, axis == 1 ? amount : 0, axis == 2 ? amount : 0);
        int x0 = (int) Math.floor(swept.f_82288_), x1 = (int) Math.floor(swept.f_82291_ - 1.0E-7);
        int y0 = (int) Math.floor(swept.f_82289_), y1 = (int) Math.floor(swept.f_82292_ - 1.0E-7);
        int z0 = (int) Math.floor(swept.f_82290_), z1 = (int) Math.floor(swept.f_82293_ - 1.0E-7);
        for (int bx = x0; bx <= x1; bx++) {
            for (int by = y0; by <= y1; by++) {
                for (int bz = z0; bz <= z1; bz++) {
                    if (!level.m_8055_(new BlockPos(bx, by, bz)).m_280296_()) continue;
                    double lo = axis == 0 ? bx : axis == 1 ? by : bz;
                    if (amount > 0) {
                        double max = axis == 0 ? box.f_82291_ : axis == 1 ? box.f_82292_ : box.f_82293_;
                        if (lo >= max - 1.0E-7) amount = Math.min(amount, lo - max);
                    } else {
                        double min = axis == 0 ? box.f_82288_ : axis == 1 ? box.f_82289_ : box.f_82290_;
                        if (lo + 1 <= min + 1.0E-7) amount = Math.max(amount, lo + 1 - min);
                    }
                }
            }
        }
        return amount;
    }

    /** Adds the input, turned by the yaw and scaled to the speed, to the motion. */
    public void m_19920_(float speed, Vec3 input) {
        double len = input.m_82556_();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1.0D ? input.m_82541_() : input).m_82490_(speed);
        float sin = (float) Math.sin(yRot * ((float) Math.PI / 180F));
        float cos = (float) Math.cos(yRot * ((float) Math.PI / 180F));
        m_20256_(deltaMovement.m_82520_(v.f_82479_ * cos - v.f_82481_ * sin, v.f_82480_, v.f_82481_ * cos + v.f_82479_ * sin));
    }

    // ---- fluids
    private boolean inFluid(Fluid fluid) {
        AABB box = m_20191_().m_82400_(-0.001D);
        for (int bx = (int) Math.floor(box.f_82288_); bx <= (int) Math.floor(box.f_82291_); bx++)
            for (int by = (int) Math.floor(box.f_82289_); by <= (int) Math.floor(box.f_82292_); by++)
                for (int bz = (int) Math.floor(box.f_82290_); bz <= (int) Math.floor(box.f_82293_); bz++)
                    if (level.m_8055_(new BlockPos(bx, by, bz)).m_60819_().m_192917_(fluid)) return true;
        return false;
    }
    public boolean m_20069_() { return inFluid(Fluids.f_76193_); }
    public boolean m_20077_() { return inFluid(Fluids.f_76195_); }

    // ---- ticking
    public void m_8119_() {
        if (vehicle != null) {
            vehicle.m_7332_(this);
        }
        m_6075_();
    }

    public void m_6075_() {
        f_19797_++;
        if (m_20069_()) {
            remainingFireTicks = 0;
        }
        if (m_20077_() && !m_5825_()) {
            m_20254_(15);
            // Deals this 4 damage with the on-fire source, where Minecraft uses its lava source.
            m_6469_(m_269291_().m_269387_(), 4.0F);
        }
        if (remainingFireTicks > 0) {
            if (m_5825_()) {
                remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            } else {
                // No lava check here, unlike Minecraft, which skips this 1 damage while the entity
                // is in lava.
                if (remainingFireTicks % 20 == 0) {
                    m_6469_(m_269291_().m_269387_(), 1.0F);
                }
                remainingFireTicks--;
            }
        }
    }

    // ---- fire
    public void m_20254_(int seconds) {
        int ticks = seconds * 20;
        // Fire-immune types never get fire ticks here, and fire protection never shortens them,
        // unlike Minecraft, which sets the ticks for any entity and lets the enchantment shorten
        // them for living ones.
        if (!m_5825_() && remainingFireTicks < ticks) {
            remainingFireTicks = ticks;
        }
    }
    public void m_20095_() { remainingFireTicks = 0; }
    public boolean m_6060_() { return remainingFireTicks > 0 && !m_5825_(); }
    public boolean m_5825_() { return type.m_20672_(); }

    // ---- damage
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public void m_19970_(LivingEntity attacker, Entity target) {}
    public boolean m_6084_() { return !removed; }
    public boolean m_5829_() { return false; }
    /** Handles a status byte the level broadcast for this entity (effects only in the game). */
    public void m_7822_(byte id) {}
    public void m_146870_() {
        removed = true;
        m_8127_();
        for (Entity passenger : new ArrayList<>(passengers)) passenger.m_8127_();
        capabilityListeners.forEach(Runnable::run);
    }
    public boolean m_213877_() { return removed; }

    // ---- names
    public Component m_7770_() { return customName; }
    public boolean m_8077_() { return customName != null; }
    public void m_6593_(Component name) { this.customName = name; }
    public Component m_7755_() { return customName != null ? customName : Component.m_237113_(type.m_20675_()); }
    public Component m_5446_() { return m_7755_(); }

    // ---- riding
    public boolean m_20329_(Entity newVehicle) {
        // Adds no check that the vehicle accepts this passenger or that riding would form a loop,
        // unlike Minecraft, which refuses both.
        if (newVehicle == this || newVehicle == vehicle) return false;
        m_8127_();
        this.vehicle = newVehicle;
        newVehicle.passengers.add(this);
        newVehicle.m_7332_(this);
        return true;
    }
    public void m_8127_() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }
    public Entity m_20202_() { return vehicle; }
    public boolean m_20159_() { return vehicle != null; }
    public boolean m_20160_() { return !passengers.isEmpty(); }
    public List<Entity> m_20197_() { return Collections.unmodifiableList(passengers); }
    public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }
    public LivingEntity m_6688_() { return null; }
    public double m_6048_() { return m_20206_() * 0.75D; }
    /** Puts the passenger on this entity's back. */
    public void m_7332_(Entity passenger) {
        passenger.m_6034_(x, y + m_6048_(), z);
    }
    /** True when the controlling passenger is a player (the local game plays every player). */
    public boolean m_6109_() {
        LivingEntity controller = m_6688_();
        return controller != null ? controller instanceof Player : !level.f_46443_;
    }

    // ---- slots
    public SlotAccess m_141942_(int slot) { return SlotAccess.f_147290_; }

    // ---- capabilities
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }
    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }

    // ---- save data
    public CompoundTag m_20240_(CompoundTag tag) {
        // Position, motion and rotation go under separate keys here, while Minecraft writes them
        // as Pos, Motion and Rotation lists.
        tag.m_128347_("PosX", x);
        tag.m_128347_("PosY", y);
        tag.m_128347_("PosZ", z);
        tag.m_128347_("MotionX", deltaMovement.f_82479_);
        tag.m_128347_("MotionY", deltaMovement.f_82480_);
        tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("Yaw", yRot);
        tag.m_128350_("Pitch", xRot);
        tag.m_128376_("Fire", (short) remainingFireTicks);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("NoGravity", noGravity);
        tag.m_128362_("UUID", uuid);
        // Keeps only the plain text, unlike Minecraft, which saves the full component as JSON.
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        CompoundTag caps = new CompoundTag();
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : capabilities.entrySet()) {
            if (e.getValue() instanceof INBTSerializable<?> s) {
                caps.m_128365_(e.getKey().toString(), (CompoundTag) s.serializeNBT());
            }
        }
        tag.m_128365_("ForgeCaps", caps);
        m_7380_(tag);
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void m_20258_(CompoundTag tag) {
        m_6034_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"));
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        yRot = tag.m_128457_("Yaw");
        xRot = tag.m_128457_("Pitch");
        remainingFireTicks = tag.m_128448_("Fire");
        onGround = tag.m_128471_("OnGround");
        noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        customName = tag.m_128441_("CustomName") ? Component.m_237113_(tag.m_128461_("CustomName")) : null;
        CompoundTag caps = tag.m_128469_("ForgeCaps");
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : capabilities.entrySet()) {
            if (e.getValue() instanceof INBTSerializable<?> s && caps.m_128441_(e.getKey().toString())) {
                ((INBTSerializable<CompoundTag>) s).deserializeNBT(caps.m_128469_(e.getKey().toString()));
            }
        }
        m_7378_(tag);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + id + " " + String.format("%.2f,%.2f,%.2f", x, y, z) + "]";
    }
}
