/*
 * Contract through which the host app supplies account, session, area and device data, and
 * receives traffic counts and log records. Device lookups return untyped values that callers must
 * cast.
 */
package unnamed

interface AppHostCallbacks {
    fun getUserId(): String?
    fun getSessionId(): String?

    fun getArea(): String?
    fun getAppType(): Int
    fun getAllDeviceImpl(): List<Any>?

    fun getDeviceInfoImpl(deviceSerial: String): Any?

    fun onTrafficStatistics(flow: Long)
    fun getDcLogLifecycleId(): String?

    fun getAppFilePath(): String

    fun getHardwareCode(): String

    fun dcLog(log: Array<out String>)
    fun groupDcLog(log: Array<out String?>)
}
