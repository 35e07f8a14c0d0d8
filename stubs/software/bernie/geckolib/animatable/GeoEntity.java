// Stand-in for GeckoLib's GeoEntity: a GeoAnimatable entity, animated by the clock of the level it is in.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
    @Override
    default double getTick(Object entity) {
        // GeckoLib counts the entity's own ticks; this stub uses the clock of its level.
        return ((Entity) entity).m_9236_().m_46467_();
    }
}
