/*
 * A unicorn kind of magical horse whose archetype lies wholly in strand 0: horn and aura fully set
 * and hide value 1, with dna2 and dna3 zero. Its attribute builder matches the reindeer's except
 * for the third value, 3.0 against 3.2.
 */
package com.welnefen.ultimate_unicorn.entity.horses;

import com.welnefen.ultimate_unicorn.entity.horses.parts.GeneEnum;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.level.Level;

public class Unicorn extends MagicalHorse {


    /**
     * Horn and aura masks give value 3 to both copies; hide gets 1<<20 | 1<<25, so getHideType
     * returns 1, a hide that Dna.combineWithMutation can turn into 5.
     */
    public static final int archetypeDna1 =
            GeneEnum.HORN.mask | GeneEnum.AURA.mask |
            1 << GeneEnum.HIDE.offset | 1 << GeneEnum.HIDE.offset2;
    public static final int archetypeDna2 = 0;
    public static final int archetypeDna3 = 0;

    public Unicorn(EntityType<? extends Unicorn> type, Level worldIn) {
        super(type, worldIn);
        dna.setDna1(archetypeDna1);
        dna.setDna2(0);
        dna.setDna3(0);
    }

    @Override
    public int getArchetypeDna1() {
        return archetypeDna1;
    }

    @Override
    public int getArchetypeDna2() {
        return 0;
    }

    @Override
    public int getArchetypeDna3() {
        return 0;
    }

    @Override
    public int m_7555_() {
        return 12*10;
    }

    public double getBaseJumpStrength() {
        return 0.71;
    }

    public static AttributeSupplier.Builder createAttributes(){
        return Horse.m_30627_()
                .m_22268_(Attributes.f_22276_,35.0)
                .m_22268_(Attributes.f_22279_, 0.24)
                .m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22288_, 1.1)
                .m_22268_(Attributes.f_22278_, 0.0);
    }

}
