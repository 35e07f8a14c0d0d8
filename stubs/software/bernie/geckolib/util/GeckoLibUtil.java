// Stand-in for GeckoLibUtil (software.bernie.geckolib.util): skeleton, members added where the mod calls them.
package software.bernie.geckolib.util;

public class GeckoLibUtil {}
