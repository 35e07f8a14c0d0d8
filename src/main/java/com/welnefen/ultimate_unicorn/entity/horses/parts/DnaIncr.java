/*
 * Hands out gene bit offsets per strand while the GeneEnum constants are built, reserving room for
 * two copies (size*2 bits) on each call.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts;

import java.util.ArrayList;

/**
 * Class to Auto-add and auto-increment dna offsets.
 */
class DnaIncr {

    public static ArrayList<Integer> dnaOffsets = new ArrayList<>();

    public static int getAndIncOffset(int strand, int size) {

        if (dnaOffsets.size() < strand+1){
            for (int i = dnaOffsets.size(); i < strand + 1; i++) {
                dnaOffsets.add(i, 0);
            }
        }
        Integer offset = dnaOffsets.get(strand);
        int oldOffset = offset;
        if (oldOffset > 30) throw new RuntimeException("Problem in DNA definitions - DNA " + strand + " is too large.");
        offset += size * 2;
        dnaOffsets.set(strand,offset);
        return oldOffset;
    }
    /**
     * The list becomes null, so getAndIncOffset works only before clear; GeneEnum calls it from
     * its last constant.
     */
    public static void clear() {
        dnaOffsets.clear();
        dnaOffsets = null;
    }
}
