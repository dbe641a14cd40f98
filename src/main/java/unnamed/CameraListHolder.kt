package unnamed

/**
 * One row of up to four channels of a device.
 */
class CameraListHolder(val cameras: List<CameraItem>, val device : DeviceItem)
