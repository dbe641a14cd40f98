/*
 * Maps a device channel number to its LAN channel number through DeviceInfoEx.
 */
package unnamed

import com.hikvision.hikconnect.sdk.device.DeviceInfoEx

object DeviceChannelUtil {
fun getLanChannelNo(deviceInfo: DeviceInfoEx, channelNo: Int): Int {
    val cameraList: List<CameraItem> = deviceInfo.getCameraListObj();
    val findCamera = cameraList.firstOrNull {
        it.channelNo == channelNo
    }
    // A channel missing from the camera list counts as an IP channel, as does one with channelType
    // 0.
    var isIpChan = findCamera == null || findCamera.channelType == 0
    return deviceInfo.getLanChannelNo(channelNo, isIpChan)
}
}
