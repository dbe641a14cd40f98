/*
 * Declares the app's named settings as shared preference handles. Each handle pairs a key string
 * and a value type with a default, and is built by Preference.factory. The factory method chosen
 * (local default, memory, local encrypted, secure) and the EncryptType passed decide how the value
 * is kept. Because this is a Kotlin object, every property initializer and the init block run
 * once, top to bottom, on first access. Defaults drawn from AppPreferences, LocalInfo,
 * FeatureFlags and AppManager therefore reflect their state at that moment, and those must be
 * usable by then. Two members, newAlbumFolderPath and getVisScrollHint, build a fresh handle on
 * each call instead of holding one.
 */
package unnamed

import android.content.Context
import android.os.Environment
import com.google.gson.reflect.TypeToken
import com.hikvision.hikconnect.sdk.data.sharedpreference.EncryptType
import com.hikvision.hikconnect.sdk.util.StorageUtils
import com.hikvision.hikconnect.sdk.util.Utils
import java.io.File
import java.util.UUID

object PreferenceKeys {
    /**
     * The random UUID here and the clock reading on the next line are computed once per
     * initialisation of this object. The default passed to the factory therefore differs from one
     * process start to the next.
     */
    @JvmField val appUuid = Preference.factory.createLocalDefault("APP_UUID", String::class.java, UUID.randomUUID().toString())
    @JvmField val appTimestamp = Preference.factory.createLocalDefault("APP_TIMESTAMP", Long::class.java, System.currentTimeMillis())
    @JvmField val terminalBindEnable = Preference.factory.createMemory("TERMINAL_BIND_ENABLE", Boolean::class.java, false)
    @JvmField val supportGuest = Preference.factory.createLocalDefault("SUPPORT_GUEST", Boolean::class.java, false)
    @JvmField val supportGuestGetTime = Preference.factory.createLocalDefault("SUPPORT_GUEST_GET_TIME", Long::class.java, 0L)
    @JvmField val lastLoginMode = Preference.factory.createLocalDefault("LAST_LOGIN_MODE", Int::class.java, 0)
    /**
     * The default is read from AppPreferences.defaultLoginMode when this object loads. A later
     * change to that preference does not change the default held here.
     */
    @JvmField val loginMode = Preference.factory.createLocalDefault("LOGIN_MODE", Int::class.java, AppPreferences.defaultLoginMode.read())
    /**
     * The default is taken from AppPreferences.defaultUserId at load time, and the value is kept
     * through createLocalEncrypted at SYSTEM_LEVEL.
     */
    @JvmField val userId = Preference.factory.createLocalEncrypted("USER_ID", String::class.java, AppPreferences.defaultUserId.read(), EncryptType.SYSTEM_LEVEL)
    @JvmField val notifyCloseTimePoint = Preference.factory.createLocalDefault("NOTIFY_CLOSE_TIME_POINT", Long::class.java, 0L)
    /**
     * This default and the two on the following lines are copied from the LocalInfo singleton
     * during initialisation, so LocalInfo.getInstance() must already work then. Only the password
     * goes through createSecure; the names use createLocalEncrypted.
     */
    @JvmField val userLoginName = Preference.factory.createLocalEncrypted("USER_LOGIN_NAME", String::class.java, LocalInfo.getInstance().getLoginName(), EncryptType.SYSTEM_LEVEL)
    @JvmField val userLoginPassword = Preference.factory.createSecure("USER_LOGIN_PASSWORD", String::class.java, LocalInfo.getInstance().getLoginPassword(), EncryptType.SYSTEM_LEVEL)
    @JvmField val guestUsername = Preference.factory.createLocalEncrypted("GUEST_USERNAME", String::class.java, LocalInfo.getInstance().getGuestUsername(), EncryptType.SYSTEM_LEVEL)
    @JvmField val guestLoginPassword = Preference.factory.createSecure("GUEST_LOGIN_PASSWORD", String::class.java, "", EncryptType.SYSTEM_LEVEL)
    @JvmField val guestApiDomain = Preference.factory.createLocalEncrypted("GUEST_API_DOMAIN", String::class.java, "", EncryptType.SYSTEM_LEVEL)
    /**
     * The default is true unless floatingLivePlayed reads exactly true. For example, a read of
     * null or false gives true, and a read of true gives false.
     */
    @JvmField val firstFloatingLivePlay = Preference.factory.createLocalDefault("FIRST_FLOATING_LIVE_PLAY", Boolean::class.java, AppPreferences.floatingLivePlayed.read() != true)
    /**
     * The explicit String type argument lets the default be null, unlike guestLoginPassword, whose
     * default is an empty string.
     */
    @JvmField val sessionId = Preference.factory.createSecure<String>("SESSION_ID", String::class.java, null, EncryptType.SYSTEM_LEVEL)
    @JvmField val supportAppUnbindDevice = Preference.factory.createMemory("SUPPORT_APP_UNBIND_DEVICE", Boolean::class.java, true)
    @JvmField val shareDeviceDialogBlockFlag = Preference.factory.createMemory("SHARE_DEVICE_DIALOG_BLOCK_FLAG", Int::class.java, -1)
    @JvmField val scanedLocalAlbum = Preference.factory.createLocalDefault("SCANED_LOCAL_ALBUM", Boolean::class.java, false)
    @JvmField val liveCaptureTip = Preference.factory.createLocalDefault("LIVE_CAPTURE_TIP", Boolean::class.java, true)
    /**
     * The default is built once from the current default folder name, so a folder name of "Demo"
     * gives "Demo Album".
     */
    @JvmField val newAlbumFolderName = Preference.factory.createMemory("NEW_ALBUM_FOLDER_NAME", String::class.java, LocalInfo.getInstance().getDefaultFolderName() + " Album")
    /**
     * Declared without an initializer because it is assigned in the init block below. As a val, it
     * must be assigned exactly once there.
     */
    @JvmField val padVersion: Preference<Boolean>

    /**
     * This block runs after every initializer above it and before faqClicked. The
     * FeatureFlags.isEnabled() result is discarded. The cast requires AppManager to already hold a
     * context; a null context makes the cast throw and fails this object's initialisation.
     */
    init {
        FeatureFlags.isEnabled()
        val appContext = AppManager.getInstance().getContext() as Context
        this.padVersion = Preference.factory.createLocalDefault("PAD_VERSION", Boolean::class.java, Utils.isPad(appContext))
    }

    @JvmField val faqClicked = Preference.factory.createLocalDefault("FAQ_CLICKED", Boolean::class.java, false)
    @JvmField val fingerprintsPrompt = Preference.factory.createLocalDefault("FINGERPRINTS_PROMPT", Boolean::class.java, true)
    @JvmField val recoveryRecentLive = Preference.factory.createLocalDefault("RECOVERY_RECENT_LIVE", Boolean::class.java, false)
    /**
     * javaObjectType passes the boxed java.lang.Integer class, whereas the other Int handles pass
     * Int::class.java, the primitive int class.
     */
    @JvmField val homeSource = Preference.factory.createMemory("HOME_SOURCE", Int::class.javaObjectType, 0)
    @JvmField val pingNetTime = Preference.factory.createLocalDefault("PING_NET_TIME", Long::class.java, 0L)
    @JvmStatic val newAlbumFolderPath: Preference<String>
        get() = Preference.factory.createMemory("NEW_ALBUM_FOLDER_PATH", String::class.java, StorageUtils.getPublicDirectoryPath(Environment.DIRECTORY_PICTURES) + File.separator + LocalInfo.getInstance().getDefaultFolderName() + " Album")
    @JvmField val ringLiveplayIntoBackground = Preference.factory.createMemory("RING_LIVEPLAY_INTO_BACKGROUND", Boolean::class.java, false)
    /**
     * The stored key is spelled INTERCEP_HANGUP_SWITCH, which differs from the property name.
     */
    @JvmField val interceptHangupSwitch = Preference.factory.createMemory("INTERCEP_HANGUP_SWITCH", Boolean::class.java, false)
    @JvmField val isSupportGoogleService = Preference.factory.createMemory("IS_SUPPORT_GOOGLE_SERVICE", Boolean::class.java, true)
    @JvmField val fcmRunning = Preference.factory.createLocalDefault("FCM_RUNNING", Boolean::class.java, true)
    @JvmField val pushConfiguration = Preference.factory.createLocalDefault("PUSH_CONFIGURATION", Boolean::class.java, true)
    @JvmField val questionSurvey = Preference.factory.createLocalDefault("QUESTION_SURVEY", Boolean::class.java, false)
    @JvmField val showTrackingTip = Preference.factory.createLocalDefault("SHOW_TRACKING_TIP", Boolean::class.java, true)
    @JvmField val showDownloadGuideTip = Preference.factory.createLocalDefault("SHOW_DOWNLOAD_GUIDE_TIP", Boolean::class.java, true)
    @JvmField val showDownloadNewTip = Preference.factory.createLocalDefault("SHOW_DOWNLOAD_NEW_TIP", Boolean::class.java, true)
    @JvmField val showPlaybackSpeedNewTip = Preference.factory.createLocalDefault("SHOW_PLAYBACK_SPEED_NEW_TIP", Boolean::class.java, true)
    @JvmField val entranceGuardMemoryCycle = Preference.factory.createMemory("ENTRANCE_GUARD_MEMORY_CYCLE", Boolean::class.java, true)
    @JvmField val hasOutsideMessage = Preference.factory.createMemory("HAS_OUTSIDE_MESSAGE", Boolean::class.java, false)
    @JvmField val dskFingerPrintEnable = Preference.factory.createLocalDefault("DSK_FINGER_PRINT_ENABLE", String::class.java, "")
    @JvmField val dskFirstDoorHint = Preference.factory.createLocalDefault("DSK_FIRST_DOOR_HINT", Boolean::class.java, true)
    @JvmField val systemMsgEnable = Preference.factory.createMemory("SYSTEM_MSG_ENABLE", Boolean::class.java, false)
    @JvmField val gotoServerTab = Preference.factory.createMemory("GOTO_SERVER_TAB", Boolean::class.java, false)
    @JvmField val gotoPassengerFlowPage = Preference.factory.createMemory("GOTO_PASSENGER_FLOW_PAGE", Boolean::class.java, false)
    @JvmField val gotoThermometryPage = Preference.factory.createMemory("GOTO_THERMOMETRY_PAGE", Boolean::class.java, false)
    @JvmField val stopRemindVersion = Preference.factory.createLocalDefault("STOP_REMIND_VERSION", Int::class.java, 0)
    @JvmField val addDevicePrompt = Preference.factory.createLocalDefault("ADD_DEVICE_PROMPT", Boolean::class.java, true)
    @JvmField val segmentPlaybackPrompt = Preference.factory.createLocalDefault("SEGMENT_PLAYBACK_PROMPT", Boolean::class.java, true)
    @JvmField val showCompanyLogo = Preference.factory.createLocalDefault("SHOW_COMPANY_LOGO", Boolean::class.java, false)
    @JvmField val showOfficialUserDialog = Preference.factory.createLocalDefault("SHOW_OFFICIAL_USER_DIALOG", Boolean::class.java, false)
    @JvmField val secretKey = Preference.factory.createLocalDefault("SECRET_KEY", String::class.java, "")
    @JvmField val saveMessageImageFirstTime = Preference.factory.createLocalDefault("SAVE_MESSAGE_IMAGE_FIRST_TIME", Boolean::class.java, true)
    @JvmField val isShowedIpcMotionDetectionDialog = Preference.factory.createLocalDefault("IS_SHOWED_IPC_MOTION_DETECTION_DIALOG", Boolean::class.java, false)
    @JvmField val isConfigNetworkFromMore = Preference.factory.createLocalDefault("IS_CONFIG_NETWORK_FROM_MORE", Boolean::class.java, false)
    @JvmField val storeLatestAppVersion = Preference.factory.createLocalDefault("STORE_LATEST_APP_VERSION", Int::class.java, 0)
    @JvmField val saasEnv = Preference.factory.createLocalDefault("SAAS_ENV", String::class.java, "")
    @JvmField val streamSavePlaySource = Preference.factory.createLocalDefault("STREAM_SAVE_PLAY_SOURCE", Boolean::class.java, false)
    @JvmField val streamSaveDownloadSource = Preference.factory.createLocalDefault("STREAM_SAVE_DOWNLOAD_SOURCE", Boolean::class.java, false)
    @JvmField val accountSmsToken = Preference.factory.createLocalDefault("ACCOUNT_SMS_TOKEN", String::class.java, "")
    @JvmField val isShowAccountAttributionDialogV2 = Preference.factory.createLocalDefault("IS_SHOW_ACCOUNT_ATTRIBUTION_DIALOG_V2", Boolean::class.java, false)
    @JvmField val pushEnv = Preference.factory.createLocalDefault("PUSH_ENV", String::class.java, "")
    @JvmField val isSupportArc = Preference.factory.createLocalDefault("IS_SUPPORT_ARC", Boolean::class.java, false)
    @JvmField val isSupportAttendance = Preference.factory.createLocalDefault("IS_SUPPORT_ATTENDANCE", Boolean::class.java, false)
    @JvmField val newPushPlatform = Preference.factory.createLocalDefault("NEW_PUSH_PLATFORM", Int::class.java, -1)
    @JvmField val isSupportFlowService = Preference.factory.createLocalDefault("IS_SUPPORT_FLOW_SERVICE", Boolean::class.java, false)
    @JvmField val isSupportTempService = Preference.factory.createLocalDefault("IS_SUPPORT_TEMP_SERVICE", Boolean::class.java, false)
    @JvmField val countryTemperatureThreshold = Preference.factory.createLocalDefault("COUNTRY_TEMPERATURE_THRESHOLD", String::class.java, "")
    /**
     * The anonymous TypeToken subclass captures HashMap<String, Int> at runtime despite erasure,
     * so Gson can restore the key and value types. This map is stored with NO_ENCRYPT.
     */
    @JvmField val saasOperationDisplayCount: MapPreference<String, Int> = MapPreference.factory.createLocalDefault("SAAS_OPERATION_DISPLAY_COUNT", EncryptType.NO_ENCRYPT, object : TypeToken<HashMap<String, Int>>() {}.getType())
    @JvmField val excelExportRetryTime = Preference.factory.createLocalDefault("EXCEL_EXPORT_RETRY_TIME", Int::class.java, 0)
    /**
     * createSecureDefault takes no EncryptType argument, unlike the createSecure calls above.
     */
    @JvmField val apConfigWifiName = Preference.factory.createSecureDefault("AP_CONFIG_WIFI_NAME", String::class.java, "")
    @JvmField val apConfigWifiPassword = Preference.factory.createSecureDefault("AP_CONFIG_WIFI_PASSWORD", String::class.java, "")
    /**
     * This is a nullable Boolean with a null default, so it distinguishes unset from true and
     * false. It is the only handle here that uses USER_LEVEL encryption.
     */
    @JvmField val hasCouldFixData = Preference.factory.createLocalEncrypted<Boolean>("HAS_COULD_FIX_DATA", Boolean::class.java, null, EncryptType.USER_LEVEL)
    @JvmField val launchPrivacyDialogShowed = Preference.factory.createLocalDefault("LAUNCH_PRIVACY_DIALOG_SHOWED", Boolean::class.java, false)
    @JvmField val hasOutsideAlarmlogInfo = Preference.factory.createMemory("HAS_OUTSIDE_ALARMLOG_INFO", Boolean::class.java, false)
    @JvmField val pirCamVideoPath = Preference.factory.createLocalDefault("PIR_CAM_VIDEO_PATH", String::class.java, "")
    @JvmField val useNewPushSdk = Preference.factory.createLocalDefault("USE_NEW_PUSH_SDK", Boolean::class.java, true)
    @JvmField val COMPANY_INFO_LOADING = Preference.factory.createMemory("COMPANY_INFO_LOADING", Boolean::class.java, false)
    @JvmField val USE_SECONDARY_STATEMENT_URL = Preference.factory.createLocalDefault("USE_SECONDARY_STATEMENT_URL", Boolean::class.java, false)
    @JvmField val convergenceServiceTabOpen = Preference.factory.createLocalDefault("CONVERGENCE_SERVICE_TAB_OPEN", Boolean::class.java, false)
    /**
     * Uses the same key, EXCEL_EXPORT_RETRY_TIME, as excelExportRetryTime and differs only in its
     * default: 1 here, 0 there.
     */
    @JvmField val excelExportRetryTimeDefault = Preference.factory.createLocalDefault("EXCEL_EXPORT_RETRY_TIME", Int::class.java, 1)
    /** The test screen's React Native page switch: 2 on, 1 off. */
    @JvmField val rnPageMode = Preference.factory.createLocalDefault("RN_PAGE_MODE", Int::class.java, 1)

    /**
     * The key is built from the token, so "abc" gives VIS_SCROLL_HINT_abc and a null token gives
     * VIS_SCROLL_HINT_null. Each call creates a new handle whose default is true.
     */
    @JvmStatic fun getVisScrollHint(token: String?): Preference<Boolean> {
        return Preference.factory.createLocalDefault("VIS_SCROLL_HINT_$token", Boolean::class.java, true)
    }
}
