/*
 * Pairs each card kind with a label resource; no lookup helper is defined.
 */
package com.hikvision.hikconnect.axiom2.constant

import com.hikvision.hikconnect.R as AppResources

enum class CardTypeEnum(val resId: Int) {
    operateCard(AppResources.string.operate_card),
    patrolCard(AppResources.string.patrol_card)
}
