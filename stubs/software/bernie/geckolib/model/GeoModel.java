// Stand-in for GeoModel (software.bernie.geckolib.model): skeleton, members added where the mod calls them.
package software.bernie.geckolib.model;

public abstract class GeoModel<T extends software.bernie.geckolib.core.animatable.GeoAnimatable> {}
