package unnamed

/**
 * Start-up hook of the usage statistics. The statistics go out through YsLog, which the
 * application sets up itself, so there is nothing more to do here.
 */
object StatisticsManager {
    @JvmStatic
    fun init() {
    }
}
