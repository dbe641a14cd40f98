package unnamed

/**
 * A camera of the account that a hub's zone can be linked to: its device serial and channel,
 * its name, and whether it can be played now. id and sortIndex order the camera lists.
 */
data class HCCameraInfo(
    val cameraSeq: String,
    val relatedChan: Int,
    val cameraName: String?,
    val available: Boolean = true,
    val id: String = cameraSeq,
    val sortIndex: Int = relatedChan
) {
    val channelNo: Int
        get() = relatedChan
}
