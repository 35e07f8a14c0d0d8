/*
 * Defines the destrier variant: its constructor overwrites the three DNA words with the archetype
 * values after the superclass constructor runs, and the archetype getters return the same
 * constants. createAttributes starts from the vanilla horse attribute builder and overrides five
 * attributes with destrier values.
 */
package com.welnefen.ultimate_unicorn.entity.horses;

import com.welnefen.ultimate_unicorn.entity.horses.parts.GeneEnum;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.level.Level;

public class Destrier extends MagicalHorse {
    /**
     * Shift binds tighter than OR, so each value is shifted into place before the fields are
     * combined: BODY_SIZE's mask bits are set and value 4 goes into both HIDE positions.
     */
    public static final int archetypeDna1 = 0 | GeneEnum.BODY_SIZE.mask | 4 << GeneEnum.HIDE.offset | 4 << GeneEnum.HIDE.offset2;
    public static final int archetypeDna2 = 0;
    public static final int archetypeDna3 = 0;

    public Destrier(EntityType<? extends Destrier> entityType, Level level) {
        super(entityType, level);
        this.dna.setDna1(Destrier.archetypeDna1);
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
        return Destrier.archetypeDna1;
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
                .m_22268_(Attributes.f_22279_, 0.24D)
                .m_22268_(Attributes.f_22281_, 3D)
                .m_22268_(Attributes.f_22288_, 0.88D)
                .m_22268_(Attributes.f_22278_, 0D);
    }

}
