// Stand-in for IHornEquippable (com.welnefen.horse_equipment_api): skeleton, members added where the mod calls them.
package com.welnefen.horse_equipment_api;

public interface IHornEquippable {}
