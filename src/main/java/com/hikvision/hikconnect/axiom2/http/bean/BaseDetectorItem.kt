/*
 * Holds the detector settings a user can change, each nullable so that an unset value stays
 * distinct from a false or zero one. getLEDStatus turns the LED flag into an on/off label, and
 * copy writes these settings onto another existing item.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import android.content.Context
import com.hikvision.hikconnect.R as AppResources

/**
 * <p>
 * 设备可设置字段
 * </p>
 */
open class BaseDetectorItem {
    /**
     * 是否使用LED指示灯
     */
    var LEDEnabled: Boolean? = null

    // LED持续时间
    var LEDLatchTime: Int? = null
    //是否启用查找
    var findMeEnabled: Boolean? = null
    //心跳间隔
    var heartBeatInterval: Int? = null
    //灵敏度
    var sensitivityLevel: String? = null

    //全防防区
    var alwaysActiveEnabled: Boolean? = null

    /**
     * Gives the "on" string for true and the "off" string for false; when LEDEnabled is null it
     * returns null instead of a label.
     */
    fun getLEDStatus(context: Context): String? {
        var resourceId: Int? = null
        if (LEDEnabled == true) {
            resourceId = AppResources.string.ax2_status_on
        }
        if (LEDEnabled == false) {
            resourceId = AppResources.string.ax2_status_off
        }
        return if (resourceId == null) null else context.getString(resourceId)
    }

    /**
     * Copies from this object into the argument, not the other way round; only these six fields
     * are assigned, so any other state of the target is left as it was.
     */
    fun copy(item: BaseDetectorItem) {
        item.LEDEnabled = LEDEnabled
        item.LEDLatchTime = LEDLatchTime
        item.findMeEnabled = findMeEnabled
        item.heartBeatInterval = heartBeatInterval
        item.sensitivityLevel = sensitivityLevel
        item.alwaysActiveEnabled = alwaysActiveEnabled
    }
}
