/*
 * Holds the enabled-power bitmask as a plain int, one bit per OrderedPower ordinal.
 * PowerSettings.copy produces it as a detached working copy, and diffAndMessage later compares it
 * back.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts.powers;

public class LocalPowerSettings {

    private int localValues = 0;

    LocalPowerSettings(int localValues) {
        this.localValues = localValues;
    }

    public boolean isEnabled(Powers.OrderedPower power) {
        // Tests bit 1<<ordinal; for example, ordinal 3 reads bit value 8.
        return (localValues & (1<<power.ordinal())) != 0;
    }

    public void setEnabled(Powers.OrderedPower power) {
        localValues |= (1<<power.ordinal());
    }

    public void setDisabled(Powers.OrderedPower power) {
        localValues &= ~(1<<power.ordinal());
    }

    public void toggle(Powers.OrderedPower power) {
        if (isEnabled(power)) {
            setDisabled(power);
        } else {
            setEnabled(power);
        }
    }

    public void toggle(int index){
        // The index must be a valid ordinal, otherwise values() indexing throws
        // ArrayIndexOutOfBoundsException.
        toggle(Powers.OrderedPower.values()[index]);
    }

    public int valuesToBits() {
        return localValues;
    }
}
