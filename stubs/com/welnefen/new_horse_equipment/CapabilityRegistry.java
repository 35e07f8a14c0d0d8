// Stand-in for CapabilityRegistry (com.welnefen.new_horse_equipment): skeleton, members added where the mod calls them.
package com.welnefen.new_horse_equipment;

public class CapabilityRegistry {}
