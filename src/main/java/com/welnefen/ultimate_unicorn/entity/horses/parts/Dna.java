/*
 * Holds a horse's genes as three ints kept in synced entity data, with a local array mirroring
 * them for reads. Setters write the entity data and the array together, while getters and trait
 * checks read only the array and test bit ranges laid out by GeneEnum, where each gene has two
 * adjacent copies. combineWithMutation builds a child's three strands from this DNA and a mate's,
 * and the static AbstractHorse forms answer trait questions for any horse.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

public class Dna {

    SynchedEntityData entityData;
    EntityDataAccessor<Integer> dna1Accessor;
    EntityDataAccessor<Integer> dna2Accessor;
    EntityDataAccessor<Integer> dna3Accessor;
    /**
     * Indexes 0, 1 and 2 match GeneEnum strands 0, 1 and 2. Only the setters and cacheDnaArray
     * update it, so if the entity data changes by another path the array keeps old values until
     * cacheDnaArray runs again.
     */
    private int[] dnaArray;



    public Dna(SynchedEntityData entityData, EntityDataAccessor<Integer> dna1Accessor, EntityDataAccessor<Integer> dna2Accessor, EntityDataAccessor<Integer> dna3Accessor) {
        this.entityData = entityData;
        this.dna1Accessor = dna1Accessor;
        this.dna2Accessor = dna2Accessor;
        this.dna3Accessor = dna3Accessor;

        cacheDnaArray();
    }


    public int getDna1(){ return dnaArray[0]; }
    public int getDna2(){ return dnaArray[1]; }
    public int getDna3(){ return dnaArray[2]; }
    /**
     * Returns the cached array itself, so writes into it change what the getters report without
     * reaching the entity data.
     */
    public int[] getDnaArray(){
        return dnaArray;
    }

    public void setDna(int dna1, int dna2, int dna3){
        setDna1(dna1);
        setDna2(dna2);
        setDna3(dna3);
    }
    public void setDna1(int dna1){
        entityData.m_135381_(dna1Accessor,dna1);
        dnaArray[0] = dna1;
    }
    public void setDna2(int dna2){
        entityData.m_135381_(dna2Accessor, dna2);
        dnaArray[1] = dna2;
    }
    public void setDna3(int dna3){
        entityData.m_135381_(dna3Accessor, dna3);
        dnaArray[2] = dna3;
    }
    public void cacheDnaArray(){
        // The array is created once and refilled in place, so references taken from getDnaArray
        // see later refreshes.
        if (null == dnaArray) {
            dnaArray = new int[3];
        }
        dnaArray[0] = entityData.m_135370_(dna1Accessor);
        dnaArray[1] = entityData.m_135370_(dna2Accessor);
        dnaArray[2] = entityData.m_135370_(dna3Accessor);
    }

    public static boolean hasHorn(int dna1){
        return (dna1 & GeneEnum.HORN.mask) != 0;
    }
    public boolean hasHorn(){
        return hasHorn(getDna1());
    }

    public static boolean hasWings(int dna1){
        return (dna1 & GeneEnum.WINGS.mask) != 0;
    }
    public boolean hasWings(){
        return hasWings(getDna1());
    }

    /**
     * 0x0a << 4 is 0xA0, the high bit of each wing copy (copies at bits 4-5 and 6-7). A copy of 2
     * or 3 in either copy means big wings; copies of 1 and 0, or 1 and 1, mean tiny wings.
     */
    public static final int BIG_WING_MASK = 0x0a << GeneEnum.WINGS.offset;
    public static boolean hasBigWings(int dna1){
        return (dna1 & BIG_WING_MASK) != 0;
    }
    public boolean hasBigWings(){
        return hasBigWings(getDna1());
    }
    public static boolean hasTinyWings(int dna1){
        return hasWings(dna1) && !hasBigWings(dna1);
    }
    public boolean hasTinyWings(){
        return hasTinyWings(getDna1());
    }

    public static boolean hasDonkeyEars(int dna2){
        return (dna2 & GeneEnum.DONKEY_EARS.mask) != 0;
    }
    public boolean hasDonkeyEars(){
        return hasDonkeyEars(getDna2());
    }

    public static boolean hasDestrierBody(int dna1){
        return (dna1 & GeneEnum.BODY_SIZE.mask) != 0;
    }
    public boolean hasDestrierBody(){
        return hasDestrierBody(getDna1());
    }

    public static boolean hasFlamingHooves(int dna1){
        return (dna1 & GeneEnum.HOOF_EFFECT.mask) != 0;
    }
    public boolean hasFlamingHooves(){
        return hasFlamingHooves(getDna1());
    }

    /**
     * The larger of the two hide copies; copies 13 and 2 give 13.
     */
    public static int getHideType(int dna1){
        return GeneEnum.HIDE.getHorseValue(dna1);
    }
    public int getHideType(){
        return getHideType(getDna1());
    }

    /**
     * Neither DNA object is changed; a new three-element array is returned. Strand 0's five small
     * genes (bits 0 to 19) are mixed by combineDNA and the hide by combineTwoDNA; strands 1 and 2
     * are mixed gene by gene, each result covering only that gene's bits, so OR joins them without
     * overlap.
     */
    public int[] combineWithMutation(Dna mateDna, RandomSource rand){
        int dna1a = getDna1();
        int dna1b = mateDna.getDna1();
        int dna1c = combineDNA(dna1a,dna1b,20,rand);
        int dna1d = combineTwoDNA(dna1a,dna1b,GeneEnum.HIDE.offset, GeneEnum.HIDE.size, rand);
        int dna1e = dna1c | dna1d;

        int dna2a = getDna2();
        int dna2b = mateDna.getDna2();
        int dna2c = combineTwoDNA(dna2a,dna2b,GeneEnum.WATER_BREATHING.offset, GeneEnum.WATER_BREATHING.size, rand);
        dna2c |= combineTwoDNA(dna2a,dna2b,GeneEnum.BACK_FIN.offset, GeneEnum.BACK_FIN.size, rand);
        dna2c |= combineTwoDNA(dna2a,dna2b,GeneEnum.LONG_TAIL.offset, GeneEnum.LONG_TAIL.size, rand);
        dna2c |= combineTwoDNA(dna2a,dna2b,GeneEnum.ANTLERS.offset, GeneEnum.ANTLERS.size, rand);
        dna2c |= combineTwoDNA(dna2a,dna2b,GeneEnum.ALT_BODY_TYPE.offset, GeneEnum.ALT_BODY_TYPE.size, rand);
        dna2c |= combineTwoDNA(dna2a,dna2b,GeneEnum.MAGIC_POWERS.offset, GeneEnum.MAGIC_POWERS.size, rand);
        dna2c |= combineTwoDNA(dna2a,dna2b,GeneEnum.DONKEY_EARS.offset, GeneEnum.DONKEY_EARS.size, rand);

        int dna3a = getDna3();
        int dna3b = mateDna.getDna3();
        int dna3c = 0;
        dna3c |= combineTwoDNA(dna3a,dna3b,GeneEnum.FRONT_CLAWS.offset, GeneEnum.FRONT_CLAWS.size, rand);
        dna3c |= combineTwoDNA(dna3a,dna3b,GeneEnum.BACK_CLAWS.offset, GeneEnum.BACK_CLAWS.size, rand);
        dna3c |= combineTwoDNA(dna3a,dna3b,GeneEnum.HEAD_TYPE.offset, GeneEnum.HEAD_TYPE.size, rand);

        // rando is true when m_188503_(10) returns more than 1, and it gates both rules below.
        boolean rando = rand.m_188503_(10) > 1;
        // Test 2 means no strand 0 bit outside the hide is set; test 3 holds whenever either hide
        // copy is nonzero, since the hide bits start at bit 20 (0x100000).
        boolean loserHorseTest2 = (dna1e & GeneEnum.HIDE.oppMask) == 0;
        boolean loserHorseTest3 = (dna1e & GeneEnum.HIDE.mask) > 0x10;
        boolean loserHorseTest4 = dna2c == 0;
        boolean loserHorseTest5 = dna3c == 0;
        // When the child carries only hide genes and empty strands 1 and 2, test 2 makes dna1c
        // zero, so strand 0 ends zero too and the hide is lost.
        if ( loserHorseTest2 && loserHorseTest3 && loserHorseTest4 && loserHorseTest5 && rando){
            dna1e = dna1c;
        }
        // winged, horned destriers may mutate to a special hide
        else if ( hasWings(dna1e) && hasHorn(dna1e) && hasDestrierBody(dna1e) && rando){
            // Hides 1, 2, 3 and 4 become 5, 7, 6 and 8 in both copies; dna1c has no hide bits, so
            // the old hide is replaced rather than merged, and any other hide stays as combined.
            // Example: copies 1 and 0 give hideType 1, so both copies become 5.
            int hideType = getHideType(dna1e);
            switch (hideType) {
                case 0x01:
                    dna1e = dna1c | 5 << GeneEnum.HIDE.offset | 5 << GeneEnum.HIDE.offset2;
                    break;
                case 0x02:
                    dna1e = dna1c | 7 << GeneEnum.HIDE.offset | 7 << GeneEnum.HIDE.offset2;
                    break;
                case 0x03:
                    dna1e = dna1c | 6 << GeneEnum.HIDE.offset | 6 << GeneEnum.HIDE.offset2;
                    break;
                case 0x04:
                    dna1e = dna1c | 8 << GeneEnum.HIDE.offset | 8 << GeneEnum.HIDE.offset2;
                    break;
            }
        }
        return new int[]{dna1e,dna2c,dna3c};

    }

    // Combines the first bitCount bits in 4-bit groups, picking each 2-bit half at random from either parent's copies.
    public static int combineDNA(int female, int male, int bitCount, RandomSource rand){
        int result = 0;
        // For each group at bit i, bits i to i+1 take the female's first copy or, shifted down 2,
        // her second; bits i+2 to i+3 take the male's second copy or, shifted up 2, his first. 3
        // << i+2 parses as 3 << (i+2), and bitCount 20 gives groups at 0, 4, 8, 12 and 16.
        for (int i = 0; i < bitCount; i+=4){
            boolean femaleSelect = rand.m_188499_();
            boolean maleSelect = rand.m_188499_();
            if (femaleSelect) {
               result |= female & (3 << i);
            }
            else {
                result |= (female >> 2) & (3 << i);
            }
            if (maleSelect) {
                result |= male & (3 << i+2);
            }
            else {
                result |= (male << 2) & (3 << i+2);
            }
        }
        return result;
    }

    /**
     * Works like combineDNA for one gene of any width at startIndex: the child's first copy comes
     * from either copy of dna1, its second from either copy of dna2, each picked by its own random
     * boolean. For HIDE (start 20, width 5) mask1 is 0x1F << 20 and mask2 is 0x1F << 25.
     */
    public static int combineTwoDNA(int dna1, int dna2, int startIndex, int geneWidth, RandomSource rand){
        int result = 0;
        boolean select1 = rand.m_188499_();
        boolean select2 = rand.m_188499_();
        int mask1 = ((1<<geneWidth) -1) << startIndex;
        int mask2 = mask1 << geneWidth;
        if (select1) {
            result |= dna1 & mask1;
        }
        else {
            result |= (dna1 >> geneWidth) & mask1;
        }
        if (select2) {
            result |= dna2 & mask2;
        }
        else {
            result |= (dna2 << geneWidth) & mask2;
        }
        return result;
    }

    public static int getMagicalPowers(int dna2){
        // look at each of the gene values and return the strongest
        int mpDna = (dna2 & GeneEnum.MAGIC_POWERS.mask) >> GeneEnum.MAGIC_POWERS.offset;
        // Both copies are 4 bits wide; copies 3 and 7 give 7.
        int mpDna1 = (mpDna & 0x0f);
        int mpDna2 = (mpDna >> GeneEnum.MAGIC_POWERS.size) & 0x0f;
        return (mpDna1 > mpDna2) ? mpDna1 : mpDna2;
    }
    public int getMagicalPowers(){
        return getMagicalPowers(getDna2());
    }

    public static boolean hasBackFin(int dna2){
        return (dna2 & GeneEnum.BACK_FIN.mask) != 0;
    }
    public boolean hasBackFin(){
        return  (getDna2() & GeneEnum.BACK_FIN.mask) != 0;
    }

    public boolean hasEagleHead(){
        // HEAD_TYPE lies in strand 2; only a larger copy of exactly 1 counts, so 2 or more is not
        // an eagle head.
        return GeneEnum.HEAD_TYPE.getHorseValue(getDnaArray()) == 1;
    }

    public boolean canSwimWell() {
        return canWalkOnWater() || hasBackFin();
    }

    /**
     * Any nonzero magic power allows walking on water and, through canSwimWell, good swimming.
     */
    public boolean canWalkOnWater() {
        return getMagicalPowers() != 0;
    }

    public boolean canBreatheUnderwater() {
        return (getDna2() & GeneEnum.WATER_BREATHING.mask) != 0;
    }

    public static int getAltBodyType(int dna2){
        return GeneEnum.ALT_BODY_TYPE.getHorseValue(dna2);
    }
    public int getAltBodyType(){
        return GeneEnum.ALT_BODY_TYPE.getHorseValue(getDnaArray());
    }

    public boolean hasAntlers(){
        return (getDna2() & GeneEnum.ANTLERS.mask) != 0;
    }

    // Forms for any horse, as the inventory screens hold one: a horse that is not magical has no DNA
    // and so none of these traits. No gene takes the head away, so no horse is headless yet.
    public static boolean isHeadless(AbstractHorse horse){
        return false;
    }
    public static boolean hasHorn(AbstractHorse horse){
        // A horse that is not a MagicalHorse yields false without any DNA being read.
        return horse instanceof MagicalHorse magicalHorse && magicalHorse.getDna().hasHorn();
    }
    public static boolean hasAntlers(AbstractHorse horse){
        return horse instanceof MagicalHorse magicalHorse && magicalHorse.getDna().hasAntlers();
    }
    public static boolean hasWings(AbstractHorse horse){
        return horse instanceof MagicalHorse magicalHorse && magicalHorse.getDna().hasWings();
    }
}
