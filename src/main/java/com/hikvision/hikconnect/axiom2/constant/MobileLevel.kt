/*
 * Holds six mobile-signal icons, ordered so that LEVEL_n has ordinal n.
 */
package com.hikvision.hikconnect.axiom2.constant

import com.hikvision.hikconnect.R as AppResources

enum class MobileLevel(val resId: Int) {
    LEVEL_0(AppResources.drawable.axiom2_mobile_signal_0),
    LEVEL_1(AppResources.drawable.axiom2_mobile_signal_1),
    LEVEL_2(AppResources.drawable.axiom2_mobile_signal_2),
    LEVEL_3(AppResources.drawable.axiom2_mobile_signal_3),
    LEVEL_4(AppResources.drawable.axiom2_mobile_signal_4),
    LEVEL_5(AppResources.drawable.axiom2_mobile_signal_5);

    /**
     * The companion is empty, so this enum has no conversion from a signal value to a level.
     */
    companion object {

    }
}
