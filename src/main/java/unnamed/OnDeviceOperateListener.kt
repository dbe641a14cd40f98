/*
 * Callbacks that list rows fire on user actions. For example, AlarmMessageManager calls
 * onAlarmClick and bindDevice calls onDeviceClick.
 */
package unnamed

interface OnDeviceOperateListener {

    fun onRefresh()

    fun onDeviceClick(device: DeviceItem)

    fun onChannelClick(device: DeviceItem, channel: CameraItem)

    fun onSiteClick(siteId: String)

    fun onAlarmClick()

    fun onDeviceSettingClick(device: DeviceItem)

    fun onDeviceDisableClick(device: DeviceItem)

}
