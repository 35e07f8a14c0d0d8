// Stand-in for Minecraft's Attributes: the entity stats the mod reads and sets.
package net.minecraft.world.entity.ai.attributes;

/**
 * Shared attributes with the game's defaults and bounds. Here they are plain fields, not registry
 * entries.
 */
public class Attributes {
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20.0D, 1.0D, 1024.0D);
    public static final Attribute f_22278_ = new Attribute("attribute.name.generic.knockback_resistance", 0.0D, 0.0D, 1.0D);
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.7D, 0.0D, 1024.0D);
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 2.0D, 0.0D, 2048.0D);
    public static final Attribute f_22284_ = new Attribute("attribute.name.generic.armor", 0.0D, 0.0D, 30.0D);
    public static final Attribute f_22288_ = new Attribute("attribute.name.horse.jump_strength", 0.7D, 0.0D, 2.0D);
}
