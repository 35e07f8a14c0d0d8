// Stand-in for Minecraft's Holder: a registered value, asked for the tags it carries.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.tags.TagKey;

public interface Holder<T> {
    boolean m_203656_(TagKey<T> tag);

    /** Host: a holder whose tags are the given set. */
    static <T> Holder<T> direct(Set<TagKey<T>> tags) {
        return new Holder<>() {
            public boolean m_203656_(TagKey<T> tag) { return tags.contains(tag); }
        };
    }
}
