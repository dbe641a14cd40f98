package unnamed

/**
 * An area (subsystem) of the hub as the session keeps it: its id, whether it is in use, its name
 * and its arming state (SubStatusEnum name), when known.
 */
data class SubsysCacheItem(
    var id: Int,
    var enabled: Boolean,
    var name: String?,
    var status: String?
)

/** A free area slot found for adding an area. */
typealias SubsysAddResult = SubsysCacheItem
