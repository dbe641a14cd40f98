/*
 * Keeps a process-wide map from device serial to a mutable list of selected cameras. The edit
 * methods change an existing list in place rather than replacing it, so a list read earlier
 * through getCache sees later changes.
 */
package unnamed

object CameraSelectionCache {
    private val cache: HashMap<String, ArrayList<CameraItem>> = HashMap()
    
    fun getCache(): HashMap<String, ArrayList<CameraItem>> = cache
    
    fun replaceCameras(deviceSerial: String, newCameras: List<CameraItem>) {
        val existingCameras = cache[deviceSerial]
        if (existingCameras == null) {
            cache[deviceSerial] = ArrayList(newCameras)
        } else {
            existingCameras.clear()
            existingCameras.addAll(newCameras)
        }
    }
    
    /**
     * A missing or empty entry gets a new one-element list; otherwise the camera is removed if
     * present and added if not.
     */
    fun toggleCamera(deviceSerial: String, camera: CameraItem) {
        val existingCameras = cache[deviceSerial]
        if (existingCameras == null || existingCameras.isEmpty()) {
            val newList = ArrayList<CameraItem>()
            newList.add(camera)
            cache[deviceSerial] = newList
        } else if (existingCameras.contains(camera)) {
            existingCameras.remove(camera)
        } else {
            existingCameras.add(camera)
        }
    }
    
    fun containsCamera(deviceSerial: String, camera: CameraItem): Boolean {
        val existingCameras = cache[deviceSerial]
        if (existingCameras != null && existingCameras.isNotEmpty()) {
            return existingCameras.contains(camera)
        }
        return false
    }
    
    fun hasCameras(deviceSerial: String): Boolean {
        val cameras = cache[deviceSerial]
        return !cameras.isNullOrEmpty()
    }
    
    fun clearCameras(deviceSerial: String) {
        // The key stays with an empty list, so hasCameras then returns false.
        cache[deviceSerial]?.clear()
    }
}
