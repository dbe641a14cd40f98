/*
 * Holds the camera for playback and, in cloud playback mode, swaps it for the camera bound to the
 * matching cloud channel. setDeviceCamera replaces the current camera and drops the cached cloud
 * one, and getDeviceCamera resolves and caches the cloud camera lazily.
 */
package unnamed

import com.hikvision.hikconnect.playui.common.PlaybackMode
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import java.util.Calendar

class PlaybackCameraHolder(deviceCamera: DeviceCameraItem?, calendar: Calendar) : PlaybackCameraBase(deviceCamera, calendar) {
    /**
     * Resolved on the first cloud-mode lookup that finds a valid pair, then kept. setDeviceCamera
     * clears it, so a new camera gets its own lookup.
     */
    private var cloudCamera: DeviceCameraItem? = null
    private var currentCamera: DeviceCameraItem? = null

    override fun setDeviceCamera(camera: DeviceCameraItem?) {
        currentCamera = camera
        cloudCamera = null
    }

    /**
     * 云回放模式下返回云端通道对应的相机（缓存），否则返回当前相机
     */
    override fun getDeviceCamera(): DeviceCameraItem? {
        val current = currentCamera ?: return null
        if (playbackMode != PlaybackMode.PLAY_BACK_FROM_CLOUD) {
            return current
        }
        if (cloudCamera == null) {
            val pair = CloudHostManager.findChannelPair(current.device.deviceSerial,
                                current.cameraInfoEx.channelNo, current.isLocal)
            // A pair counts only with a non-empty first value and a positive second. Otherwise the
            // current camera is returned and the lookup runs again on the next call.
            if (pair != null && pair.first.length > 0 && pair.second > 0) {
                cloudCamera = DeviceCameraItem.FACTORY.fromPair(SimpleDeviceCameraPair(pair.first, pair.second))
            }
        }
        return cloudCamera ?: current
    }

}
