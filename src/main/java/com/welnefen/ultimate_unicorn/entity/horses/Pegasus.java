/*
 * Defines the pegasus variant with a first DNA word holding the WINGS mask and hide value 3 at
 * both HIDE offsets, and words two and three at zero. Besides archetype getters and attributes
 * shaped like those of the other variants, it overrides the flight ascend and descend amounts.
 */
package com.welnefen.ultimate_unicorn.entity.horses;

import com.welnefen.ultimate_unicorn.entity.horses.parts.GeneEnum;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.level.Level;

public class Pegasus extends MagicalHorse {
    public static final int archetypeDna1 = 0 | GeneEnum.WINGS.mask | 3 << GeneEnum.HIDE.offset | 3 << GeneEnum.HIDE.offset2;
    public static final int archetypeDna2 = 0;
    public static final int archetypeDna3 = 0;

    public Pegasus(EntityType<? extends Pegasus> entityType, Level level) {
        super(entityType, level);
        this.dna.setDna1(Pegasus.archetypeDna1);
        this.dna.setDna2(0);
        this.dna.setDna3(0);
    }

    public int m_7555_() {
        return 120;
    }

    public double getBaseJumpStrength() {
        return 0.71D;
    }

    @Override
    public int getArchetypeDna1() {
        return Pegasus.archetypeDna1;
    }

    @Override
    public int getArchetypeDna2() {
        return 0;
    }

    @Override
    public int getArchetypeDna3() {
        return 0;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Horse.m_30627_()
                .m_22268_(Attributes.f_22276_, 35.0D)
                .m_22268_(Attributes.f_22279_, 0.21D)
                .m_22268_(Attributes.f_22281_, 3D)
                .m_22268_(Attributes.f_22288_, 0.2D)
                .m_22268_(Attributes.f_22278_, 0D);
    }

    /**
     * Pegasus is the only one of the five variants here that overrides the flight amounts; ascent
     * is +0.20, while descent is given as a negative value, -0.24, with the larger magnitude.
     */
    @Override
    public double getFlightAscendAmount() {
        return 0.20D;
    }

    @Override
    public double getFlightDescendAmount() {
        return -0.24D;
    }


}
