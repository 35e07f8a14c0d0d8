// Stand-in for AnimatableManager (software.bernie.geckolib.core.animation): skeleton, members added where the mod calls them.
package software.bernie.geckolib.core.animation;

public class AnimatableManager {}
