/*
 * Vertical flight modes; BigWingFlightModel turns each into a change of vertical motion.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts;

public enum FlyingState
{
    ASCENDING,
    DESCENDING,
    GLIDING,
    HOVERING,
}
