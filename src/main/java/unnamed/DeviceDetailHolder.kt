/*
 * Wraps one DeviceItem in a read-only property and adds no behavior.
 */
package unnamed

class DeviceDetailHolder(val device: DeviceItem)
