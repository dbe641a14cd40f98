package unnamed

/** A device found by a search, with the channels of it that matched (none when the device itself matched). */
class DeviceWithChannels(val device: DeviceItem, val cameras: List<CameraItem>)
