/*
 * Changes stream quality for local channels by switching the channel's stream type through
 * CompressionStreamController. initLevel forces quality 1 when more windows are open than the
 * main-stream limit allows. Otherwise it restores the previous level unless that level is -2.
 */
package unnamed

import com.elvoro.iVMS.entity.channel.LocalChannel
import com.hikvision.hikconnect.R

class VideoLevelLocalController(ctx: PlayContext) : QualityController(ctx) {
    override fun initLevel() {
        component?.let { component ->
            val cameraInfo = deviceItem!!.cameraInfoEx
            val windowCount = component.fragment?.playLayout?.windowCount ?: 1
            // With no fragment or layout the count defaults to 1.
            if (windowCount > QualityComponent.getMaxMainStreamWindowCount()) {
                switchMode(1, true)
            } else if (cameraInfo.getPreVideoLevel() != -2) {// 切换之前的最后码流
                switchMode(cameraInfo.getPreVideoLevel(), true)
            }
        }
    }

    override fun switchMode(quality: Int, silent: Boolean) {
        deviceItem?.let {
            if (it.cameraInfoEx.getVideoLevel() == quality) return
            // The channel must be a LocalChannel, or the cast throws.
            val channel = it.channel as LocalChannel
            var bSucc = false
            // Quality 2 maps to stream type 0, and any other quality maps to type 1. For example,
            // quality 1 on a type 0 channel calls setStreamType(channel, 1). If the channel
            // already has the target type, bSucc stays false and the failure path runs.
            bSucc = if (quality != 2) {
                if (channel.getStreamType() == 0) {
                    CompressionStreamController.getInstance()
                        .setStreamType(channel, 1)
                } else {
                    false
                }
            } else {
                if (channel.getStreamType() == 1) {
                    CompressionStreamController.getInstance()
                        .setStreamType(channel, 0)
                } else {
                    false
                }
            }
            // Only a successful type change stores the new level; applyVideoLevel receives the
            // inverse of silent.
            if (bSucc) {
                deviceItem!!.cameraInfoEx.setVideoLevel(quality)
                applyVideoLevel(!silent)
            } else {
                if (!silent) {
                    hostView.showToast("${deviceItem!!.displayName}${context.getString(R.string.kModifyQualityFail)}")
                }
                onQualityError()
            }
        }
    }
}
