/*
 * Defines a horn-of-throwing power that reports its own OrderedPower and translated name, with an
 * on-click horn action that does nothing, so every other behavior is inherited from AbstractPower.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts.powers;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

import net.minecraft.locale.Language;

public class HornOfThrowing extends AbstractPower {
    public HornOfThrowing(boolean supercharged) {
        super(supercharged);
        name = Language.m_128107_().m_6834_("power.hornOfThrowing");
    }

    @Override
    public Powers.OrderedPower getOrderedPower() {
        return Powers.OrderedPower.HORN_OF_THROWING;
    }

    @Override
    public void doHornPowerOnClick(MagicalHorse horse, Power.Counter counter) {
    }
}
