package unnamed

/**
 * 通道标题
 */
class ChannelTitle(val device: DeviceItem,val text:String) {
}
