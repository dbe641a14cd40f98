package unnamed

/** DeviceItem under the name that the share, add-device and cloud-host code use. */
typealias DeviceInfo2 = DeviceItem
