// Stand-in for Minecraft's HorseArmorItem: horse armor with a protection value.
package net.minecraft.world.item;

public class HorseArmorItem extends Item {
    private final int protection;

    /**
     * identifier is ignored, while Minecraft's uses it for the armor texture.
     */
    public HorseArmorItem(int protection, String identifier, Item.Properties properties) {
        super(properties);
        this.protection = protection;
    }

    public int m_41368_() {
        return protection;
    }
}
