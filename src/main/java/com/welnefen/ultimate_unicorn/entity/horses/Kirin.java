/*
 * Defines the kirin variant, seeding DNA words one and two from its archetype constants in the
 * constructor and returning them from the archetype getters; word three stays zero. Its m_7555_
 * value is 170 and its base jump strength 0.87, against 120 and 0.71 in Destrier, Hippocamp,
 * Nightmare and Pegasus.
 */
package com.welnefen.ultimate_unicorn.entity.horses;

import com.welnefen.ultimate_unicorn.entity.horses.parts.GeneEnum;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.level.Level;

public class Kirin extends MagicalHorse {
    public static final int archetypeDna1 = 0 | 11 << GeneEnum.HIDE.offset | 11 << GeneEnum.HIDE.offset2;
    /**
     * The second word sets every bit of the ALT_BODY_TYPE, ANTLERS, LONG_TAIL and MAGIC_POWERS
     * masks; the first word carries only hide value 11 at both HIDE offsets.
     */
    public static final int archetypeDna2 = 0 | GeneEnum.ALT_BODY_TYPE.mask | GeneEnum.ANTLERS.mask | GeneEnum.LONG_TAIL.mask | GeneEnum.MAGIC_POWERS.mask;
    public static final int archetypeDna3 = 0;

    public Kirin(EntityType<? extends Kirin> entityType, Level level) {
        super(entityType, level);
        this.dna.setDna1(Kirin.archetypeDna1);
        this.dna.setDna2(Kirin.archetypeDna2);
        this.dna.setDna3(0);
    }

    public int m_7555_() {
        return 170;
    }

    public double getBaseJumpStrength() {
        return 0.87D;
    }

    @Override
    public int getArchetypeDna1() {
        return Kirin.archetypeDna1;
    }

    @Override
    public int getArchetypeDna2() {
        return Kirin.archetypeDna2;
    }

    @Override
    public int getArchetypeDna3() {
        return 0;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Horse.m_30627_()
                .m_22268_(Attributes.f_22276_, 35.0D)
                .m_22268_(Attributes.f_22279_, 0.24D)
                .m_22268_(Attributes.f_22281_, 3.2D)
                .m_22268_(Attributes.f_22288_, 1.2D)
                .m_22268_(Attributes.f_22278_, 0D);
    }

}
