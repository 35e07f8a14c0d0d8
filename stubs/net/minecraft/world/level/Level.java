// Stand-in for Minecraft's Level: one world's blocks (absent = air), entities, rules, weather and particles.
// A client level is built over a server level and shares all of this with it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.phys.AABB;

/**
 * A client level built over a server level uses that level's own blocks, entities, rules, random
 * source and weather, whereas in Minecraft the client holds a separate copy synced over the
 * network.
 */
public abstract class Level implements LevelAccessor {
    /** What a server level and the client level viewing it share. */
    protected static class World {
        public final Map<BlockPos, BlockState> blocks = new HashMap<>();
        public final List<Entity> entities = new ArrayList<>();
        final GameRules rules = new GameRules();
        final RandomSource random = RandomSource.m_216327_();
        final DamageSources damageSources = new DamageSources();
        public final List<ScheduledTick> ticks = new ArrayList<>();
        final List<Particle> particles = new ArrayList<>();
        public long gameTime;
        boolean raining;
        Difficulty difficulty = Difficulty.NORMAL;
    }

    public record ScheduledTick(BlockPos pos, Block block, long due) {}

    public record Particle(ParticleOptions type) {}

    protected final World world;
    public final boolean f_46443_;
    public final RandomSource f_46441_;

    protected Level(boolean clientSide, Level shareWith) {
        this.f_46443_ = clientSide;
        this.world = shareWith != null ? shareWith.world : new World();
        this.f_46441_ = world.random;
    }

    public boolean m_5776_() { return f_46443_; }
    public long m_46467_() { return world.gameTime; }
    public GameRules m_46469_() { return world.rules; }
    public DamageSources m_269111_() { return world.damageSources; }
    public Difficulty m_46791_() { return world.difficulty; }
    public int m_141937_() { return -64; }
    public boolean m_46805_(BlockPos pos) { return pos.m_123342_() >= m_141937_() && pos.m_123342_() < 320; }

    // ---- weather and biome
    public boolean m_46471_() { return world.raining; }

    /** Host: start or stop rain. */
    public void setRaining(boolean raining) { world.raining = raining; }

    /**
     * Rain reaches a position unless a colliding block lies anywhere above it in the same column;
     * Minecraft also needs sky access by its heightmap and a biome that rains rather than snows
     * there.
     */
    public boolean m_46758_(BlockPos pos) {
        if (!world.raining) return false;
        for (BlockPos p : world.blocks.keySet()) {
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_()
                    && world.blocks.get(p).m_280296_()) return false;
        }
        return true;
    }

    /** the one biome everywhere, which carries no tags (worldgen is not rebuilt) */
    public Holder<Biome> m_204166_(BlockPos pos) { return Holder.direct(Set.of()); }

    // ---- blocks
    public BlockState m_8055_(BlockPos pos) {
        BlockState s = world.blocks.get(pos);
        return s != null ? s : Blocks.f_50016_.m_49966_();
    }

    /** Host: positions holding a non-air block. */
    public Set<BlockPos> blockPositions() { return new HashSet<>(world.blocks.keySet()); }

    public ChunkAccess m_46865_(BlockPos pos) { return new ChunkAccess(this, pos.m_123341_() >> 4, pos.m_123343_() >> 4); }

    /**
     * The flags are ignored and true comes back even for an unchanged state; Minecraft returns
     * false then and uses the flags for neighbour updates and client sync.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos key = pos.m_7949_();
        BlockState old = m_8055_(key);
        if (state.m_60795_()) world.blocks.remove(key);
        else world.blocks.put(key, state);
        if (old.m_60734_() != state.m_60734_()) state.m_60734_().placed(state, this, key);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        if (m_8055_(pos).m_60795_()) return false;
        return m_7471_(pos, false);
    }

    /** schedules a block tick after the given number of game ticks */
    public void m_186460_(BlockPos pos, Block block, int delay) {
        world.ticks.add(new ScheduledTick(pos.m_7949_(), block, world.gameTime + delay));
    }

    // ---- entities
    public boolean m_7967_(Entity entity) {
        world.entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : new ArrayList<>(world.entities)) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public Entity m_6815_(int id) {
        for (Entity e : world.entities) {
            if (e.m_19879_() == id && !e.m_213877_()) return e;
        }
        return null;
    }

    /** sends an entity's status byte to the clients (only a server level has any) */
    public void m_7605_(Entity entity, byte id) {}

    /** Host: every entity in the level. */
    public List<Entity> getAllEntities() { return new ArrayList<>(world.entities); }

    // ---- particles (recorded only)
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        world.particles.add(new Particle(type));
    }

    /** Host: the particles spawned so far. */
    public List<Particle> particles() { return world.particles; }
}
