/*
 * applyFlip turns the SDK's device and camera into the player's types. It then runs a PTZ control
 * through CasUtils.doCasCommand, which supplies the client, session and server. Every failure
 * comes out as a CASClientSDKException. One shared instance is reached through getInstance.
 */
package unnamed

import com.hc.CASClient.CASClient
import com.hc.CASClient.ST_PTZ_INFO
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.exception.CASClientSDKException
import com.ys.ezplayer.common.GlobalHolder
import com.ys.ezplayer.error.PlayerException
import com.ys.ezplayer.utils.CasUtils

/**
 * Turns a camera's picture over: the flip command goes to the device through the cloud access
 * server, as the PTZ commands do. It blocks until the device answered.
 */
class FlipService private constructor() {

    @Throws(CASClientSDKException::class)
    fun applyFlip(deviceInfoEx: DeviceInfoEx?, cameraInfoEx: CameraInfoEx?, flip: String) {
        val device = GlobalHolder.convertDevice(deviceInfoEx)
        val camera = GlobalHolder.convertCamera(cameraInfoEx)
        // If either conversion yields null, the call fails with a parameter error before anything
        // is sent.
        if (device == null || camera == null) {
            throw CASClientSDKException(CASClient.CAS_PARAMETER_ERROR)
        }
        try {
            CasUtils.doCasCommand(device) { casClient, devInfo, sessionId, server, forward ->
                val ptzInfo = ST_PTZ_INFO()
                // The flip text goes to the device unchanged as the PTZ command; iChannel takes
                // the camera's streamType.
                ptzInfo.szCommand = flip
                ptzInfo.iChannel = camera.streamType
                casClient.ptzCtrl(sessionId, server, devInfo, ptzInfo, forward)
            }
        } catch (e: PlayerException) {
            // The player's error code is kept in the new exception.
            throw CASClientSDKException(e.errorCode)
        }
    }

    companion object {
        private val instance = FlipService()

        @JvmStatic
        fun getInstance(): FlipService = instance
    }
}
