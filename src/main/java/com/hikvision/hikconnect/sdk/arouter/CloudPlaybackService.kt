package com.hikvision.hikconnect.sdk.arouter

import com.alibaba.android.arouter.facade.template.IProvider

/** Cloud recording of a channel: the cloud service info when the channel has one, else null. */
interface CloudPlaybackService : IProvider {

    fun queryCloudPlayback(deviceSerial: String?, channelNo: Int, isLocal: Boolean): Any?
}
