/*
 * Receives clicks on device, camera and group items, plus refresh requests.
 */
package unnamed

interface DeviceActionListener {

    fun onDeviceItemClick(device: DeviceItem)
    fun onCameraItemClick(device: DeviceItem, cameraItem: CameraItem)
    fun onGroupItemClick(group: Favorite)
    fun onRefresh()
}
