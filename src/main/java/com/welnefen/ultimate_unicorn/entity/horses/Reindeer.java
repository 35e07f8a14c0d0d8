/*
 * A reindeer kind of magical horse: its archetype gives hide value 13, antlers and alternate body
 * type 1, and the constructor writes these over the DNA left by the parent constructor. The static
 * builder supplies its attribute values, and hideWings combines the DNA with the entity's name.
 */
package com.welnefen.ultimate_unicorn.entity.horses;

import com.welnefen.ultimate_unicorn.entity.horses.parts.GeneEnum;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.level.Level;

public class Reindeer extends MagicalHorse {

    /**
     * HIDE spans bits 20 to 29 of strand 0, so this is 13<<20 | 13<<25 and both copies hold 13.
     */
    public static final int archetypeDna1 =
            13 << GeneEnum.HIDE.offset  | 13 << GeneEnum.HIDE.offset2;
    /**
     * ANTLERS.mask sets both antler copies to 3; ALT_BODY_TYPE, at bits 12 to 19 of strand 1, gets
     * 1 in each copy.
     */
    public static final int archetypeDna2 =
            GeneEnum.ANTLERS.mask |
            1 << GeneEnum.ALT_BODY_TYPE.offset | 1 << GeneEnum.ALT_BODY_TYPE.offset2;
    public static final int archetypeDna3 = 0x00;


    public Reindeer(EntityType<? extends Reindeer> type, Level worldIn) {
        super(type, worldIn);
        dna.setDna1(archetypeDna1);
        dna.setDna2(archetypeDna2);
        dna.setDna3(0x00);
    }

    @Override
    public int m_7555_() {
        return 14*10;
    }

    @Override
    public int getArchetypeDna1() {
        return archetypeDna1;
    }

    @Override
    public int getArchetypeDna2() {
        return archetypeDna2;
    }

    @Override
    public int getArchetypeDna3() {
        return 0x00;
    }

    public double getBaseJumpStrength() {
        return 0.92;
    }

    public static AttributeSupplier.Builder createAttributes(){
        return Horse.m_30627_()
                .m_22268_(Attributes.f_22276_,35.0)
                .m_22268_(Attributes.f_22279_, 0.24)
                .m_22268_(Attributes.f_22281_, 3.2)
                .m_22268_(Attributes.f_22288_, 1.1)
                .m_22268_(Attributes.f_22278_, 0.0);
    }
    private static final String[] specialNameValues = {"dasher","dancer","prancer","vixen","comet","cupid","donner","blitzen","rudolph"};
    /**
     * hideWings lowercases and trims the name before lookup, so entries must be lowercase; "
     * Rudolph " matches.
     */
    private static final Set<String> specialNames = new HashSet<>(Arrays.asList(specialNameValues));

    // Wings are hidden only for wingless reindeer carrying one of the special names.
    @Override
    public boolean hideWings() {
        boolean wings = super.getDna().hasWings();
        boolean special = false;
        // Only when m_8077_ returns true is the name from m_7770_ read; otherwise special stays
        // false and the wings stay shown.
        if (m_8077_())
        {
            String name = m_7770_().getString().toLowerCase().trim();
            special = specialNames.contains(name);
        }
        return special && (!wings);
    }

}
