// Stand-in for ObjectSelectionList (net.minecraft.client.gui.components): skeleton, members added where the mod calls them.
package net.minecraft.client.gui.components;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> {
    public abstract static class Entry<E extends Entry<E>> {
    }
}
