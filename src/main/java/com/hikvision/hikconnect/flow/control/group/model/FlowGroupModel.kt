/*
 * Mirrors a FlowGroupEntity for display, filled by loadFromEntity, which must run before the other
 * methods see any devices. Blank device and channel names get fallbacks during that copy. The
 * append methods write red-highlighted warnings into a caller's SpannableStringBuilder. Each has
 * method checks the same condition as its matching append method without building text. With
 * deviceList still null, every has method returns false and every append method leaves the builder
 * unchanged.
 */
package com.hikvision.hikconnect.flow.control.group.model

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.hikvision.hikconnect.flow.control.group.entity.FlowGroupEntity
import com.hikvision.hikconnect.R as AppResources
import unnamed.LocalInfo

/**
 * 功能描述:流量组实体
 */
class FlowGroupModel {

    /**
     * 分组ID
     */
    var groupId = ""

    /**
     * 分组名称
     */
    var groupName = ""

    /**
     * 站点Id
     */
    private var siteId = ""

    /**
     * 站点名称
     */
    var siteName = ""

    /**
     * 阈值
     */
    var threshold = 0

    /**
     * 当前数量
     */
    var currentNum = 0

    /**
     * 关联设备信息
     */
    var deviceList: List<FlowGroupDeviceModel>? = null

    /**
     * 偏移量
     */
    private var offset = 0

    /**
     * 是否推送告警
     */
    private var pushAlarm = false

    /**
     * 是否启用
     */
    var enabled: Boolean = true

    /**
     * Copies the scalar fields directly, then converts the device and channel lists; a null or
     * empty source list becomes an empty ArrayList, so deviceList is non-null afterwards.
     */
    fun loadFromEntity(entity: FlowGroupEntity) {
        groupId = entity.groupId
        groupName = entity.groupName
        siteId = entity.siteId
        siteName = entity.siteName
        threshold = entity.threshold
        currentNum = entity.currentNum
        offset = entity.offset
        pushAlarm = entity.pushAlarm
        enabled = entity.enabled

        deviceList = entity.deviceList?.takeIf {
            it.isNotEmpty()
        }?.map {
            FlowGroupDeviceModel().apply {
                deviceSerial = it.deviceSerial
                configPermission = it.configPermission
                // A blank device name falls back to the serial: name "" with serial "D1" is shown
                // as "D1".
                deviceName = if (it.deviceName.isEmpty()) {
                    it.deviceSerial
                } else {
                    it.deviceName
                }
                channelList =
                    it.channelList?.takeIf { it.isNotEmpty() }
                        ?.map {
                            FlowGroupDeviceChannelModel().apply {
                                channelNo = it.channelNo
                                online = it.online
                                // A blank channel name becomes the localized heat_image_channel
                                // string followed by the number, so channelNo 3 ends in "3". The
                                // string is read through LocalInfo's context, not a passed
                                // Context.
                                channelName = if (it.channelName.isEmpty()) {
                                    LocalInfo.getInstance().context
                                        .getString(AppResources.string.heat_image_channel) + it.channelNo
                                } else {
                                    it.channelName
                                }
                                // The raw expired code is kept; only the value 2 is later treated
                                // as expired.
                                expired = it.expired
                            }
                        } ?: ArrayList()
            }
        } ?: ArrayList()
    }

    /**
     * Adds one entry per device lacking configPermission: its name on one line, then the red
     * permission message. It mutates and returns the same builder, so calls can be chained.
     */
    fun appendPermissionInvalid(
        context: Context,
        spannableStringBuilder: SpannableStringBuilder
    ): SpannableStringBuilder {
        return spannableStringBuilder.apply {
            deviceList?.takeIf {
                it.isNotEmpty()
            }?.forEach {
                if (!it.configPermission) {
                    append("${it.deviceName}\n")
                    // The start is taken after the name, so the span covers only the message and
                    // its two newlines. For example, at length 10 with a 5-character message, the
                    // span is 10 to 17.
                    val start = length
                    append("${context.getString(AppResources.string.flow_c_group_device_exception_permission_invalid)}\n\n")
                    val end = length
                    setSpan(
                        ForegroundColorSpan(context.resources.getColor(AppResources.color.flow_red)),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * Reports offline channels only for devices that have configPermission, one red "offline"
     * entry per channel in the form "channelName(deviceName)".
     */
    fun appendOffline(context: Context, spannableStringBuilder: SpannableStringBuilder): SpannableStringBuilder {
        return spannableStringBuilder.apply {
            deviceList?.takeIf {
                it.isNotEmpty()
            }?.forEach { deviceEntity ->
                deviceEntity.channelList?.takeIf {
                    it.isNotEmpty()
                }?.run {
                    // 有权限才进入下一步
                    if (deviceEntity.configPermission) {
                        this.forEach { channelEntity ->
                            if (!channelEntity.online) {
                                append("${channelEntity.channelName}(${deviceEntity.deviceName})\n")
                                val start = length
                                append("${context.getString(AppResources.string.offline)}\n\n")
                                val end = length
                                setSpan(
                                    ForegroundColorSpan(context.resources.getColor(AppResources.color.flow_red)),
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike appendOffline, this ignores configPermission and reports every channel whose expired
     * code is exactly 2; codes such as 0 or 1 add nothing.
     */
    fun appendExpired(context: Context, spannableStringBuilder: SpannableStringBuilder): SpannableStringBuilder {
        return spannableStringBuilder.apply {
            deviceList?.takeIf {
                it.isNotEmpty()
            }?.forEach { deviceEntity ->
                deviceEntity.channelList?.takeIf {
                    it.isNotEmpty()
                }?.run {
                    this.forEach { channelEntity ->
                        if (channelEntity.expired == 2) {
                            append("${channelEntity.channelName}(${deviceEntity.deviceName})\n")
                            val start = length
                            append("${context.getString(AppResources.string.flow_c_group_expare)}\n\n")
                            val end = length
                            setSpan(
                                ForegroundColorSpan(context.resources.getColor(AppResources.color.flow_red)),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Because forEach is inline, the return inside the lambda exits the whole function at the
     * first device without permission.
     */
    fun hasPermissionInvalid(): Boolean {
        deviceList?.takeIf {
            it.isNotEmpty()
        }?.forEach {
            if (!it.configPermission) {
                return true
            }
        }
        return false
    }

    /**
     * Uses the same permission and online conditions as appendOffline, so it is true exactly when
     * appendOffline would add text.
     */
    fun hasOfflineChannel(): Boolean {
        this.deviceList?.takeIf {
            it.isNotEmpty()
        }?.forEach { deviceEntity ->
            deviceEntity.channelList?.takeIf {
                it.isNotEmpty()
            }?.run {
                // 有权限才进入下一步
                if (deviceEntity.configPermission) {
                    this.forEach { channelEntity ->
                        if (!channelEntity.online) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Uses the same expired == 2 test as appendExpired and ignores permission, stopping at the
     * first match.
     */
    fun hasExpiredChannel(): Boolean {
        deviceList?.takeIf {
            it.isNotEmpty()
        }?.forEach { deviceEntity ->
            deviceEntity.channelList?.takeIf {
                it.isNotEmpty()
            }?.run {
                this.forEach { channelEntity ->
                    if (channelEntity.expired == 2) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
