/*
 * Changes stream quality for channels through the presenter or the device refresh helper.
 * initLevel forces quality 0 when the window count exceeds the main-stream limit, and otherwise
 * restores the previous level unless it is -2. switchMode does nothing when disabled or already at
 * the requested level. A non-silent switch shows a waiting dialog and passes the quality to
 * setWindowIndex when the context is a PlayPresenterImpl. A silent switch updates the level
 * locally, sends it on a background coroutine, and applies it at once.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.hikvision.hikconnect.R

open class VideoLevelQualityController(private val playContext: PlayContext) : QualityController(playContext) {
    companion object {
        /**
         * The simple class name is used as the log tag.
         */
        private val tag = VideoLevelQualityController::class.simpleName
    }

    /**
     * 初始化码流
     */
    final override fun initLevel() {
        component?.let { component ->
            val cameraInfo = deviceItem!!.cameraInfoEx
            val windowCount = component.fragment?.playLayout?.windowCount ?: 1
            if (windowCount > QualityComponent.getMaxMainStreamWindowCount()) {
                switchMode(0, true)
            } else if (cameraInfo.getPreVideoLevel() != -2) {// 切换之前的最后码流
                switchMode(cameraInfo.getPreVideoLevel(), true)
            }
        }
    }

    /**
     * 码流切换
     */
    final override fun switchMode(quality: Int, silent: Boolean) {
        if (!isEnabled()) {
            return
        }
        // deviceItem must be set here, or the non-null assertion throws.
        if (deviceItem!!.cameraInfoEx.getVideoLevel() == quality) {
            return
        }
        // 非静默切换码流
        if (!silent) {
            hostView.showWaitingDialog(context.getString(R.string.setting_video_level))
            ((playContext as? PlayPresenterImpl)?.setWindowIndex(quality))
        } else {
            // 静默切换设置码流
            val cameraInfo = deviceItem!!.cameraInfoEx
            // A level with no quality info on the camera is skipped silently.
            if (cameraInfo.getVideoLevel() == quality || cameraInfo.getVideoQualityInfo(quality) == null) {
                return
            }
            // The level is written to both camera objects and saved before the request starts, so
            // the local change stays even if the request fails.
            cameraInfo.setVideoLevel(quality)
            cameraInfo.getCameraInfoExt().getCameraInfo().setVideoLevel(quality)
            cameraInfo.getCameraInfoExt().getCameraInfo().save()
            // The coroutine is not tied to the component's lifecycle. A YSNetSDKException is only
            // logged with its error code.
            GlobalScope.launch(Dispatchers.IO) {
                Logger.i(tag) { "setQualityMode silent ${cameraInfo.getDeviceID()}-${cameraInfo.getChannelNo()}" }
                try {
                    DeviceRefreshHelper.getInstance().setQualityMode(
                        cameraInfo.getCameraID(),
                        cameraInfo.getDeviceID(),
                        cameraInfo.getChannelNo(),
                        quality
                    )
                } catch (e: YSNetSDKException) {
                    Logger.i(tag) { "setQualityMode silent ${cameraInfo.getDeviceID()}-${cameraInfo.getChannelNo()} err:${e.getErrorCode()}" }
                }
            }
            // This runs right after the launch, without waiting for the request to finish.
            applyVideoLevel(false)
        }
    }
}
