package com.welnefen.ultimate_unicorn.entity.horses.parts.powers;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

/**
 * Hooks a horse power implements; callers choose when each one runs.
 */
public interface Power {

    /*
     * Use this method to apply the effect to the environment
     * Remember to check if this power has been assigned to the horse as this is not checked by this method
     */
    void doAuraPower(MagicalHorse horse, int auraCounter);

    void doMovementPower(MagicalHorse horse);

    String getName();

    Powers.OrderedPower getOrderedPower();

    void doBuffetPower(MagicalHorse horse, int buffetCooldownCounter, float forward, float sides, float up);

    void doLandingPower(MagicalHorse horse);

    boolean doHornPower(MagicalHorse horse);

    void doHornPowerOnClick(MagicalHorse horse, Counter counter);

    float getBuffetStrengthMultiplier();

    float getBuffetForwardSizeMultiplier();

    float getBuffetSideSizeMultiplier();

    float getBuffetUpSizeMultiplier();

    boolean satisfiesCondition();

    boolean isNonCombatant();

    /**
     * Mutable integer holder so a click handler can change a value the caller keeps.
     */
    class Counter {
        public int value;

        public Counter(int value) {
            this.value = value;
        }
    }

}
