package unnamed

/**
 * The temperature cameras of each device (by serial) that the device list shows, kept for the
 * settings screen it opens.
 */
object DeviceCameraCache {

    private val cameraMap = HashMap<String, ArrayList<CameraItem>>()

    fun getCameraMap(): HashMap<String, ArrayList<CameraItem>> = cameraMap
}
