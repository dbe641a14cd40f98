/*
 * Holds per-user cached values as thirteen preference handles: nine string-keyed maps built by
 * MapPreference.MapPrefFactory and four scalar values built by Preference.PrefFactory. Every
 * handle gets its own file-name provider, and each provider returns
 * ConvergenceCache.userId.spName() only at the moment its storage is first opened, so values land
 * in the file named for whatever that call returns then. A Preference keeps its storage after
 * first access, so clearAll has to run whenever that name should change; it drops every kept
 * storage so the next read or write reopens under the current name.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.hikvision.hikconnect.sdk.data.sharedpreference.EncryptType
import unnamed.MapPreference.MapPrefFactory
import unnamed.Preference.PrefFactory

object CacheKeys {

    /**
     * Map handles built with createSecure use Source.SECURITY and those built with createLocal use
     * Source.LOCAL; this one is secure but uses NO_ENCRYPT, while the other secure maps use
     * USER_LEVEL.
     */
    @JvmField
    val vtduCache = MapPrefFactory.createSecure<String, String>(
        "VTDU_CACHE", VtduCacheSpName, EncryptType.NO_ENCRYPT,
        object : TypeToken<HashMap<String, String>>() {}.type
    )

    @JvmField
    val deviceSafeModePwd = MapPrefFactory.createSecure<String, String>(
        "DEVICE_SAFE_MODE_PWD", DeviceSafeModePwdSpName, EncryptType.USER_LEVEL,
        object : TypeToken<HashMap<String, String>>() {}.type
    )

    @JvmField
    val deviceVerifyCode = MapPrefFactory.createSecure<String, String>(
        "DEVICE_VERIFY_CODE", DeviceVerifyCodeSpName, EncryptType.USER_LEVEL,
        object : TypeToken<HashMap<String, String>>() {}.type
    )

    @JvmField
    val deviceLoginName = MapPrefFactory.createLocal<String, String>(
        "DEVICE_LOGIN_NAME", DeviceLoginNameSpName, EncryptType.USER_LEVEL,
        object : TypeToken<HashMap<String, String>>() {}.type
    )

    @JvmField
    val deviceLoginPassword = MapPrefFactory.createSecure<String, String>(
        "DEVICE_LOGIN_PASSWORD", DeviceLoginPasswordSpName, EncryptType.USER_LEVEL,
        object : TypeToken<HashMap<String, String>>() {}.type
    )

    @JvmField
    val deviceLoginIp = MapPrefFactory.createLocal<String, String>(
        "DEVICE_LOGIN_IP", DeviceLoginIpSpName, EncryptType.USER_LEVEL,
        object : TypeToken<HashMap<String, String>>() {}.type
    )

    /**
     * The TypeToken must match the declared value type, because the whole map is stored as JSON
     * and decoded with it; here values come back as Int, so a stored port of 8000 reads as the
     * number 8000, not a string.
     */
    @JvmField
    val deviceLoginPort = MapPrefFactory.createLocal<String, Int>(
        "DEVICE_LOGIN_PORT", DeviceLoginPortSpName, EncryptType.USER_LEVEL,
        object : TypeToken<HashMap<String, Int>>() {}.type
    )

    /**
     * Each key maps to a whole list of strings; putEntry replaces the list for that key, and a
     * null list removes the key.
     */
    @JvmField
    val deviceCloudFilePassword = MapPrefFactory.createSecure<String, List<String>>(
        "DEVICE_CLOUD_FILE_PASSWORD", DeviceCloudFilePasswordSpName, EncryptType.USER_LEVEL,
        object : TypeToken<HashMap<String, List<String>>>() {}.type
    )

    /**
     * With a null default, read returns null until something is written, and a first read stores
     * nothing.
     */
    @JvmField
    val fingerprintsEnable = PrefFactory.createWithSpName<Boolean>(
        "FINGERPRINTS_ENABLE", Boolean::class.java, null, FingerprintsEnableSpName
    )

    @JvmField
    val preVideoLevel = MapPrefFactory.createLocal<String, Int>(
        "PRE_VIDEO_LEVEL", PreVideoLevelSpName, EncryptType.NO_ENCRYPT,
        object : TypeToken<HashMap<String, Int>>() {}.type
    )

    /**
     * An absent value reads as false, and that first read also writes false to storage.
     */
    @JvmField
    val surveyQuestion = PrefFactory.createWithSpName(
        "SURVERY_QUESTION", Boolean::class.java, false, SurveyQuestionSpName)

    @JvmField
    val bannerCloseType = PrefFactory.createWithSpName(
        "BANNER_CLOSE_TYPE", Int::class.java, 0, BannerCloseTypeSpName)

    /**
     * The default is taken once, when CacheKeys is initialised, so a first read returns and
     * persists the initialisation time, not the time of that read.
     */
    @JvmField
    val bannerCloseTime = PrefFactory.createWithSpName(
        "BANNER_CLOSE_TIME", Long::class.java, System.currentTimeMillis(), BannerCloseTimeSpName)

    // 首选项文件名提供者
    private object VtduCacheSpName : (() -> String?) {
        // Runs only when the Preference opens its storage, on first access or first access after
        // reset; a null result makes the storage open under the name default.
        override fun invoke(): String? = ConvergenceCache.userId.spName()
    }

    private object DeviceSafeModePwdSpName : (() -> String?) {
        override fun invoke(): String? = ConvergenceCache.userId.spName()
    }

    private object DeviceVerifyCodeSpName : (() -> String?) {
        override fun invoke(): String? = ConvergenceCache.userId.spName()
    }

    private object DeviceLoginNameSpName : (() -> String?) {
        override fun invoke(): String? = ConvergenceCache.userId.spName()
    }

    private object DeviceLoginPasswordSpName : (() -> String?) {
        override fun invoke(): String? = ConvergenceCache.userId.spName()
    }

    private object DeviceLoginIpSpName : (() -> String?) {
        override fun invoke(): String? = ConvergenceCache.userId.spName()
    }

    private object DeviceLoginPortSpName : (() -> String?) {
        override fun invoke(): String? = ConvergenceCache.userId.spName()
    }

    private object DeviceCloudFilePasswordSpName : (() -> String?) {
        override fun invoke(): String? = ConvergenceCache.userId.spName()
    }

    private object FingerprintsEnableSpName : (() -> String?) {
        override fun invoke(): String? = ConvergenceCache.userId.spName()
    }

    private object PreVideoLevelSpName : (() -> String?) {
        override fun invoke(): String? = ConvergenceCache.userId.spName()
    }

    private object SurveyQuestionSpName : (() -> String?) {
        override fun invoke(): String? = ConvergenceCache.userId.spName()
    }

    private object BannerCloseTypeSpName : (() -> String?) {
        override fun invoke(): String? = ConvergenceCache.userId.spName()
    }

    private object BannerCloseTimeSpName : (() -> String?) {
        override fun invoke(): String? = ConvergenceCache.userId.spName()
    }

    /**
     * Clears only each handle's kept storage reference, so stored values remain; the next access
     * reopens storage through that handle's provider.
     */
    @JvmStatic
    fun clearAll() {
        vtduCache.reset()
        deviceSafeModePwd.reset()
        deviceCloudFilePassword.reset()
        deviceVerifyCode.reset()
        deviceLoginName.reset()
        deviceLoginPassword.reset()
        deviceLoginIp.reset()
        deviceLoginPort.reset()
        preVideoLevel.reset()
        fingerprintsEnable.reset()
        surveyQuestion.reset()
        bannerCloseTime.reset()
        bannerCloseType.reset()
    }
}
