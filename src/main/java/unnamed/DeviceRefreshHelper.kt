package unnamed

import com.hikvision.hikconnect.sdk.pre.http.api.CameraApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.devicemgr.DeviceManager

/**
 * The cloud session as the device and stream SDKs use it (the session id, and the key that CAS
 * takes to hand out a device's operation code), the camera settings that the players change on
 * the cloud, and the reload of the device list.
 */
class DeviceRefreshHelper private constructor() {

    /** Sets the camera's video level on the cloud; the camera is named by its id or by device and channel. */
    @Throws(YSNetSDKException::class)
    fun setQualityMode(cameraId: String?, deviceSerial: String?, channelNo: Int, videoLevel: Int) {
        RetrofitFactory.getRetrofit().create(CameraApi::class.java)
            .setVideoLevel(cameraId, deviceSerial, channelNo, videoLevel).execute()
    }

    /** The players' form of [setQualityMode]. */
    @Throws(YSNetSDKException::class)
    fun refreshDevice(cameraId: String?, deviceSerial: String?, channelNo: Int, videoLevel: Int) =
        setQualityMode(cameraId, deviceSerial, channelNo, videoLevel)

    companion object {
        private val shared by lazy { DeviceRefreshHelper() }

        @JvmStatic
        fun getInstance(): DeviceRefreshHelper = shared

        @JvmStatic
        fun init() {
            getInstance()
        }

        /** The signed-in user's session id; empty when nobody is signed in. */
        @JvmStatic
        fun getSessionId(): String = UserManager.sessionId()

        /** The key CAS asks for a device's operation code: the user's session; empty when signed out. */
        @JvmStatic
        fun getOperationKey(): String = getSessionId()

        /** Reloads the device list from the cloud, unless a load is under way. */
        @JvmStatic
        fun refresh() {
            val loader = DeviceManager.getListLoader()
            if (!loader.isLoading) {
                loader.restart()
            }
        }
    }
}
