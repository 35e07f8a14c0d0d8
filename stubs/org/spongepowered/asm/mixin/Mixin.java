// Stand-in for Mixin (org.spongepowered.asm.mixin): skeleton, members added where the mod calls them.
package org.spongepowered.asm.mixin;

public @interface Mixin {}
