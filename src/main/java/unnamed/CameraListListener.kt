/*
 * Callbacks from camera-list rows to their host. They cover group, device, channel and camera
 * selection, device menu actions, expansion, search and refresh. Two methods are queries the host
 * answers: camera selectability and device online state.
 */
package unnamed

import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx

interface CameraListListener {
    fun onGroupSelected(groupItem: Favorite)
    /**
     * Default method: plain device selection becomes a channel selection with channel 0, so
     * implementers need only handle the channel form.
     */
    fun onDeviceSelected(deviceInfo: DeviceItem) = onDeviceChannelSelected(deviceInfo, 0);

    fun onDeviceChannelSelected(deviceInfo: DeviceItem, channelNo : Int)
    fun onCameraSelected(groupPos: Int, deviceInfoEx: DeviceInfoEx, cameraInfo: CameraInfoEx)
    /**
     * DeviceGroupItemManager calls this with the group position and the expanded flag it was bound
     * with.
     */
    fun onChannelToggled(groupPosition: Int, isExpanded: Boolean)
    fun onDeviceInfo(deviceInfo: DeviceInfoEx)
    fun onRefresh()
    fun isCameraSelectable(camera: CameraItem): Boolean
    fun onSearch(searchFilter: String)

    fun onGroupDelete(favorite: Favorite)
    fun onGroupShare(favorite: Favorite)

    fun onAddDevice()
    fun onDeviceDetail(device: DeviceItem)
    fun onDeviceOpen(device: DeviceItem)
    fun onDeviceClose(device: DeviceItem)
    fun onDeviceRename(device: DeviceItem)
    fun onDeviceSettings(device: DeviceItem)
    fun onDeviceUpgrade(device : DeviceItem)
    fun onDeviceReboot(device : DeviceItem)
    fun onDeviceReset(device : DeviceItem)
    fun onDeviceShare(device: DeviceItem)
    fun onDeviceDelete(device: DeviceItem)
    fun isDeviceOnline(device: DeviceItem) : Boolean
    fun onDeviceExpand(device: DeviceItem)
    fun onDeviceCollapse(device: DeviceItem)

    /**
     * CameraChildItemManager calls this when a camera row is clicked.
     */
    fun onCameraClicked(device : DeviceItem, camera : CameraItem)

    fun onDeviceLongPress(device: DeviceItem)
}
