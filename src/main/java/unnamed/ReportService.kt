package unnamed

import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.yslog.YsLog

/**
 * Collects what the sign-in reports: the failed requests of a sign-in, and how the user signed in
 * (login mode: 1 account, 3 guest, 4 session renewal; login type: the last login mode). flush()
 * writes the collected report to the app's log; reset() drops it at logout.
 */
class ReportService private constructor() {

    private val errors = ArrayList<String>()
    private var loginMode = 0
    private var loginType = 0

    @Synchronized
    fun report(e: YSNetSDKException) {
        errors.add("${e.errorCode} ${e.message.orEmpty()}")
    }

    @Synchronized
    fun setLoginMode(mode: Int) {
        loginMode = mode
    }

    @Synchronized
    fun setLoginType(type: Int?) {
        loginType = type ?: 0
    }

    @Synchronized
    fun flush() {
        YsLog.log(TAG, "loginMode=$loginMode loginType=$loginType errors=$errors")
        errors.clear()
    }

    @Synchronized
    fun reset() {
        errors.clear()
        loginMode = 0
        loginType = 0
    }

    companion object {
        private const val TAG = "ReportService"
        private val INSTANCE = ReportService()

        @JvmStatic
        fun getInstance(): ReportService = INSTANCE
    }
}
