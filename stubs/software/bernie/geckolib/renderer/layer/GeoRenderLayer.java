// Stand-in for GeoRenderLayer (software.bernie.geckolib.renderer.layer): skeleton, members added where the mod calls them.
package software.bernie.geckolib.renderer.layer;

public abstract class GeoRenderLayer<T extends software.bernie.geckolib.core.animatable.GeoAnimatable> {}
