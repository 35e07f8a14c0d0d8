// Stand-in for GeoBone (software.bernie.geckolib.cache.object): skeleton, members added where the mod calls them.
package software.bernie.geckolib.cache.object;

public class GeoBone {}
