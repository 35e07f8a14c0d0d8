// Stand-in for the equipment API's IHorseEquipmentItem: an item worn by a horse, drawn with its big texture.
package com.welnefen.horse_equipment_api;

import net.minecraft.resources.ResourceLocation;

public interface IHorseEquipmentItem {
    ResourceLocation getBigTexture();
}
