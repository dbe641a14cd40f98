package unnamed

import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.AttendanceEmployeeAuthResp

/**
 * The account's place in its cloud attendance system, as the last check of the services found it
 * (kept only while the system is in service).
 */
object AttendanceEmployeeHelper {

    @Volatile
    private var employee: AttendanceEmployeeAuthResp.AttendanceEmployee? = null

    @JvmStatic
    fun getEmployee(): AttendanceEmployeeAuthResp.AttendanceEmployee? = employee

    @JvmStatic
    fun setEmployee(employee: AttendanceEmployeeAuthResp.AttendanceEmployee?) {
        this.employee = employee
    }

    /** The name the attendance pages show for the account: its nickname, else its user name. */
    @JvmStatic
    fun getDisplayName(): String? {
        val userInfo = UserManager.getUserInfo() ?: return null
        return if (userInfo.nikeName.isNullOrEmpty()) userInfo.username else userInfo.nikeName
    }
}
