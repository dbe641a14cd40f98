package unnamed

/**
 * Start-up hook of the common module. The common module keeps no state that needs setting up
 * before its first use, so there is nothing to do here.
 */
object CommonInitializer {
    @JvmStatic
    fun init() {
    }
}
