/*
 * Vertical swim modes read by the swim models; their getSwimmingState returns only ASCENDING,
 * DESCENDING or FLOATING.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts;

public enum SwimmingState {
  ASCENDING,
  DESCENDING,
  GLIDING,
  FLOATING
}
