package com.hikvision.hikconnect.playback.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.sdk.arouter.CloudPlaybackService
import unnamed.CloudHostManager

/**
 * Cloud recordings of a channel whose device has no cloud storage of its own: a cloud host that
 * relays the channel records it, and its recordings are played from the host's channel.
 */
@Route(path = "/playback/cloud/service")
class CloudPlaybackServiceImpl : CloudPlaybackService {

    override fun init(context: Context?) {
    }

    /** The serial and channel of the cloud host that records the channel, or null when none does. */
    override fun queryCloudPlayback(deviceSerial: String?, channelNo: Int, isLocal: Boolean): Any? =
            deviceSerial?.let { CloudHostManager.findChannelPair(it, channelNo, isLocal) }
}
