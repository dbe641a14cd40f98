/*
 * Filters a device's cameras by their temperature-service state, looking up each channel through
 * DeviceManager. filterThermalCameras also keeps a thermal camera whose first linked camera has
 * the service open. filterOpenTempCameras checks only the camera's own flag. getDevices gathers
 * the extended info of every device that DeviceManager returns.
 */
package unnamed

import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.ys.devicemgr.DeviceManager

object ThermometryCameraFilter {
    fun getDevices(): List<DeviceItem> {
        val devices = ArrayList<DeviceItem>()
        val deviceList = DeviceManager.getDevice()
        for (i in deviceList.indices) {
            devices.add(deviceList[i].getDeviceInfoEx())
        }
        return ArrayList(devices)
    }

    /**
     * 过滤出支持温度服务的摄像机
     */
    fun filterThermalCameras(
        cameras: List<CameraItem>,
        device: DeviceItem
    ): List<CameraItem> {
        val filteredCameras = ArrayList<CameraItem>()
        
        for (camera in cameras) {
            // The local value is cast to CameraInfoExt, so a value of any other type makes the
            // cast throw.
            val cameraExt = DeviceManager.getCamera(
                device.deviceSerial, 
                camera.channelNo
            ).local() as CameraInfoExt
            
            if (cameraExt.cameraInfoEx.isOpenTempService) {
                filteredCameras.add(camera)
            } else if (cameraExt.cameraInfoEx.isThermalCamera) {
                val connectedCameras = cameraExt.cameraInfoEx.connectCamreaList
                if (connectedCameras.isNotEmpty()) {
                    val connectedCameraExt = DeviceManager.getCamera(
                        device.deviceSerial, 
                        connectedCameras[0]
                    ).local() as CameraInfoExt
                    
                    if (connectedCameraExt.cameraInfoEx.isOpenTempService) {
                        filteredCameras.add(camera)
                    }
                }
            }
        }
        return filteredCameras
    }

    /**
     * 过滤出开启了温度服务的摄像机
     */
    fun filterOpenTempCameras(
        cameras: List<CameraItem>,
        device: DeviceItem
    ): List<CameraItem> {
        val filteredCameras = ArrayList<CameraItem>()
        
        for (camera in cameras) {
            val cameraExt = DeviceManager.getCamera(
                device.deviceSerial, 
                camera.channelNo
            ).local() as CameraInfoExt
            
            if (cameraExt.cameraInfoEx.isOpenTempService) {
                filteredCameras.add(camera)
            }
        }
        return filteredCameras
    }
}
