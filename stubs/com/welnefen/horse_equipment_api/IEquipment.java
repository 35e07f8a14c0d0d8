// Stand-in for the equipment API's IEquipment: what a horse wears (the mod only passes it on).
package com.welnefen.horse_equipment_api;

public interface IEquipment {
}
