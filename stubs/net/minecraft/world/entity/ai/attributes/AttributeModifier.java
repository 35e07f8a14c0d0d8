// Stand-in for AttributeModifier (net.minecraft.world.entity.ai.attributes): skeleton, members added where the mod calls them.
package net.minecraft.world.entity.ai.attributes;

public class AttributeModifier {}
