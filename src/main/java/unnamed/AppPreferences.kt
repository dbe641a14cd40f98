package unnamed

import android.content.Context

/**
 * The app's settings. The account and service flags are the PreferenceKeys entries under the
 * names that the sign-in code uses; the legacy defaults that PreferenceKeys starts from are kept
 * here.
 */
object AppPreferences {

    /** Opens the preference store with the app's context. */
    @JvmStatic
    fun init(context: Context) {
        SpStorage.init(context)
    }

    /** The user id of the last sign-in, also the starting value of PreferenceKeys.userId. */
    @JvmField val lastUserId = Preference.factory.createLocalDefault("LAST_USER_ID", String::class.java, "")
    @JvmField val defaultUserId = lastUserId
    @JvmField val defaultLoginMode = Preference.factory.createLocalDefault("DEFAULT_LOGIN_MODE", Int::class.java, 0)
    @JvmField val floatingLivePlayed = Preference.factory.createLocalDefault("FLOATING_LIVE_PLAYED", Boolean::class.java, false)

    /** The channel list opens the floating player instead of live view. */
    @JvmField val HOME_DIALOG = Preference.factory.createLocalDefault("HOME_DIALOG", Boolean::class.java, false)
    /** 1 when the cloud serves the device list of version 5. */
    @JvmField val isSupport5V = Preference.factory.createLocalDefault("IS_SUPPORT_5V", Int::class.java, 0)
    /** Alarm notification sound: 1 the system's, 2 one per alarm type, 3 the user's file at mCustomSoundUri. */
    @JvmField val mSoundType = Preference.factory.createLocalDefault("SOUND_TYPE", Int::class.java, 1)
    @JvmField val mCustomSoundUri = Preference.factory.createLocalDefault("CUSTOM_SOUND_URI", String::class.java, "")
    /** The favourites are checked against the local devices once after an update. */
    @JvmField val needUpdateFavorite = Preference.factory.createLocalDefault("NEED_UPDATE_FAVORITE", Boolean::class.java, true)
    @JvmField val multiScreenEnabled = Preference.factory.createLocalDefault("MULTI_SCREEN_ENABLED", Boolean::class.java, false)
    /** Channel zero (a DVR's preview of all its channels) is listed. */
    @JvmField val CHANNEL_ZERO_ENABLED = Preference.factory.createLocalDefault("CHANNEL_ZERO_ENABLED", Boolean::class.java, false)
    @JvmField val AUTO_DOWNLOAD_UPGRADE_PACKAGE = Preference.factory.createLocalDefault("AUTO_DOWNLOAD_UPGRADE_PACKAGE", Boolean::class.java, true)

    val loginMode get() = PreferenceKeys.loginMode
    val lastLoginMode get() = PreferenceKeys.lastLoginMode
    val systemMsgEnable get() = PreferenceKeys.systemMsgEnable
    val showOfficialUserDialog get() = PreferenceKeys.showOfficialUserDialog
    val supportAppUnbindDevice get() = PreferenceKeys.supportAppUnbindDevice
    val isSupportFlowService get() = PreferenceKeys.isSupportFlowService
    val isSupportTempService get() = PreferenceKeys.isSupportTempService
    val isSupportArc get() = PreferenceKeys.isSupportArc
    val isSupportAttendance get() = PreferenceKeys.isSupportAttendance
    val countryTemperatureThreshold get() = PreferenceKeys.countryTemperatureThreshold
}
