package unnamed

/**
 * Readies the settings of a device shared with the user before its settings page opens; the
 * shared page reads everything it shows from the device store, so there is nothing to fetch first.
 */
object SharedDeviceHelper {

    @JvmStatic
    fun prepare() {
    }
}
