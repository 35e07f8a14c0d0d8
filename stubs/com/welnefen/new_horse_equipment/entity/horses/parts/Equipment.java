// Stand-in for Equipment (com.welnefen.new_horse_equipment.entity.horses.parts): skeleton, members added where the mod calls them.
package com.welnefen.new_horse_equipment.entity.horses.parts;

public class Equipment {}
