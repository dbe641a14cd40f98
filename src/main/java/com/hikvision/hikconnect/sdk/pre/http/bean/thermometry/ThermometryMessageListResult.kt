package com.hikvision.hikconnect.sdk.pre.http.bean.thermometry

class ThermometryMessageListResult {
    /**
     * One page of temperature alarm messages; null when absent.
     */
    var logs: List<ThermometryMessageBean>? = null
}
