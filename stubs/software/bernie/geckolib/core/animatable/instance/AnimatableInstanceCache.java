// Stand-in for AnimatableInstanceCache (software.bernie.geckolib.core.animatable.instance): skeleton, members added where the mod calls them.
package software.bernie.geckolib.core.animatable.instance;

public abstract class AnimatableInstanceCache {}
