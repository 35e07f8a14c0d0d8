package com.welnefen.ultimate_unicorn.entity.horses.parts;

/**
 * Constants are built in order, and each takes the next offset in its strand. Strand 0 gets horn
 * 0, wings 4, aura 8, body size 12, hoof 16 and hide 20. Reordering moves bits and changes every
 * saved DNA.
 */
public enum GeneEnum {


    HORN(0,2,'0','H','H','H'),
    WINGS(0,2,'0','T','B','B'),
    AURA(0,2,'0','A','A','A'),
    BODY_SIZE(0,2,'0','D','D','D'),
    HOOF_EFFECT(0,2,'0','F','F','F'),
    HIDE(0,5,'z','u','n','p','d','U','P','N','D','h','C','k','K','X','Y','Z','0','1','2','3','4','5','6','7','8','9','a','b','c','e','f','g'),
    WATER_BREATHING(1,1,'0','G'),
    BACK_FIN(1,2,'0','F','F','F'),
    LONG_TAIL(1,1,'0','T'),
    ANTLERS(1,2,'0','N','N','N'),
    ALT_BODY_TYPE(1,4,'0','A','B','C','D','E','F','G','H','I','J','K','L','M','N','O'),
    MAGIC_POWERS(1,4,'0','A','B','C','D','E','F','G','H','I','J','K','L','M','N','O'),
    DONKEY_EARS(1,1,'0','d'),
    FRONT_CLAWS(2,2,'H','C','L','C'),
    BACK_CLAWS(2,2,'H','C','L','C'),
    /**
     * Must stay the last constant: its constructor resets the offset counter.
     */
    HEAD_TYPE(2,3,true,'H','E','H','H','H','H','H','H'),
    ;


    public final int strand ;
    public final int size ;    // number of bits in a single gene copy
    public final int offset ;  // bit position of the first copy within its strand
    public final int offset2 ; // the offset for the second instance. - sequential gene sets - doesn't support inter-leaved though.
    public final int singleGeneBottomMask;
    public final int mask;
    public final int oppMask;
    public final char[] labels;

    /**
     * The labels array is indexed by copy value, so it needs 2^size entries. HIDE has 32 for size
     * 5.
     */
    GeneEnum( int strand, int size, char... labels) {
        this.strand = strand;
        this.size = size;
        // incrementing offset using static utility that stores next value in an arrayList
        this.offset = DnaIncr.getAndIncOffset(strand, size);
        this.offset2 = this.offset + this.size;
        this.singleGeneBottomMask = (1 << size) - 1;
        // Covers both copies. For example, size 2 at offset 4 gives 0xF0.
        this.mask = ((1 << size * 2) - 1) << offset;
        this.oppMask = ~this.mask; // every bit outside this gene
        this.labels = labels;
    }

    // For the last gene in the dna, we want to clear the dnaIncr list so as to start the offset again.
    GeneEnum( int strand, int size, boolean clearDnaIncr, char... labels) {
        this.strand = strand;
        this.size = size;
        // incrementing offset using static utility that stores next value in an arrayList
        this.offset = DnaIncr.getAndIncOffset(strand, size);
        this.offset2 = this.offset + this.size;
        this.singleGeneBottomMask = (1 << size) - 1;
        this.mask = ((1 << size * 2) - 1) << offset;
        this.oppMask = ~this.mask; // every bit outside this gene
        this.labels = labels;
        if (clearDnaIncr) DnaIncr.clear();
    }

    /**
     * Indexed by size, so genes wider than 7 bits are not supported.
     */
    private static final int[] bitMasks = new int[]{0x00,0x01,0x03,0x07,0x0f,0x1f,0x3f,0x7f};
    public char getLabelFor(int dna,boolean pos1){
        int specDna = pos1 ? dna >> this.offset : dna >> (this.offset + this.size);
        return this.labels[specDna & bitMasks[this.size]];
    }

    public int getHorseValue(int[] dnaArray){
        int dnaOfNote = dnaArray[strand];
        return(getHorseValue(dnaOfNote));
    }
    // Returns the larger of the two gene copies.
    public int getHorseValue(int dnaOfNote){
        // Reading two copies and taking the larger makes the stronger copy dominant. For example,
        // copies 1 and 5 give 5.
        int shiftedDna = (dnaOfNote & this.mask) >> this.offset;
        int dna1 = shiftedDna & this.singleGeneBottomMask;
        int dna2 = (shiftedDna >> this.size) & this.singleGeneBottomMask;
        return (dna1 > dna2) ? dna1 : dna2;
    }

}
