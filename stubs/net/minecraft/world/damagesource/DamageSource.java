// Stand-in for DamageSource (net.minecraft.world.damagesource): skeleton, members added where the mod calls them.
package net.minecraft.world.damagesource;

public class DamageSource {}
