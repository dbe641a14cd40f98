package unnamed

/**
 * 通道标签
 */
class ChannelLabel(val device: DeviceItem,val title:String) {
}
