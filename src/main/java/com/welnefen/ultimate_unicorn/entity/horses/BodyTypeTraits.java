/*
 * Turns gene values from a horse's DNA array into yes-or-no body features and a head type for
 * callers such as the renderer. Most checks read the ALT_BODY_TYPE gene and compare it with a
 * BodyType code, claws and lion legs read BACK_CLAWS or FRONT_CLAWS, and the head checks read
 * HEAD_TYPE. Every call reads the gene again from the current DNA array, so results follow DNA
 * changes and nothing is cached.
 */
package com.welnefen.ultimate_unicorn.entity.horses;

import com.welnefen.ultimate_unicorn.entity.horses.parts.GeneEnum;

public class BodyTypeTraits {

    /**
     * Codes are matched by exact equality, so neither the enum order nor the jump to KIRIN's 15
     * matters; a gene value equal to none of the four codes makes every ALT_BODY_TYPE check below
     * false.
     */
    public enum BodyType {
        HORSE(0),
        KIRIN(15),
        DEER(1),
        HIPPALECTRYON(2);
        public final int gene;
        BodyType(int gene) {
            this.gene = gene;
        }
        public boolean matches(int g) {
            return g == gene;
        }
    }

    public static boolean isTall(MagicalHorse horse) {
        int gene = GeneEnum.ALT_BODY_TYPE.getHorseValue(horse.getDna().getDnaArray());
        return BodyType.KIRIN.matches(gene) || BodyType.DEER.matches(gene);
    }

    /**
     * Whiskers, neck fringe, body hair, dragon tail, beard and leg hair all use the same
     * KIRIN-only test, so they always agree.
     */
    public static boolean hasWhiskers(MagicalHorse horse) {
        int gene = GeneEnum.ALT_BODY_TYPE.getHorseValue(horse.getDna().getDnaArray());
        return BodyType.KIRIN.matches(gene);
    }

    public static boolean hasNeckFringe(MagicalHorse horse) {
        int gene = GeneEnum.ALT_BODY_TYPE.getHorseValue(horse.getDna().getDnaArray());
        return BodyType.KIRIN.matches(gene);
    }

    public static boolean hasBodyHair(MagicalHorse horse) {
        int gene = GeneEnum.ALT_BODY_TYPE.getHorseValue(horse.getDna().getDnaArray());
        return BodyType.KIRIN.matches(gene);
    }

    public static boolean hasHorseTail(MagicalHorse horse) {
        int gene = GeneEnum.ALT_BODY_TYPE.getHorseValue(horse.getDna().getDnaArray());
        return BodyType.HORSE.matches(gene);
    }

    /**
     * Needs both a HORSE body and HEAD_TYPE 0; a HORSE body with HEAD_TYPE 1 returns false here
     * and EAGLE from getHeadType.
     */
    public static boolean hasHorseFace(MagicalHorse horse) {
        int gene = GeneEnum.ALT_BODY_TYPE.getHorseValue(horse.getDna().getDnaArray());
        return BodyType.HORSE.matches(gene) && GeneEnum.HEAD_TYPE.getHorseValue(horse.getDna().getDnaArray()) == 0;
    }

    public static boolean hasDragonTail(MagicalHorse horse) {
        int gene = GeneEnum.ALT_BODY_TYPE.getHorseValue(horse.getDna().getDnaArray());
        return BodyType.KIRIN.matches(gene);
    }

    public static boolean hasRoosterTail(MagicalHorse horse) {
        int gene = GeneEnum.ALT_BODY_TYPE.getHorseValue(horse.getDna().getDnaArray());
        return BodyType.HIPPALECTRYON.matches(gene);
    }

    public static boolean hasDeerTail(MagicalHorse horse) {
        int gene = GeneEnum.ALT_BODY_TYPE.getHorseValue(horse.getDna().getDnaArray());
        return BodyType.DEER.matches(gene);
    }

    public static boolean hasFancyMane(MagicalHorse horse) {
        int gene = GeneEnum.ALT_BODY_TYPE.getHorseValue(horse.getDna().getDnaArray());
        return BodyType.KIRIN.matches(gene) || BodyType.HIPPALECTRYON.matches(gene);
    }

    public static boolean hasNoMane(MagicalHorse horse) {
        int gene = GeneEnum.ALT_BODY_TYPE.getHorseValue(horse.getDna().getDnaArray());
        return BodyType.DEER.matches(gene);
    }

    public static boolean hasBeard(MagicalHorse horse) {
        int gene = GeneEnum.ALT_BODY_TYPE.getHorseValue(horse.getDna().getDnaArray());
        return BodyType.KIRIN.matches(gene);
    }

    public static boolean hasLegHair(MagicalHorse horse) {
        int gene = GeneEnum.ALT_BODY_TYPE.getHorseValue(horse.getDna().getDnaArray());
        return BodyType.KIRIN.matches(gene);
    }

    public static boolean hasSmallMouth(MagicalHorse horse) {
        int gene = GeneEnum.ALT_BODY_TYPE.getHorseValue(horse.getDna().getDnaArray());
        return BodyType.KIRIN.matches(gene) || BodyType.DEER.matches(gene);
    }

    /**
     * True for any HIPPALECTRYON body whatever BACK_CLAWS holds, or for BACK_CLAWS 1 or 3. With
     * BACK_CLAWS 2, a HIPPALECTRYON body reports both back claws and back lion legs.
     */
    public static boolean hasBackClaws(MagicalHorse horse) {
        return BodyType.HIPPALECTRYON.matches(GeneEnum.ALT_BODY_TYPE.getHorseValue(horse.getDna().getDnaArray())) || GeneEnum.BACK_CLAWS.getHorseValue(horse.getDna().getDnaArray()) == 1 || GeneEnum.BACK_CLAWS.getHorseValue(horse.getDna().getDnaArray()) == 3;
    }
    public static boolean hasBackLionLegs(MagicalHorse horse) {
        return GeneEnum.BACK_CLAWS.getHorseValue(horse.getDna().getDnaArray()) == 2;
    }

    /**
     * FRONT_CLAWS 1 means claws and 2 means lion legs; any other value, such as 0 or 3, gives
     * neither.
     */
    public static boolean hasFrontClaws(MagicalHorse horse) {
        return GeneEnum.FRONT_CLAWS.getHorseValue(horse.getDna().getDnaArray()) == 1;
    }

    public static boolean hasFrontLionLegs(MagicalHorse horse) {
        return GeneEnum.FRONT_CLAWS.getHorseValue(horse.getDna().getDnaArray()) == 2;
    }

    public enum HeadType {
        HORSE, EAGLE
    }

    /**
     * Only HEAD_TYPE 1 maps to EAGLE; 0 and every other value fall back to HORSE.
     */
    public static BodyTypeTraits.HeadType getHeadType(MagicalHorse horse) {
        int val = GeneEnum.HEAD_TYPE.getHorseValue(horse.getDna().getDnaArray());
        if (val == 1) {
            return HeadType.EAGLE;
        }
        return HeadType.HORSE;
    }
}
