// Stand-in for AttachCapabilitiesEvent (net.minecraftforge.event): skeleton, members added where the mod calls them.
package net.minecraftforge.event;

public class AttachCapabilitiesEvent<T> {}
