package unnamed

/**
 * The camera list and the device may each be null independently.
 */
class CameraListHolder(val cameras: List<CameraItem>?, val device : DeviceItem?)
