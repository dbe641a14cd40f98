/*
 * Maps channel status names to label resources; fromName resolves a status string by comparing it
 * with the constant names themselves.
 */
package com.hikvision.hikconnect.axiom2.constant

import android.text.TextUtils
import com.hikvision.hikconnect.R as AppResources

/**
 * The constant names are the matched strings, so renaming one, including the spelling
 * ipAddrConflicWithIpc, changes what fromName accepts.
 */
enum class ChannelStatusEnum(val resId: Int) {
    connect(AppResources.string.internet_normal),//在线
    overSysBandwidth(AppResources.string.over_sys_band_width),//带宽已达峰值
    domainError(AppResources.string.domain_error),//域名解析失败
    ipcStreamFail(AppResources.string.ipc_stream_fail),//流量异常
    connecting(AppResources.string.connecting),
    chanNoError(AppResources.string.chan_no_error),
    ipAddrConflictWithDev(AppResources.string.ip_address_device_conflict),//与设备IP地址冲突
    ipAddrConflicWithIpc(AppResources.string.ip_address_ipc_conflict),//IP地址冲突
    errorUserNameOrPasswd(AppResources.string.kNetDvrErrorPasswordError),//用户名或密码错误
    netUnreachable(AppResources.string.net_unreachable),//网络不可达
    unknownError(AppResources.string.unknow_error),//未知错误
    notExist(AppResources.string.not_exist),//摄像机已不存在
    ipcStreamTypeNotSupport(AppResources.string.stream_not_support),//设备不支持码流类别
    ipcResolutionNotSupport(AppResources.string.ipc_resolution_not_support),//设备不支持分辨率
    connectError(AppResources.string.ipc_connect_fail);

    companion object {
        /**
         * Case-sensitive scan in declaration order; a name with no matching constant returns null
         * instead of throwing as valueOf would.
         */
        fun fromName(name: String): ChannelStatusEnum? {
            ChannelStatusEnum.values().forEach {
                if (TextUtils.equals(it.name, name)) {
                    return it
                }
            }
            return null
        }
    }
}
