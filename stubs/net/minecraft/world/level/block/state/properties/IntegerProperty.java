// Stand-in for Minecraft's IntegerProperty: an integer block state property.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
    private IntegerProperty(String name) {
        super(name);
    }

    /**
     * min and max are ignored, so out-of-range values are accepted, unlike Minecraft.
     */
    public static IntegerProperty m_61631_(String name, int min, int max) {
        return new IntegerProperty(name);
    }
}
