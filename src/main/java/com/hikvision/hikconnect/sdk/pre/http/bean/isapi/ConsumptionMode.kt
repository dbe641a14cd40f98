/*
 * Device power settings: work mode, enable flag, sleep switch, timed sleep plans and a power
 * threshold. Sleep and TimingSleep use capitalised JSON keys and start as default objects.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi

import com.google.gson.annotations.SerializedName
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3

class ConsumptionMode : BaseRespV3() {

    var devWorkMode: String? = ""
    var enabled: Boolean = false
    @SerializedName("Sleep")
    var sleep: Sleep? = Sleep()
    @SerializedName("TimingSleep")
    var timingSleep: TimingSleep? = TimingSleep()
    var powerThreshold: Int = 0

    data class Sleep(var enabled: Boolean = false)
    data class TimingSleep(var enabled: Boolean = false, @SerializedName("TimeRange") var timeRange: List<TimingPlan>? = ArrayList())
    /**
     * One timed-sleep plan; week starts at 1 and both times start empty.
     */
    data class TimingPlan(var week: Int = 1, var beginTime: String? = "", var endTime: String? = "", var wakeupCaptureInterval: Int = 0)

}
