package unnamed

/**
 * 通道组
 */
class ChannelGroup(val cameras: List<CameraItem>,val device: DeviceItem,val enabled:Boolean) {
}
