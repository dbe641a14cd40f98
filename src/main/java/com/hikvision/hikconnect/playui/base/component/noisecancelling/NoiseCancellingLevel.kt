package com.hikvision.hikconnect.playui.base.component.noisecancelling

/**
 * The player's noise cancelling levels; a level is kept and handed to the player as its ordinal
 * (0, off, lets the sound through as it is).
 */
enum class NoiseCancellingLevel {
    OFF,
    ONE,
    TWO,
    THREE
}
