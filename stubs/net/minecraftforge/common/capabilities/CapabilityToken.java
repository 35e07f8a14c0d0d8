// Stand-in for CapabilityToken (net.minecraftforge.common.capabilities): skeleton, members added where the mod calls them.
package net.minecraftforge.common.capabilities;

public class CapabilityToken<T> {}
