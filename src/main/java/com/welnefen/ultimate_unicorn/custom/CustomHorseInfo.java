/*
 * Describes one custom horse: a fixed name and texture, an optional title, and its powers split
 * into normal and supercharged lists. Both constructors and setPowers build those lists the same
 * way: makePowerSets sorts the raw values into two sets, the arrays are sized to those sets, and
 * setPowerArray copies the sets in. The ready and defunct flags are atomic and nativeImage is
 * volatile, so a value written by one thread is visible to readers on another.
 */
package com.welnefen.ultimate_unicorn.custom;

import com.mojang.blaze3d.platform.NativeImage;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class CustomHorseInfo {
    public final String name;
    public final String texture;
    public int[] powers;
    public int[] superchargedPowers;
    public String title;
    private boolean inMod = true;
    private AtomicBoolean ready = new AtomicBoolean(false);
    private AtomicBoolean defunct = new AtomicBoolean(false);

    private ByteBuffer byteBuffer;
    private volatile NativeImage nativeImage;

    /**
     * The title starts as null here; use the other constructor or setTitle to give one.
     */
    public CustomHorseInfo(String name, String texture, int... powers) {
        this.name = name;
        this.texture = texture;
        this.title = null;
        Set<Integer> powerSet = new HashSet<Integer>(powers.length);
        Set<Integer> superchargedPowerSet = new HashSet<Integer>(powers.length);
        makePowerSets(powerSet, superchargedPowerSet, powers);
        // Each array is sized to its final set, so setPowerArray fills it exactly with no spare
        // slots.
        this.powers = new int[powerSet.size()];
        this.superchargedPowers = new int[superchargedPowerSet.size()];
        setPowerArray(this.powers, powerSet);
        setPowerArray(this.superchargedPowers, superchargedPowerSet);
    }

    public CustomHorseInfo(String name, String texture, String title, int... powers) {
        this.name = name;
        this.texture = texture;
        this.title = title;
        Set<Integer> powerSet = new HashSet<Integer>(powers.length);
        Set<Integer> superchargedPowerSet = new HashSet<Integer>(powers.length);
        makePowerSets(powerSet, superchargedPowerSet, powers);
        this.powers = new int[powerSet.size()];
        this.superchargedPowers = new int[superchargedPowerSet.size()];
        setPowerArray(this.powers, powerSet);
        setPowerArray(this.superchargedPowers, superchargedPowerSet);
    }

    // A power listed more than once counts as supercharged and is removed from the normal powers.
    private void makePowerSets(Set<Integer> powerSet, Set<Integer> superchargedPowerSet, int... powers) {
        // For input 3, 5, 3, 3: the set of powers becomes {3, 5}, the supercharged set becomes
        // {3}, and after removal the powers are {5}. A value given three times still appears only
        // once among the supercharged powers.
        for (int p : powers) {
            boolean added = powerSet.add(p);
            if (!added)
                superchargedPowerSet.add(p);
        }
        // Removal waits for the first loop to finish, because a later repeat of a value has to
        // find it already in the set of powers.
        for (int p : superchargedPowerSet) {
            powerSet.remove(p);
        }
    }

    /**
     * Values are copied in HashSet iteration order, not the order they were given. The array must
     * have room for every value in the set.
     */
    private void setPowerArray(int[] powerArray, Set<Integer> powerSet) {
        int i = 0;
        for (int p : powerSet) {
            powerArray[i] = p;
            i++;
        }
    }

    public boolean isInMod() {
        return inMod;
    }

    /**
     * inMod starts true, and no method here sets it back to true.
     */
    public void setNotInMod() {
        this.inMod = false;
    }

    public boolean isReady() {
        return ready.get();
    }

    public void setReady(boolean ready) {
        this.ready.set(ready);
    }

    public boolean isDefunct() {
        return defunct.get();
    }

    public void setDefunct(boolean defunct) {
        this.defunct.set(defunct);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Replaces both arrays with new ones. An empty argument leaves both arrays empty.
     */
    public void setPowers(int... powers) {
        Set<Integer> powerSet = new HashSet<Integer>(powers.length);
        Set<Integer> superchargedPowerSet = new HashSet<Integer>(powers.length);
        makePowerSets(powerSet, superchargedPowerSet, powers);
        this.powers = new int[powerSet.size()];
        this.superchargedPowers = new int[superchargedPowerSet.size()];
        setPowerArray(this.powers, powerSet);
        setPowerArray(this.superchargedPowers, superchargedPowerSet);
    }

    public String getTexture() {
        return texture;
    }

    public NativeImage getNativeImage() {
        return nativeImage;
    }

    public void setNativeImage(NativeImage nativeImage) {
        this.nativeImage = nativeImage;
    }


    public void setByteBuffer(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
    }
    public ByteBuffer getByteBuffer() {
        return byteBuffer;
    }
}
