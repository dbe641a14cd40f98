package unnamed

/**
 * One row of a peripheral's status page: an icon, a title (-1: none), the value, whether the value
 * tells of a fault (shown in red), and an icon beside the value (0: none).
 */
class DeviceStatusItem(
    var icon: Int,
    val titleResId: Int,
    var value: String,
    val alert: Boolean = false,
    val valueIcon: Int = 0
)
