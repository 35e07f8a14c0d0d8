// Stand-in for Codec (com.mojang.serialization): skeleton, members added where the mod calls them.
package com.mojang.serialization;

public interface Codec<A> {}
