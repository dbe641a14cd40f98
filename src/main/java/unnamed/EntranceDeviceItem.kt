package unnamed

/**
 * 门禁设备
 */
class EntranceDeviceItem(@JvmField val device: DeviceItem)
