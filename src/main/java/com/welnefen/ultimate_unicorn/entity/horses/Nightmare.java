/*
 * Defines the nightmare variant: the constructor replaces the DNA with its archetype, in which
 * only the first word is non-zero, and the archetype getters report the same words.
 * createAttributes overrides five attributes on the vanilla horse builder.
 */
package com.welnefen.ultimate_unicorn.entity.horses;

import com.welnefen.ultimate_unicorn.entity.horses.parts.GeneEnum;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.level.Level;

public class Nightmare extends MagicalHorse {
    /**
     * WINGS is set by shifting the value 5 to its offset rather than by OR-ing its full mask as
     * Pegasus does; HOOF_EFFECT's mask is added and hide value 2 goes into both HIDE positions.
     */
    public static final int archetypeDna1 = 5 << GeneEnum.WINGS.offset | GeneEnum.HOOF_EFFECT.mask | 2 << GeneEnum.HIDE.offset | 2 << GeneEnum.HIDE.offset2;
    public static final int archetypeDna2 = 0;
    public static final int archetypeDna3 = 0;

    public Nightmare(EntityType<? extends Nightmare> entityType, Level level) {
        super(entityType, level);
        this.dna.setDna1(Nightmare.archetypeDna1);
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
        return Nightmare.archetypeDna1;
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
                .m_22268_(Attributes.f_22288_, 1.17D)
                .m_22268_(Attributes.f_22278_, 0D);
    }

}
