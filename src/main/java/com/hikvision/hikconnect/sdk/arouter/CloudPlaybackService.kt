package com.hikvision.hikconnect.sdk.arouter

import com.alibaba.android.arouter.facade.template.IProvider

/** Cloud recording of a channel: what records the channel in the cloud when something does, else null. */
interface CloudPlaybackService : IProvider {

    fun queryCloudPlayback(deviceSerial: String?, channelNo: Int, isLocal: Boolean): Any?
}
