/*
 * Keeps the enabled-power bitmask in the entity's SynchedEntityData under one Integer accessor, so
 * every read and write goes through that synced value. copy yields an editable LocalPowerSettings
 * snapshot. diffAndMessage compares that snapshot with the current value and sends it in an
 * UpdateHorseSettingsMessage if any bit differs. updateSettings overwrites the value outright.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts.powers;

import com.welnefen.ultimate_unicorn.network.PacketHandler;
import com.welnefen.ultimate_unicorn.network.UpdateHorseSettingsMessage;

import net.minecraft.client.Minecraft;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;

public class PowerSettings {

    private final SynchedEntityData dataWatcher;
    private final EntityDataAccessor<Integer> settingsAccessor;

    public PowerSettings(SynchedEntityData dataWatcher, EntityDataAccessor<Integer> settingsAccessor) {
        this.dataWatcher = dataWatcher;
        this.settingsAccessor = settingsAccessor;
        // Passes -1, which has all 32 bits set, so isEnabled is true for every power until a bit
        // is cleared.
        this.dataWatcher.m_135381_(settingsAccessor, -1);
    }

    public boolean isEnabled(Powers.OrderedPower power) {
        return (dataWatcher.m_135370_(settingsAccessor) & (1<<power.ordinal())) != 0;
    }

    public void setEnabled(Powers.OrderedPower power) {
        // Rewrites the whole int each time: for example, 0b1011 with ordinal 2 enabled becomes
        // 0b1111.
        int val = dataWatcher.m_135370_(settingsAccessor) | (1<<power.ordinal());
        dataWatcher.m_135381_(settingsAccessor, val);
    }

    public void setDisabled(Powers.OrderedPower power) {
        int val = dataWatcher.m_135370_(settingsAccessor) & ~(1<<power.ordinal());
        dataWatcher.m_135381_(settingsAccessor, val);
    }

    public void toggle(Powers.OrderedPower power) {
        if (isEnabled(power)) {
            setDisabled(power);
        } else {
            setEnabled(power);
        }
    }

    public void toggle(int index){
        // The index must be a valid ordinal, or the values() lookup throws.
        toggle(Powers.OrderedPower.values()[index]);
    }

    public LocalPowerSettings copy(){
        return new LocalPowerSettings(dataWatcher.m_135370_(settingsAccessor));
    }

    public void diffAndMessage(LocalPowerSettings localPowerSettings) {
        // xor of new config settings (bit==1 = enabled) versus old. bit will be 1 if these differ
        int otherBits = localPowerSettings.valuesToBits();
        int myBits = valuesToBits();
        // For example, local 0b0110 against current 0b0111 gives 0b0001, so a message is sent
        // carrying 0b0110.
        int comparison = otherBits ^ myBits;
        // If comparison is 0, no bits differed. Otherwise, send the value to server to adjust the config
        if (comparison != 0) {
            // Sends the full local bitmask, not the difference, through the client-side Minecraft
            // connection.
            PacketHandler.INSTANCE.send(new UpdateHorseSettingsMessage(otherBits), Minecraft.m_91087_().m_91403_().m_104910_());
        }
    }

    public int valuesToBits() {
        return dataWatcher.m_135370_(settingsAccessor);
    }
    /**
     * Replaces all bits at once, with no comparison and no message.
     */
    public void updateSettings(int newValsBits){
        dataWatcher.m_135381_(settingsAccessor, newValsBits);
    }
}
