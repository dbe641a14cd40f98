/*
 * Request body that sends latitude and longitude wrapped in a OneKeyAlarm JSON object.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

/**
 *
 * @description  一键报警经纬度信息
 */

class OneKeyAlarmReq {
    @SerializedName("OneKeyAlarm")
    var oneKeyAlarm:OneKeyAlarm? = null

    class OneKeyAlarm{
        var latitude:Float? = null
        var longitude:Float? = null
    }
}
