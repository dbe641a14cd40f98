/*
 * Holds one camera, plus an optional second one, of a device for a single list row, with a flag
 * for the disabled hint.
 */
package unnamed

/**
 * 双通道ITEM
 */
class DualChannelItem(val camera: CameraItem,val device: DeviceItem,val showHint:Boolean) {
    var secondCamera: CameraItem? = null

    constructor(camera1: CameraItem,camera2: CameraItem?, device: DeviceItem, showHint: Boolean) : this(camera1, device, showHint){
        secondCamera = camera2
    }
}
