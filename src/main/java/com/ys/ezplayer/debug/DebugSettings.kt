package com.ys.ezplayer.debug

/**
 * Test switches of the play paths, set on PlayTypeSettingActivity. Index: 0 direct inner,
 * 1 direct outer, 2 reverse direct, 3 P2P, 4 new P2P (falls back to the old one), 5 new P2P
 * whatever the device reports.
 */
object DebugSettings {
    @JvmField
    val playTypeDisable = BooleanArray(6)
}
