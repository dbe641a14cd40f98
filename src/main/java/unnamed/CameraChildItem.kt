/*
 * Pairs a device with one of its cameras for one list row.
 */
package unnamed

class CameraChildItem(
        val device : DeviceItem,
        val camera : CameraItem)
