/*
 * Wraps one Power together with the horse's PowerSettings, so callers run effects through an
 * object that checks the enabled bit first. Each do method forwards only when that bit is set for
 * the wrapped power's OrderedPower, and doHornPower returns false when it is not. The name,
 * ordering, multipliers, satisfiesCondition and isNonCombatant are forwarded without any check.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts.powers;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

public class PowerAccessor implements Power{

    private Power power;
    private PowerSettings powerSettings;

    public PowerAccessor(Power power, PowerSettings powerSettings){
        this.power = power;
        this.powerSettings = powerSettings;
    }

    /**
     * enable and disable change the bit in the shared PowerSettings, so every holder of that same
     * settings object sees the change.
     */
    public void enable(){
        powerSettings.setEnabled(power.getOrderedPower());
    }

    public void disable(){
        powerSettings.setDisabled(power.getOrderedPower());
    }

    public boolean isEnabled(){
        return powerSettings.isEnabled(power.getOrderedPower());
    }

    /**
     * Static form for checking a bare Power without building an accessor.
     */
    public static boolean isEnabled(Power power, PowerSettings powerSettings){
        return powerSettings.isEnabled(power.getOrderedPower());
    }

    public void doAuraPower(MagicalHorse horse, int auraCounter){
        if (this.isEnabled()){
            power.doAuraPower(horse,auraCounter);
        }
    }

    public void doMovementPower(MagicalHorse horse){
        if (this.isEnabled()){
            power.doMovementPower(horse);
        }
    }

    public String getName(){
        return power.getName();
    }

    public Powers.OrderedPower getOrderedPower(){return power.getOrderedPower();}

    public void doBuffetPower(MagicalHorse horse, int buffetCooldownCounter, float forward, float sides, float up){
        if (this.isEnabled()){
            power.doBuffetPower(horse,buffetCooldownCounter,forward,sides,up);
        }
    }

    public void doLandingPower(MagicalHorse horse){
        if (this.isEnabled()){
            power.doLandingPower(horse);
        }
    }

    public boolean doHornPower(MagicalHorse horse){
        if (this.isEnabled()){
            return power.doHornPower(horse);
        }
        else{
            // A disabled horn power returns false without calling the wrapped power.
            return false;
        }
    }

    public void doHornPowerOnClick(MagicalHorse horse, Power.Counter counter){
        if (this.isEnabled()){
            power.doHornPowerOnClick(horse,counter);
        }
    }

    /**
     * Buffet multipliers are returned whether or not the power is enabled.
     */
    public float getBuffetStrengthMultiplier(){
        return power.getBuffetStrengthMultiplier();
    }

    public float getBuffetForwardSizeMultiplier(){
        return power.getBuffetForwardSizeMultiplier();
    }

    public float getBuffetSideSizeMultiplier(){
        return power.getBuffetSideSizeMultiplier();
    }

    public float getBuffetUpSizeMultiplier(){
        return power.getBuffetUpSizeMultiplier();
    }

    public boolean satisfiesCondition(){
        return power.satisfiesCondition();
    }

    public boolean isNonCombatant(){
        return power.isNonCombatant();
    }
}
