package com.hikvision.hikconnect.thermometry.entity.http

import com.google.gson.annotations.SerializedName

/**
 * Alarm types the cloud subscribes a channel to.
 */
enum class AlarmType {
    @SerializedName("noMask")
    NoMask,

    @SerializedName("abnormalTemperature")
    AbnormalTemperature
}
