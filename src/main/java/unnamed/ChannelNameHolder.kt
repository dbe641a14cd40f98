package unnamed

/**
 * 通道名称
 */
class ChannelNameHolder(val device: DeviceItem, val name: String) {

}
