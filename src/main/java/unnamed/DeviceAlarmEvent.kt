package unnamed

/** A device push other than a call: type 2 for a doorbell event, 3 for a hang-up. */
class DeviceAlarmEvent(val type: Int, val deviceSerial: String?)
