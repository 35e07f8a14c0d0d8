// Stand-in for the equipment API's IHorseItemStackHandler: a horse's extra equipment slots, which can be synced to clients.
package com.welnefen.horse_equipment_api;

import net.minecraftforge.items.IItemHandlerModifiable;

public interface IHorseItemStackHandler extends IItemHandlerModifiable {
    void syncWithClient();
}
