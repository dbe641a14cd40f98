package unnamed

import com.hikvision.hikconnect.sdk.data.sharedpreference.EncryptType
import com.hikvision.hikconnect.sdk.pre.model.user.UserInfo

/**
 * The signed-in user: the user info with its session and refresh session, kept encrypted in the
 * phone's secure store, and the sign-in details that the automatic sign-in uses again. The user
 * info is cached in memory; callers reach it in several forms (getUserInfo(), userInfo,
 * getUser(), currentUserInfo(), instance.userInfo), which all read the same cache.
 */
object UserManager {

    const val USER_CHANGED = 1

    @JvmField
    val instance: UserManager = this

    /** Reads and writes the user info of the secure store. */
    object UserInfoStorage {

        private val stored = Preference.factory.createSecure<String>("USER_INFO", String::class.java, null, EncryptType.SYSTEM_LEVEL)

        /** The stored user info, or an empty one when none is stored. */
        fun readUserInfo(): UserInfo = load() ?: UserInfo()

        internal fun load(): UserInfo? = stored.read()?.let { Preference.gson.fromJson(it, UserInfo::class.java) }

        internal fun save(info: UserInfo?) = stored.write(info?.let { Preference.gson.toJson(it) })
    }

    @JvmStatic
    val userInfoStorage: UserInfoStorage
        get() = UserInfoStorage

    @Volatile
    private var cache: UserInfo? = null

    @Volatile
    private var sessionCache: String? = null

    private var tempToken: String? = null
    private var smsToken: String? = null
    private var needTransSession: String? = null
    private var isolate = false

    /** The cached user info; null in memory makes the next read load it from the store. */
    var cachedUserInfo: UserInfo?
        get() = cache
        set(value) {
            cache = value
        }

    /** The user info, never null: an empty one before anyone signs in. */
    @get:JvmName("userInfoOrEmpty")
    @set:JvmName("userInfoCache")
    var userInfo: UserInfo
        get() = getUserInfo() ?: UserInfo().also { cache = it }
        set(value) {
            cache = value
        }

    /** The user info, or null when no user is stored. */
    @JvmStatic
    fun getUserInfo(): UserInfo? = cache ?: UserInfoStorage.load()?.also { cache = it }

    @JvmStatic
    fun getUser(): UserInfo? = getUserInfo()

    @JvmStatic
    fun currentUserInfo(): UserInfo? = getUserInfo()

    /** Reads the user info from the store again. */
    @JvmStatic
    fun loadUserInfo(): UserInfo? = UserInfoStorage.load()

    @JvmStatic
    fun setUserInfo(info: UserInfo?) = saveUserInfo(info)

    @JvmStatic
    fun saveUserInfo(info: UserInfo?) {
        cache = info
        UserInfoStorage.save(info)
    }

    /** A change of the user info was made in place: USER_CHANGED stores it. */
    @JvmStatic
    fun notifyChanged(what: Int) {
        if (what == USER_CHANGED) {
            UserInfoStorage.save(cache)
        }
    }

    /** Drops the in-memory copies, so the next read comes from the store. */
    @JvmStatic
    fun clearCache() {
        cache = null
        sessionCache = null
    }

    @JvmStatic
    fun getSessionId(): String? = sessionCache ?: PreferenceKeys.sessionId.read() ?: getUserInfo()?.sessionid

    @JvmStatic
    fun getSession(): String? = getSessionId()

    @JvmStatic
    fun sessionId(): String = getSessionId().orEmpty()

    @get:JvmName("sessionIdValue")
    val sessionId: String
        get() = sessionId()

    var currentSessionId: String?
        get() = getSessionId()
        set(value) = setSessionCache(value)

    var cachedSessionId: String?
        get() = getSessionId()
        set(value) = setSessionCache(value)

    @JvmStatic
    fun setSessionCache(session: String?) {
        sessionCache = session
        PreferenceKeys.sessionId.write(session)
    }

    @JvmStatic
    fun getRefreshSessionId(): String? = getUserInfo()?.rfSessionId

    @JvmStatic
    fun getRfSession(): String? = getRefreshSessionId()

    /** The token that signs the user in again without a password: the refresh session. */
    @JvmStatic
    fun getLoginToken(): String? = getRefreshSessionId()

    /** The user info, which holds the session and the refresh session. */
    @JvmStatic
    fun getSessionInfo(): UserInfo = userInfo

    @JvmStatic
    fun saveSession(session: String?, refreshSession: String?) {
        setSessionCache(session)
        userInfo.apply {
            sessionid = session
            rfSessionId = refreshSession
        }
        UserInfoStorage.save(cache)
    }

    @JvmStatic
    fun clearSession() = saveSession(null, null)

    @get:JvmName("isLoggedInValue")
    val isLoggedIn: Boolean
        get() = isLoggedIn()

    @JvmStatic
    fun isLoggedIn(): Boolean = !getSessionId().isNullOrEmpty()

    /** Keeps how the user signed in, so that the automatic sign-in can do it again. */
    @JvmStatic
    fun recordLogin(loginMode: Int, areaCode: String?, account: String?, password: String?) {
        userInfo.apply {
            loginmode = loginMode
            logintc = areaCode
            loginaccount = account
            this.password = password
        }
        UserInfoStorage.save(cache)
        PreferenceKeys.userLoginName.write(account)
        PreferenceKeys.userLoginPassword.write(password)
    }

    /** Signs out on this phone only: the sessions and the kept password are dropped. */
    @JvmStatic
    fun logoutLocal() {
        getUserInfo()?.let {
            it.sessionid = null
            it.rfSessionId = null
            it.password = null
            UserInfoStorage.save(it)
        }
        sessionCache = null
        tempToken = null
        PreferenceKeys.sessionId.write(null)
        PreferenceKeys.userLoginPassword.write(null)
    }

    @JvmStatic
    fun getCurrentUserName(): String? = getUserInfo()?.username

    /** The token of a sign-in that still waits for the hardware check. */
    @JvmStatic
    fun setTempToken(token: String?) {
        tempToken = token
    }

    /** The token of the last verification code request, which the code check sends back. */
    @JvmStatic
    fun setSmsToken(token: String?) {
        smsToken = token
    }

    @JvmStatic
    fun getSmsToken(): String? = smsToken

    /** The session of an account that moves to another region. */
    @JvmStatic
    fun setNeedTransSession(session: String?) {
        needTransSession = session
    }

    /** The account is kept in a region of its own. */
    @JvmStatic
    fun setIsolate(isolate: Boolean) {
        this.isolate = isolate
    }

    /** The id of this app that the cloud's sign-in takes. */
    @JvmStatic
    fun getAppId(): String = LocalInfo.getInstance().packageName

    /**
     * Whether the account's devices come from the device SDK (DeviceManager, the cloud device list):
     * so while a user is logged in; logged out only the local (LAN) devices are listed.
     */
    @JvmStatic
    fun isSdkMode(): Boolean = isLoggedIn()
}
