package unnamed

/**
 * Holds one non-null device item; bindViewHolder casts it to DeviceInfoEx.
 */
class DeviceEventHolder(val iDeviceInfo: DeviceItem)
