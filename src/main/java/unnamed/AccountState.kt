package unnamed

import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager

/**
 * What the signed-in account may do. Its type is how it signs in: 1 with a phone number, 2 with a
 * mail address or user name, 4 as a guest (a guest has no phone, mail or password of its own).
 */
object AccountState {

    const val ACCOUNT_TYPE_GUEST = 4

    @JvmStatic
    fun getAccountType(): Int =
        if (PreferenceKeys.loginMode.get() == 3) ACCOUNT_TYPE_GUEST else UserManager.getUserInfo()?.loginmode ?: 0

    private fun isAccountSignedIn(): Boolean = UserManager.isLoggedIn() && getAccountType() != ACCOUNT_TYPE_GUEST

    /** The account can be deleted: a signed-in account of its own. */
    @JvmStatic
    fun isCancellationEnabled(): Boolean = isAccountSignedIn()

    /** The alarm functions (arming, alarm host panels) are open: a signed-in account of its own. */
    @JvmStatic
    fun isAlarmAvailable(): Boolean = isAccountSignedIn()

    /** The cloud in use is the one from the settings, not an area's own. */
    @JvmStatic
    fun isDefaultServer(): Boolean =
        ServerAddressManager.getServerAddress(false, true) == ServerAddressManager.getDefaultAddress(true)
}
