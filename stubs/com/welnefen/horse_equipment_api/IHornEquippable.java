// Stand-in for the equipment API's IHornEquippable: marks an item worn on a horse's horn.
package com.welnefen.horse_equipment_api;

public interface IHornEquippable {
}
