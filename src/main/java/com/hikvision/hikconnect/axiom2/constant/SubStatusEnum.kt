/*
 * Pairs each sub-status with a label resource and an icon resource; no lookup helper is defined.
 */
package com.hikvision.hikconnect.axiom2.constant

import com.hikvision.hikconnect.R as AppResources

enum class SubStatusEnum(val textResId: Int, val imgResId: Int) {
    stay(AppResources.string.host_home_organizedefence, AppResources.drawable.axiom2_subsys_stay_arm),
    away(AppResources.string.host_out_organizedefence, AppResources.drawable.axiom2_subsys_away_arm),
    disarm(AppResources.string.host_disarming, AppResources.drawable.axiom2_subsys_disarm),
    /**
     * arming uses the same icon as disarm and differs only in its label.
     */
    arming(AppResources.string.host_organizedefence, AppResources.drawable.axiom2_subsys_disarm)
}
