/*
 * Wraps one DeviceItem in a read-only property and adds no behavior.
 */
package unnamed

class DeviceEnableHolder(val device: DeviceItem)
