/*
 * Defines the hippocamp variant by seeding DNA words one and two with its archetype constants in
 * the constructor and reporting the same constants from the archetype getters; word three stays
 * zero. createAttributes layers five attribute overrides on the vanilla horse builder.
 */
package com.welnefen.ultimate_unicorn.entity.horses;

import com.welnefen.ultimate_unicorn.entity.horses.parts.GeneEnum;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.level.Level;

public class Hippocamp extends MagicalHorse {
    public static final int archetypeDna1 = 0 | GeneEnum.AURA.mask | 9 << GeneEnum.HIDE.offset | 9 << GeneEnum.HIDE.offset2;
    /**
     * Unlike Destrier and Nightmare, this variant puts bits in the second DNA word: the
     * WATER_BREATHING and BACK_FIN masks. The first word sets the AURA mask and hide value 9 at
     * both HIDE offsets.
     */
    public static final int archetypeDna2 = 0 | GeneEnum.WATER_BREATHING.mask | GeneEnum.BACK_FIN.mask;
    public static final int archetypeDna3 = 0;

    public Hippocamp(EntityType<? extends Hippocamp> entityType, Level level) {
        super(entityType, level);
        this.dna.setDna1(Hippocamp.archetypeDna1);
        this.dna.setDna2(Hippocamp.archetypeDna2);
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
        return Hippocamp.archetypeDna1;
    }

    @Override
    public int getArchetypeDna2() {
        return Hippocamp.archetypeDna2;
    }

    @Override
    public int getArchetypeDna3() {
        return 0;
    }


    public static AttributeSupplier.Builder createAttributes() {
        return Horse.m_30627_()
                .m_22268_(Attributes.f_22276_, 35.0D)
                .m_22268_(Attributes.f_22279_, 0.11D)
                .m_22268_(Attributes.f_22281_, 3D)
                .m_22268_(Attributes.f_22288_, 1.04D)
                .m_22268_(Attributes.f_22278_, 0D);
    }

}
