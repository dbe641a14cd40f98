package unnamed

/**
 * 确定唯一通道内容
 */
class ChannelPair(val device: DeviceItem, val camera: CameraItem) {
}
