/*
 * Runs account login, automatic login, session refresh and logout against UserApi, and writes the
 * results into UserManager, AccountInfo, AppPreferences, LocalInfo and ReportService. Each login
 * entry point reaches doLogin through loginReportingErrors, which reports SDK failures and then
 * rethrows them. autoLogin tries a stored refresh session first, then saved account credentials,
 * then a guest account. refreshSession lets one thread at a time call the server, using the shared
 * refreshLock and refreshing flag in the companion object. A refresh exit that calls
 * notifyRefreshDone wakes the threads waiting on that lock. logout tears down local state and can
 * also tell the server.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.arouter.ConvergencePageService
import com.hikvision.hikconnect.sdk.eventbus.LogoutEvent
import com.hikvision.hikconnect.sdk.eventbus.RefreshSessionExpireEvent
import com.hikvision.hikconnect.sdk.pre.biz.BizFactory
import com.hikvision.hikconnect.sdk.pre.biz.areaSupport.IAreaSupportAbilityBiz
import com.hikvision.hikconnect.sdk.pre.http.api.UserApi
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.user.LoginRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.user.RefreshRespV3
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.DatabaseUtil
import com.hikvision.hikconnect.sdk.util.MD5Util
import com.hikvision.hikconnect.sdk.util.ThreadManager
import com.hikvision.hikconnect.sdk.util.Utils
import com.ys.devicemgr.DeviceManager
import com.ys.ezdatasource.BaseDataSource
import com.ys.ezdatasource.BaseRepository
import com.ys.ezplayer.PlayerEventCallback
import com.ys.yslog.YsLog
import java.util.Locale
import org.greenrobot.eventbus.EventBus

open class UserSessionDataSource(repository: BaseRepository) : BaseDataSource(repository){

    /**
     * Built once per instance from the V3 factory. doLogin may use a domain-bound client for guest
     * logins, but refreshSession and logout always use this one.
     */
    val userApi = RetrofitFactory.createV3().create(UserApi::class.java)
    /**
     * Assigned in the init block from LocalInfo.getInstance(). It supplies appKey, appSecret,
     * context and preference flags to the methods below.
     */
    private val localInfo: LocalInfo

    companion object {
        private const val TAG = "cfb"
        /**
         * Monitor shared by all instances. refreshSession waits on it while another refresh is
         * running, and notifyRefreshDone wakes those waiters.
         */
        private val refreshLock = Any()
        /**
         * True while one thread owns the server refresh. It is volatile because refreshSession
         * reads it again outside the lock after waiting.
         */
        @Volatile
        private var refreshing = false

        /**
         * Clears refreshing and wakes every waiter. Both steps run under refreshLock because wait
         * and notifyAll need the monitor held. The cast to java.lang.Object makes those methods
         * callable from Kotlin.
         */
        private fun notifyRefreshDone() {
            synchronized(refreshLock) {
                refreshing = false
                Logger.debug(
                    TAG,
                    "获取 refresh 结束， notifyAll()   $refreshing"
                )
                (refreshLock as java.lang.Object).notifyAll()
            }
        }
    }

    /**
     * Account login with no device token or verify code and with verification on, so doLogin
     * records the login and stores login mode 1.
     */
    @Throws(YSNetSDKException::class)
    fun login(
        areaCode: String?,
        username: String?,
        password: String?,
        tokenType: String?
    ): LoginRespV3 {
        return loginReportingErrors(areaCode, username, password, tokenType, null, null, false)
    }

    /**
     * When either guest credential is empty, it calls RemoteFlag.get().remote() and reads both
     * again, then logs in with whatever it read. The guest flag makes doLogin skip recordLogin and
     * use a domain-bound client when AccountInfo has a domain.
     */
    @Throws(YSNetSDKException::class )
    fun loginAsGuest(): LoginRespV3 {
        var guestName = LocalInfo.getGuestName()
        var guestPassword = LocalInfo.getGuestPassword()
        if (TextUtils.isEmpty(guestName) || TextUtils.isEmpty(guestPassword)) {
            RemoteFlag.get().remote()
            guestName = LocalInfo.getGuestName()
            guestPassword = LocalInfo.getGuestPassword()
        }
        return loginReportingErrors(
            null,
            guestName, guestPassword, null, null, null, true
        )
    }

    init {
        localInfo = LocalInfo.getInstance()
    }

    /**
     * Each YSNetSDKException from doLogin goes to ReportService and is rethrown unchanged. Other
     * exceptions pass through without being reported.
     */
    @Throws(YSNetSDKException::class )
    fun loginReportingErrors(
        areaCode: String?,
        username: String?,
        password: String?,
        tokenType: String?,
        deviceToken: String?,
        verifyCode: String?,
        isGuest: Boolean
    ): LoginRespV3 {
        try {
            return doLogin(areaCode, username, password, tokenType, deviceToken, verifyCode, isGuest)
        } catch (e: YSNetSDKException) {
            ReportService.getInstance().report(e)
            throw e
        }
    }

    /**
     * Performs one login round trip and applies the result to local state. The account is
     * normalised, the password is sent only as an MD5 hash, and a region error can trigger one
     * retry. On success it stores user info, session, login area and login mode. Accounts flagged
     * for transfer end in a YSNetSDKException that carries the response.
     */
    @Throws(YSNetSDKException::class )
    private fun doLogin(
        rawAreaCode : String?,
        rawUsername : String?,
        rawPassword : String?,
        pushfix : String?,
        pushToken : String?,
        verifyCode : String?,
        noVerify : Boolean
    ): LoginRespV3  {
        // Spaces are removed from the username, and a null username becomes an empty string.
        var accountWithoutArea = rawUsername?.replace(" ", "") ?: ""
        val fullAccountNum: String
        val areaCode = rawAreaCode ?: ""
        // With no area code, the account is used as typed and mode 2 is recorded. With an area
        // code, a leading copy is stripped and one copy is prepended, and mode 1 is recorded. For
        // example, area 86 and username "86 1380" give "1380" and then "861380". Username "1380"
        // gives the same full account.
        val recordedLoginMode = if (TextUtils.isEmpty(rawAreaCode)) {
            fullAccountNum = accountWithoutArea
            2
        } else {
            if (accountWithoutArea.startsWith(areaCode)) {
                accountWithoutArea = accountWithoutArea.replaceFirst(Regex(areaCode), "")
            }
            fullAccountNum = areaCode + accountWithoutArea
            1
        }
        val passwordHash = MD5Util.md5(rawPassword)
        val domain = AccountInfo.getDomain()
        var loginApi = userApi
        // Only guest logins (noVerify) switch to a client bound to the stored domain. With no
        // domain they use userApi.
        if (noVerify && !TextUtils.isEmpty(domain)) {
            loginApi = RetrofitFactory.createV3WithDomain(domain).create(UserApi::class.java)
        }
        // Credentials are recorded here, before the request, and again after a successful response
        // further down.
        if (!noVerify) {
            UserManager.recordLogin(recordedLoginMode, rawAreaCode, accountWithoutArea, rawPassword)
        }
        var loginResult: LoginRespV3
        try {
            // The eleventh argument is "" here and "1" on the retry below. That is the only
            // difference between the two requests.
            loginResult = loginApi.login(
                fullAccountNum,
                passwordHash,
                pushfix,
                localInfo.appKey,
                pushToken,
                localInfo.appSecret,
                "",
                "",
                verifyCode,
                UserManager.getAppId(),
                "",
                ""
            ).execute() as LoginRespV3
        } catch (e1: YSNetSDKException) {
            // Anything thrown in this inner block, including the rethrow of e1, lands in the e2
            // handler. So the temp-token rule applies to both the first failure and the retry.
            try {
                val loginResp = e1.getObject() ?: throw e1
                // Only error 101100 whose payload is a LoginRespV3 with a loginArea is retried,
                // and that area is stored before the retry.
                if (e1.getErrorCode() != 101100 || loginResp !is LoginRespV3 || loginResp.loginArea == null) {
                    throw e1
                }
                AccountInfo.setLoginArea(loginResp.loginArea)
                loginResult = loginApi.login(
                    fullAccountNum,
                    passwordHash,
                    pushfix,
                    localInfo.appKey,
                    pushToken,
                    localInfo.appSecret,
                    "",
                    "",
                    verifyCode,
                    UserManager.getAppId(),
                    "1",
                    ""
                ).execute() as LoginRespV3
            } catch (e2: YSNetSDKException) {
                val retryResp = e2.getObject()
                // Error 101102 with a LoginRespV3 payload saves its tempToken in UserManager
                // before the exception is rethrown.
                if (e2.getErrorCode() == 101102 && retryResp != null && retryResp is LoginRespV3) {
                    UserManager.setTempToken(retryResp.tempToken)
                }
                throw e2
            }
        }
        // A non-empty user id is written as the last user id and all cached keys are cleared. The
        // profile fields are then copied into UserManager.userInfo and listeners are notified.
        if (loginResult.loginUser != null) {
            val userUserId = loginResult.loginUser!!.userId
            if (!TextUtils.isEmpty(userUserId)) {
                AppPreferences.lastUserId.write(userUserId)
                CacheKeys.clearAll()
            }
            UserManager.userInfo.apply {
                username = loginResult.loginUser!!.username?.replace(" ", "")
                phone = loginResult.loginUser!!.phone
                email = loginResult.loginUser!!.email
                userId = loginResult.loginUser!!.userId
                userCode = loginResult.loginUser!!.userCode
                nikeName = loginResult.loginUser!!.homeTitle
            }
            UserManager.notifyChanged(UserManager.USER_CHANGED)
        }
        val loginSession = loginResult.loginSession
        // Pending AppManager work is cancelled after every successful response, even one without a
        // session.
        AppManager.get().cancelAll()
        // The new session id goes to userInfo, to the current and cached session ids, and to the
        // network SDK, followed by a second change notification.
        if (loginSession != null) {
            UserManager.userInfo.apply {
                rfSessionId = loginSession.rfSessionId
                setSessionid(loginSession.sessionId)
            }
            UserManager.currentSessionId = loginSession.sessionId
            UserManager.cachedSessionId = loginSession.sessionId
            YSNetSDK.getInstance().setSession(loginSession.sessionId)
            UserManager.notifyChanged(UserManager.USER_CHANGED)
        }
        if (!noVerify) {
            UserManager.recordLogin(recordedLoginMode, rawAreaCode, accountWithoutArea, rawPassword)
        }
        AccountInfo.setLoginArea(loginResult.loginArea)
        // Passing false runs only the RemoteFlag refresh and the unbind-support query, not
        // RemoteSwitch.
        checkUnbindDeviceSupport(false)
        // From here on, loginUser is read without a null check. needTrans clears the local login,
        // keeps the session id for the transfer flow and throws code 89979 with the response
        // attached.
        if (loginResult.loginUser!!.needTrans) {
            UserManager.logoutLocal()
            UserManager.setNeedTransSession(loginResult.loginSession!!.sessionId)
            throw YSNetSDKException(
                "Login error. needTrans = true", 89979,
                "", 1, loginResult
            )
        }
        // An account that is transferring is logged out locally and rejected with code 89978,
        // again carrying the response.
        if (loginResult.loginUser!!.transferringToStandaloneRegion) {
            UserManager.logoutLocal()
            throw YSNetSDKException(
                "Login error. transferring = true", 89978,
                "", 1, loginResult
            )
        }
        Utils.clearData()
        // Guest logins store mode 3 and save the guest credentials. Other logins store mode 1 and
        // set the push and download flags. The flags default to off when no current user info
        // exists; otherwise they are read from prefs with true as the fallback.
        if (noVerify) {
            var loginMode = 3
            AppPreferences.loginMode.write(loginMode)
            AppPreferences.lastLoginMode.write(loginMode)
            localInfo.saveGuestAccount(fullAccountNum, rawPassword)
        } else {
            var loginMode = 1
            AppPreferences.loginMode.write(loginMode)
            AppPreferences.lastLoginMode.write(loginMode)
            val appContext = localInfo
            if (UserManager.currentUserInfo() == null) {
                appContext.setDefaultPushFlags(false, false)
                appContext.setDefaultDownloadFlags(false, false)
            } else {
                appContext.messagePush = appContext.prefs.getBoolean("is_message_push", true)
                appContext.deviceUpgradeAutoDownload =
                    appContext.prefs.getBoolean("is_device_upgrade_auto_download", true)
            }
        }
        // Logging uses the new user and session ids. ReportService gets mode 1 or 3 to match the
        // branch above, and the login type is read back from lastLoginMode.
        YsLog.login(
            loginResult.loginUser!!.userId,
            loginResult.loginSession!!.sessionId
        )
        ReportService.getInstance().setLoginMode(if (!noVerify) 1 else 3)
        ReportService.getInstance().setLoginType(AppPreferences.lastLoginMode.read())
        ReportService.getInstance().flush()
        UserManager.setIsolate(loginResult.hcGvIsolate)
        return loginResult
    }

    /**
     * 自动登录
     *
     * @return 1. LoginRespV3, login success
     * 2. null, requires manual login
     */
    @Throws(YSNetSDKException::class )
    fun autoLogin(): LoginRespV3? {
        // First tier: a stored refresh session. With codes 99999, 99991 and 99995, refreshSession
        // returns null on those errors instead of throwing. Its result is not checked here, so the
        // method still copies lastLoginMode into loginMode and returns a response built from the
        // user info captured before the refresh.
        val refreshSessionId = UserManager.getRefreshSessionId()
        if (!TextUtils.isEmpty(refreshSessionId) ) {
            Logger.debug(TAG, "refresh session 自动登录")
            val lastUserInfo = UserManager.currentUserInfo()
            try {
                refreshSession(99999, 99991, 99995)
            } catch (e: YSNetSDKException) {
                ReportService.getInstance().report(e)
                throw e
            }
            AppPreferences.loginMode.write(AppPreferences.lastLoginMode.read())
            return LoginRespV3.newLoginRespV3(lastUserInfo)
        }
        // Second tier: saved account credentials. The area code comes from userInfo.logintc, or
        // from LocalInfo's default area when that is empty.
        val username = LocalInfo.getUsername()
        val psw = LocalInfo.getPassword()
        Logger.debug(
            TAG,
            String.format("username : %s", username)
        )
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(psw)) {
            var areaCode = UserManager.userInfo.logintc
            if (TextUtils.isEmpty(areaCode)) {
                areaCode = localInfo.defaultArea
            }
            return login(areaCode, username, psw, null)
        }
        // Third tier: guest login. It runs only when the remote flag fetch returns true, the last
        // login mode was 3 and both guest credentials exist.
        val fetch = RemoteFlag.of(true).remote() as Boolean
        val guestName = LocalInfo.getGuestName()
        val guestPassword = LocalInfo.getGuestPassword()
        Logger.debug(
            TAG,
            String.format("guestUserName : %s", guestName)
        )
        if (fetch && AppPreferences.lastLoginMode.read()
                ?.toInt() == 3 && !TextUtils.isEmpty(guestName) && !TextUtils.isEmpty(guestPassword)
        ) {
            return loginAsGuest()
        }
        // No tier applied, so both stored login modes are reset to 0.
        Logger.debug(TAG, "不执行自动登录")
        AppPreferences.loginMode.write(0)
        AppPreferences.lastLoginMode.write(0)
        return null
    }

    /**
     * 用户登出
     */
    @Throws(YSNetSDKException::class )
    fun logout(
        context: Context,
        unregisterPush: Boolean
    ) {
        Logger.debug(TAG, "logout")
        // loggingOut stays true during the teardown below and is set back to false only after the
        // local session has been cleared.
        localInfo.loggingOut = true

        //清除推送的一系列操作
        PushUtil.unregisterPush(context)
        Utils.clearUserData(context)

        LoginTaskRunner.get()
        LoginTaskRunner.reset()
        DatabaseUtil.clearDatabase(context)
        LoginTaskRunner.get().cancelAll()
        LocalInfo.setLogintc("")
        Logger.debug(TAG, "ThreadManager.stopAll")
        ThreadManager.stopAll()
        Logger.debug(TAG, "Utils.clearData")
        Utils.clearData()
        Logger.debug(TAG, "stop DeviceListLoader")
        DeviceManager.getListLoader().stop()
        AppManager.get().cancelAll()

        // Any loading indicator from ConvergencePageService is hidden before the runner's tasks
        // run with the context.
        ARouter.getInstance().navigation(ConvergencePageService::class.java).hideLoading()
        LoginTaskRunner.get().run(context)
        // Start time for the elapsed-time text built after LogoutNotifier.
        val logoutStartTime = System.currentTimeMillis()
        UserCache.accountCache.set(null)
        UserCache.tokenCache.set(null)
        AppPreferences.loginMode.write(0)
        AppPreferences.systemMsgEnable.write(false)
        // The server logout is called only when unregisterPush is true and a session id exists.
        // Its YSNetSDKException is printed and swallowed, so the local teardown continues.
        // refreshSession passes false, so a failed refresh never calls the server here.
        if (unregisterPush && !TextUtils.isEmpty(UserManager.getSessionId())) {
            try {
                userApi.logout().execute()
            } catch (e: YSNetSDKException) {
                e.printStackTrace()
            }
        }
        AppPreferences.lastLoginMode.write(0)
        // Local login and session are cleared before LogoutEvent is posted, so subscribers see a
        // logged-out state.
        UserManager.logoutLocal()
        UserManager.clearSession()
        YsLog.logout()
        EventBus.getDefault().post(LogoutEvent())
        ReportService.getInstance().reset()
        localInfo.loggingOut = false
        AppPreferences.showOfficialUserDialog.write(true)
        LogoutNotifier.notifyLogout()
        PlayerEventCallback.onLogout()
        StringBuilder("Webservice账号注销成功, Webservice账号注销耗时：").append(System.currentTimeMillis() - logoutStartTime)
        // Feature flags and SaaS banner data are reset last, after all listeners have been told.
        Utils.afterLogout()
        resetSettingFlags()
        clearSaasData()
    }

    /**
     * 刷新session
     *
     * @param errorCodes 出现这些错误码时直接返回null，不清除登录状态
     * @return 刷新结果，null 表示刷新失败
     */
    @Throws(YSNetSDKException::class )
    fun refreshSession(vararg errorCodes: Int): RefreshRespV3? {
        Logger.debug(
            TAG,
            "调用refreshSession， refreshSessionId  " + UserManager.getRefreshSessionId()
        )
        // Captured before any waiting. Failures are reported, and the login type is set, only when
        // no user was logged in at call time.
        val beforeLogin = !UserManager.isLoggedIn
        // One caller sets refreshing and calls the server. Callers that arrive meanwhile block in
        // wait until notifyRefreshDone. An interrupted wait becomes error 99991.
        synchronized(refreshLock) {
            if (refreshing) {
                try {
                    Logger.debug(
                        TAG,
                        "正在 refresh 等待$refreshing"
                    )
                    (refreshLock as Object).wait()
                    Logger.debug(TAG, "refresh 等待结束，继续执行 $refreshing")
                } catch (ignored: InterruptedException) {
                    throw YSNetSDKException("session refreshing", 99991)
                }
            } else {
                refreshing = true
                Logger.debug(TAG, "获取 refresh $refreshing")
            }
        }
        val appKey = localInfo.appKey
        val appSecret = localInfo.appSecret
        val refreshSessionId = UserManager.getRefreshSessionId()
        var currentRefresh: RefreshRespV3? = null
        try {
            // With no refresh session id, the user is logged out, RefreshSessionExpireEvent is
            // posted when remember-login is on, and code 1100003 is thrown.
            if (TextUtils.isEmpty(refreshSessionId) ) {
                logout(localInfo.context, false)
                if (LocalInfo.isRememberLogin()) {
                    EventBus.getDefault().post(RefreshSessionExpireEvent())
                }
                throw YSNetSDKException("refresh session error", 1100003)
            }
            // A waiter wakes with refreshing already false. Instead of making a second server
            // call, it returns the ids the finishing thread stored in UserManager.
            if (!refreshing) {
                Logger.debug(
                    TAG,
                    "refresh 已经结束，则返回 refreshSessionId  " + UserManager.getRefreshSessionId()
                )
                val refreshRespV3 = RefreshRespV3()
                refreshRespV3.sessionInfo = RefreshRespV3.SessionInfo()
                refreshRespV3.sessionInfo!!.refreshSessionId =
                    UserManager.getRefreshSessionId()
                refreshRespV3.sessionInfo!!.sessionId = UserManager.getSessionId()
                return refreshRespV3
            }
            currentRefresh = userApi.refreshSession(
                refreshSessionId,
                appKey, appSecret,
                ""
            ).execute() as RefreshRespV3?
        } catch (e: YSNetSDKException) {
            try {
                val loginResp = e.getObject()
                var loginRespV3: BaseRespV3? = null
                if (loginResp != null && loginResp is BaseRespV3) {
                    Logger.debug(
                        TAG,
                        String.format(
                            Locale.getDefault(),
                            "httpCode:%d  meta.code:%d",
                            loginResp.httpCode,
                            loginResp.meta.code
                        )
                    )
                    loginRespV3 = loginResp
                }
                // An HTTP 504 gets exactly one more request. Any other error, or a failure of that
                // retry, reaches the handler below.
                if (loginRespV3 != null && loginRespV3.httpCode == 504) {
                    Logger.debug(TAG, "refresh session 504错误重试一次")
                    currentRefresh = userApi.refreshSession(
                        refreshSessionId,
                        appKey,
                        appSecret,
                        ""
                    ).execute() as RefreshRespV3?
                } else {
                    throw e
                }
            } catch (e2: YSNetSDKException) {
                if (beforeLogin) {
                    ReportService.getInstance().report(e2)
                }
                // With no codes passed, lastLoginMode is reset to 0 and every failure clears the
                // login. For example, autoLogin passes 99999, 99991 and 99995, so a 99991 returns
                // null while any other code logs out.
                if (errorCodes.isNotEmpty()) {
                    for (errorCode in errorCodes) {
                        if (errorCode == e2.getErrorCode()) {
                            notifyRefreshDone()
                            return null
                        }
                    }
                } else {
                    AppPreferences.lastLoginMode.write(0)
                }
                // The expire event and full logout happen only while a refresh session id is still
                // stored. loginMode and the local login are cleared either way, waiters are woken,
                // and the error is rethrown.
                if (!TextUtils.isEmpty(UserManager.getRefreshSessionId())) {
                    EventBus.getDefault().post(RefreshSessionExpireEvent())
                    logout(localInfo.context, false)
                }
                AppPreferences.loginMode.write(0)
                UserManager.logoutLocal()
                notifyRefreshDone()
                throw e2
            } catch (other: Exception) {
                notifyRefreshDone()
                if (beforeLogin) {
                    ReportService.getInstance()
                        .report(YSNetSDKException(other.localizedMessage, 99996))
                }
                throw other
            }
        }
        // A missing response or an empty session id returns null without logging out.
        if (currentRefresh == null || TextUtils.isEmpty(currentRefresh.sessionInfo?.sessionId)) {
            notifyRefreshDone()
            return null
        }
        // New ids are saved before the waiters are woken, so their early return at the refreshing
        // check reads the fresh values.
        UserManager.saveSession(
            currentRefresh.sessionInfo!!.sessionId,
            currentRefresh.sessionInfo!!.refreshSessionId
        )
        notifyRefreshDone()
        checkUnbindDeviceSupport(true)
        // Refreshes report login mode 4. The login type is set only when no user was logged in
        // beforehand.
        ReportService.getInstance().setLoginMode(4)
        if (beforeLogin) {
            LoginRespV3.newLoginRespV3(UserManager.currentUserInfo())
            ReportService.getInstance().setLoginType(AppPreferences.lastLoginMode.read())
        }
        ReportService.getInstance().flush()
        YsLog.login(
            UserManager.userInfo.userId,
            currentRefresh.sessionInfo!!.sessionId
        )
        UserManager.setIsolate(currentRefresh.hcGvIsolate)
        return currentRefresh
    }

    /**
     * 登录或刷新session后更新远端开关，并查询是否支持解绑设备
     */
    private fun checkUnbindDeviceSupport(delayInit: Boolean) {
        // Only the refresh path passes true, which also refreshes RemoteSwitch. The RemoteFlag
        // refresh runs for both callers.
        if (delayInit) {
            RemoteSwitch.get().asyncRemote(null)
        }
        RemoteFlag.of(false).asyncRemote(null)
        // The query runs on the io scheduler and writes supportAppUnbindDevice on the main thread.
        // Errors go to handleError, whose body is empty, so the stored value stays as it was.
        BizFactory.create(IAreaSupportAbilityBiz::class.java).isSupportUnbindDevice()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Boolean> { support: Boolean ->
                AppPreferences.supportAppUnbindDevice.write(support)
            }, Consumer<Throwable> { throwable: Throwable -> handleError(throwable) })
    }

    private fun handleError(throwable: Throwable) {}

    //清理saas相关数据
    private fun clearSaasData() {
        // Clears the banner info and turns the banner flag back on for the next user.
        ActivityLifecycle.setBannerInfo(null)
        ActivityLifecycle.setShowBannerFlag(true)
    }

    private fun resetSettingFlags() {
        // Support flags go back to false and the temperature threshold to an empty string. logout
        // calls this after all listeners have been notified.
        AppPreferences.isSupportFlowService.write(false)
        AppPreferences.isSupportTempService.write(false)
        AppPreferences.isSupportArc.write(false)
        AppPreferences.isSupportAttendance.write(false)
        AppPreferences.countryTemperatureThreshold.write("")
    }

}
