// Stand-in for GeckoLib's AnimatableManager: made once per animatable instance, when it registers its controllers.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar());
    }

    /** Handed to registerControllers; the mod registers no controllers. */
    public static final class ControllerRegistrar {
    }
}
