package com.hikvision.hikconnect.axiom2.constant

import unnamed.AppResources

/**
 * arming reuses the disarm icon, so only its text tells the two states apart.
 */
enum class SubStatusEnum(val textResId: Int, val imgResId: Int) {
    stay(AppResources.StringIds.host_home_organizedefence, AppResources.DrawableIds.axiom2_subsys_stay_arm),
    away(AppResources.StringIds.host_out_organizedefence, AppResources.DrawableIds.axiom2_subsys_away_arm),
    disarm(AppResources.StringIds.host_disarming, AppResources.DrawableIds.axiom2_subsys_disarm),
    arming(AppResources.StringIds.host_organizedefence, AppResources.DrawableIds.axiom2_subsys_disarm)
}
