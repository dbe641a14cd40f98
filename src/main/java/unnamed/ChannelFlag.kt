package unnamed

/**
 * 通道标识
 */
class ChannelFlag(val device: DeviceItem,val enabled: Boolean?) {
}
