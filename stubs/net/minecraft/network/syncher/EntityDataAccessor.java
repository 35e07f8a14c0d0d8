// Stand-in for Minecraft's EntityDataAccessor: the key (id) of one synched entity value.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    private final int id;

    EntityDataAccessor(int id) {
        this.id = id;
    }

    public int m_135015_() { return id; }
}
