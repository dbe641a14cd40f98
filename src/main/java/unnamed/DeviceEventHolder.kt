package unnamed

/**
 * iDeviceInfo may be null, but bindViewHolder casts it to DeviceInfoEx, so a null value throws
 * there.
 */
class DeviceEventHolder(val iDeviceInfo: DeviceItem?)
