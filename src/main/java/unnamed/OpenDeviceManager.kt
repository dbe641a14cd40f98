/*
 * Static entry points over OpenDeviceRepository that read device and camera info, or delete marked
 * devices, by calling local() on each repository result; the only state held is the log tag.
 */
package unnamed

import com.hikvision.hikconnect.opendevice.OpenCameraInfo
import com.hikvision.hikconnect.opendevice.OpenDeviceInfo

object OpenDeviceManager {
    private var TAG: String
    init {
        TAG = "OpenDeviceManager"
    }

    @JvmStatic
    fun getOpenDevices(): List<OpenDeviceInfo> {
        // A null device list is returned as an empty list, so callers never get null here.
        return OpenDeviceRepository.getDeviceInfoList().local()
            ?: emptyList()
    }

    @JvmStatic
    fun getOpenDevice(deviceSerial: String): OpenDeviceInfo? {
        val deviceInfoEx = OpenDeviceRepository.getDeviceInfo(deviceSerial).local()

        Logger.info(this.TAG, "getOpenDevice serial=$deviceSerial deviceInfoEx = $deviceInfoEx")
        return deviceInfoEx
    }

    @JvmStatic
    fun clear() {
        OpenDeviceRepository.deleteMarkedDevices().local()
    }

    @JvmStatic
    fun getOpenCamera(deviceSerial: String, channoNo: Int): OpenCameraInfo? {
        // The result is null when the camera list is null or when no camera has a cameraNo equal
        // to channoNo.
        val camera = OpenDeviceRepository.getCameraInfoList(deviceSerial).local()
            ?.firstOrNull { it.cameraNo == channoNo }

        Logger.info(this.TAG, "getOpenDevice serial=$deviceSerial channel=$channoNo firstOrNull = $camera")

        return camera
    }
}
