/*
 * A Gson request body that nests an optional OneKeyAlarm object, with nullable longitude and
 * latitude, under the key OneKeyAlarm.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi

import com.google.gson.annotations.SerializedName

class OneKeyAlarmReq {
    @SerializedName("OneKeyAlarm")
    var oneKeyAlarm: OneKeyAlarm? = null

    class OneKeyAlarm {
        var longitude: Float? = null

        var latitude: Float? = null
    }
}
