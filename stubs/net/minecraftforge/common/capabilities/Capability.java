// Stand-in for Capability (net.minecraftforge.common.capabilities): skeleton, members added where the mod calls them.
package net.minecraftforge.common.capabilities;

public class Capability<T> {}
