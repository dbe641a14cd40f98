/*
 * Pairs a DeviceItem with a nullable enabled flag, adding no behavior.
 */
package unnamed

class DeviceEnabledHolder(val device: DeviceItem, val enabled: Boolean?)
