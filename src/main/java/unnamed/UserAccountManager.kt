package unnamed

import com.hikvision.hikconnect.sdk.pre.model.user.UserInfo

/** The signed-in user's info for the cloud play and flow screens; it is UserManager's stored user. */
object UserAccountManager {

    /** The user info last fetched by fetchUserInfo, or set by a caller before save. */
    @JvmField
    var mUserInfo: UserInfo? = null

    @JvmStatic
    fun getUserInfo(): UserInfo? = UserManager.getUserInfo()

    @JvmStatic
    fun userInfo(): UserInfo? = getUserInfo()

    /** The user info as stored, read again. */
    @JvmStatic
    fun fetchUserInfo(): UserInfo? = UserManager.loadUserInfo().also { mUserInfo = it }

    @JvmStatic
    fun save(info: UserInfo?) {
        if (info != null) {
            UserManager.saveUserInfo(info)
        }
    }
}
