// Stand-in for GeoEntityRenderer (software.bernie.geckolib.renderer): skeleton, members added where the mod calls them.
package software.bernie.geckolib.renderer;

public abstract class GeoEntityRenderer<T extends net.minecraft.world.entity.Entity & software.bernie.geckolib.core.animatable.GeoAnimatable> {}
