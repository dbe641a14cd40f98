package unnamed

import android.content.Context
import com.hikvision.hikconnect.sdk.pre.http.api.UserApi
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.user.LoginRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.user.RefreshRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.user.VerifyCodeRespV3
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.BaseDataRequest
import com.ys.ezdatasource.BaseRepository
import com.ys.ezdatasource.DataRequest
import com.ys.ezplayer.PlayerEventCallback

/**
 * The user's session with the cloud, as data requests: sign-in with an account, the automatic
 * sign-in of the app's start, session renewal, logout, and the check of a registration code.
 * Each request runs its cloud step (remote, asyncRemote) through UserSessionDataSource. Each
 * sign-in tells the player whether it succeeded (PlayerEventCallback); UserSessionDataSource's
 * logout tells it of the logout.
 */
object DeviceRemoteManager : BaseRepository() {

    private val dataSource: UserSessionDataSource by lazy { UserSessionDataSource(this) }

    private fun <T> remoteRequest(step: (UserSessionDataSource) -> T): DataRequest<T, YSNetSDKException> =
        object : BaseDataRequest<T, YSNetSDKException>() {
            override fun rawRemote(data: T?): T = step(dataSource)
        }

    /** A sign-in: the player hears of its success (a null result signs nobody in) or failure. */
    private fun <T> signIn(step: (UserSessionDataSource) -> T): DataRequest<T, YSNetSDKException> =
        remoteRequest { source ->
            val result = try {
                step(source)
            } catch (e: YSNetSDKException) {
                PlayerEventCallback.onLoginFailed()
                throw e
            }
            result?.also { PlayerEventCallback.onLoginSuccess() }
            result
        }

    /** The start's sign-in: with the kept session, account or guest account; null when the user must sign in. */
    @JvmStatic
    fun getLoginResult(): DataRequest<LoginRespV3?, YSNetSDKException> = autoLogin()

    /** The same automatic sign-in, for the screens that sign in again after a change of the account. */
    @JvmStatic
    fun getInstance(): DataRequest<LoginRespV3?, YSNetSDKException> = autoLogin()

    @JvmStatic
    fun autoLogin(): DataRequest<LoginRespV3?, YSNetSDKException> = signIn { it.autoLogin() }

    /**
     * @param areaCode the telephone code of a phone account, null for other accounts
     * @param tokenType the push token's kind sent along, or null
     */
    @JvmStatic
    fun login(areaCode: String?, account: String?, password: String?, tokenType: String?): DataRequest<LoginRespV3, YSNetSDKException> =
        signIn { source ->
            source.login(areaCode, account, password, tokenType).also { LoginTaskRunner.get().run(LocalInfo.getInstance().context) }
        }

    /** The sign-in with a verification code sent for it (a code of kind LOGIN). */
    @JvmStatic
    fun login(areaCode: String?, account: String?, password: String?, smsCode: String, codeKind: String): DataRequest<LoginRespV3, YSNetSDKException> =
        signIn { source ->
            source.loginReportingErrors(areaCode, account, password, null, smsCode, codeKind, false)
                .also { LoginTaskRunner.get().run(LocalInfo.getInstance().context) }
        }

    @JvmStatic
    fun refreshSession(): DataRequest<RefreshRespV3?, YSNetSDKException> = remoteRequest { it.refreshSession() }

    /** Logs out on the cloud and on this phone. */
    @JvmStatic
    fun logout(context: Context): DataRequest<Any?, YSNetSDKException> = remoteRequest {
        it.logout(context.applicationContext ?: context, true)
        null
    }

    /**
     * Checks the code sent for a registration: to the phone areaCode + phone, or with a null phone
     * to the mail address in the second argument.
     *
     * @param smsToken the token of the code request; null takes the one UserManager kept
     */
    @JvmStatic
    fun verifyRegisterCode(phone: String?, areaCodeOrEmail: String?, code: String?, smsToken: String?): DataRequest<BaseRespV3, YSNetSDKException> =
        remoteRequest {
            val account = if (phone != null) areaCodeOrEmail.orEmpty() + phone else areaCodeOrEmail
            RetrofitFactory.createV3().create(UserApi::class.java)
                .validatePhoneCodeV3(code, smsToken ?: UserManager.getSmsToken(), account,
                    VerifyCodeRespV3.VercodeTypeEnum.USER_REGISTRATION.name)
                .execute()
        }
}
