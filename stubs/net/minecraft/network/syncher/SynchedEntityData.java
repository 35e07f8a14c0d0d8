// Stand-in for SynchedEntityData (net.minecraft.network.syncher): skeleton, members added where the mod calls them.
package net.minecraft.network.syncher;

public class SynchedEntityData {}
