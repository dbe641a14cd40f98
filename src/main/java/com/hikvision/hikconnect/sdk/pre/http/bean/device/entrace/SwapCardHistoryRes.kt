package com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS

/**
 * A page of an employee's card swipes.
 */
class SwapCardHistoryRes : BaseRespSaaS() {
    val data: SwapCardHistory? = null
}
