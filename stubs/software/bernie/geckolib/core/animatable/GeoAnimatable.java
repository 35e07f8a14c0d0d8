// Stand-in for GeckoLib's GeoAnimatable: something GeckoLib can animate (its controllers, its instance cache, its animation clock).
package software.bernie.geckolib.core.animatable;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public interface GeoAnimatable {
    /** Called once per animatable instance, when GeckoLib first makes its animation manager. */
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    /** The animation clock, in ticks, for the given object. */
    double getTick(Object object);
}
