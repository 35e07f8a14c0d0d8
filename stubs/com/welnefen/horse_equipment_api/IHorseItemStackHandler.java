// Stand-in for IHorseItemStackHandler (com.welnefen.horse_equipment_api): skeleton, members added where the mod calls them.
package com.welnefen.horse_equipment_api;

public interface IHorseItemStackHandler {}
