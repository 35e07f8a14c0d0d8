// Stand-in for DataFixerUpper's Codec: only named as a return type by the mod.
package com.mojang.serialization;

public interface Codec<A> {
}
