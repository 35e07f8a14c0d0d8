// Stand-in for Mixin's @Mixin: names the class a mixin applies to; a plain annotation here (no weaving: the target stand-in implements the accessor itself).
package org.spongepowered.asm.mixin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Mixin {
    Class<?>[] value();
}
