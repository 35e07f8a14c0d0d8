// Stand-in for Accessor (org.spongepowered.asm.mixin.gen): skeleton, members added where the mod calls them.
package org.spongepowered.asm.mixin.gen;

public @interface Accessor {}
