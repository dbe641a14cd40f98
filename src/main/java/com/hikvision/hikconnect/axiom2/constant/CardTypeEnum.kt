package com.hikvision.hikconnect.axiom2.constant

import unnamed.AppResources

/**
 * Entries hold only a display string and have no separate type string.
 */
enum class CardTypeEnum(val resId: Int) {
    operateCard(AppResources.StringIds.operate_card),
    patrolCard(AppResources.StringIds.patrol_card)
}
