/*
 * Lets callers decide device selectability and camera visibility in lists.
 */
package unnamed

interface CameraFilter {
    fun isDeviceSelectable(device: DeviceItem): Boolean
    fun isCameraVisible(cameraItemObj: CameraItem?): Boolean
}
