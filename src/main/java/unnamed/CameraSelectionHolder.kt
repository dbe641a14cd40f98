/*
 * Pairs a camera and a device; the secondary constructor also sets selectedCamera, which otherwise
 * stays null.
 */
package unnamed

class CameraSelectionHolder(val camera: CameraItem, val device: DeviceItem) {
    var selectedCamera: CameraItem?=null

    constructor(camera: CameraItem,selectedCamera: CameraItem, device: DeviceItem): this(camera, device)
    {
        this.selectedCamera = selectedCamera
    }
}
