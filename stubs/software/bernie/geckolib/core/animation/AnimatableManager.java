// Stand-in for GeckoLib's AnimatableManager: an animatable instance's animation state (its controllers and when it was last animated).
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    /** The animation clock at the last frame this instance was drawn. */
    private double lastUpdateTime;

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar());
    }

    public void updatedAt(double updateTime) {
        lastUpdateTime = updateTime;
    }

    /** Handed to registerControllers; the mod registers no controllers. */
    public static final class ControllerRegistrar {
    }
}
