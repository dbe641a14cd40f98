package unnamed

/**
 * 通道组
 */
class ChannelGroup(val channels: List<CameraItem>,val device: DeviceItem,val isAllChannelDisable:Boolean) {
}
