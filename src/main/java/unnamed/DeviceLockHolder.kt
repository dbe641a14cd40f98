package unnamed

/**
 * Unlike most holders here, the device may be null.
 */
class DeviceLockHolder(val device : DeviceItem?)
