// Stand-in for GeoAnimatable (software.bernie.geckolib.core.animatable): skeleton, members added where the mod calls them.
package software.bernie.geckolib.core.animatable;

public interface GeoAnimatable {}
