/*
 * Drives a View2 through the registration steps: requesting a verification code, verifying it,
 * creating the account, or formalizing the current guest account into a logged-in one. Apart from
 * formalizeRegister, each step first shows the waiting dialog. Some calls go through asyncRemote
 * listeners. Others are RxJava chains run on the io scheduler, observed on the main thread and
 * passed to BasePresenter.subscribe. Every error path dismisses the dialog and reports an error
 * code, and any error that is not a YSNetSDKException maps to SERVER_ERROR. formalize also
 * rewrites cached user info, preferences and event-bus state before it reports login success.
 */
package com.hikvision.hikconnect.account.register.base

import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.eventbus.UpdateMyTabEvent
import com.hikvision.hikconnect.sdk.login.LoginModeEvent
import com.hikvision.hikconnect.sdk.pre.biz.BizFactory
import com.hikvision.hikconnect.sdk.pre.biz.guest.IGuestBiz
import com.hikvision.hikconnect.sdk.pre.biz.user.IRegisterBiz
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.user.GetVercodeResp
import com.hikvision.hikconnect.sdk.pre.http.bean.user.RequestCodeMtRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.user.VerifyCodeRespV3
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import unnamed.PrivacyPolicyContract

class RegisterPresenter(internal val view: PrivacyPolicyContract.View2) : BasePresenter(view), PrivacyPolicyContract.Presenter {

    private val registerBiz: IRegisterBiz = BizFactory.create(IRegisterBiz::class.java)
    /**
     * Fetched once when the presenter is built. formalize uses it to refresh the stored login and
     * account info.
     */
    private var localInfo : unnamed.LocalInfo = unnamed.LocalInfo.getInstance()

    private val guestBiz: IGuestBiz = BizFactory.create(IGuestBiz::class.java)

    /**
     * Phone registrations go through guestBiz.getCheckcode and email registrations through
     * VercodeApi. Both end in onVercodeReceived or onVercodeError.
     */
    override fun requestVercode(account: String, isPhoneRegister: Boolean) {
        if (isPhoneRegister) {
            checkVercode(account)
        } else {
            sendVercode(account)
        }
    }

    private fun sendVercode(account: String) {
        view.showWaitingDialog()
        // Requests a code of the USER_REGISTRATION type, passing the enum constant's name.
        unnamed.VercodeApi.requestRegisterCode("", account, VerifyCodeRespV3.VercodeTypeEnum.USER_REGISTRATION.name)
                .asyncRemote(object : AsyncListener<RequestCodeMtRespV3, YSNetSDKException>() {

                    override fun onResult(result: RequestCodeMtRespV3?, from: From?) {
                        val resp = result
                        val userManager = unnamed.UserManager
                        // A null response or a null token stores an empty string rather than null.
                        userManager.setSmsToken(resp?.smsToken ?: "")
                        view.dismissWaitingDialog()
                        // The response is copied into a GetVercodeResp, so both the phone and
                        // email paths hand the view the same type. Only the contact type and
                        // fuzzyContact are carried over, and contact is assigned just before the
                        // non-null assertions.
                        val res = GetVercodeResp()
                        res.contact = GetVercodeResp.Contact()
                        res.contact!!.type = resp?.contact?.type
                        res.contact!!.fuzzyContact = resp?.contact?.fuzzyContact
                        view.onVercodeReceived(res)
                    }

                    override fun onError(e: YSNetSDKException) {
                        view.dismissWaitingDialog()
                        view.onVercodeError(e.errorCode)
                    }
                })
    }

    /**
     * Phone beans send account and areaCode; email beans send null and email. No waiting dialog is
     * shown here, but both callbacks dismiss it.
     */
    override fun formalizeRegister(bean: RegisterBean) {
        var observable = if (bean.isPhoneRegister()) {
            unnamed.DeviceRemoteManager.verifyRegisterCode(bean.account, bean.areaCode, bean.verifyCode, null)
        } else {
            unnamed.DeviceRemoteManager.verifyRegisterCode(null, bean.email, bean.verifyCode, null)
        }

        observable.asyncRemote(object : AsyncListener<BaseRespV3, YSNetSDKException>() {
            override fun onError(e: YSNetSDKException) {
                view.dismissWaitingDialog()
                view.onFormalizeError(e.errorCode)
            }

            override fun onResult(result: BaseRespV3?, from: From?) {
                view.dismissWaitingDialog()
                view.onFormalizeSuccess()
            }

        })
    }

    override fun register(registerType: Int, account: String?, pwd: String?, code: String?,
            timezone: String?, isRegister: Boolean, isFromHik: Boolean) {
        // With isFromHik, the guest account is formalized, and registerType and isRegister go
        // unused. Otherwise a new user is registered.
        if (isFromHik) {
            formalize(account, pwd, code, timezone )
        } else {
            registerUser(registerType, account, pwd, code, timezone, isRegister)
        }
    }

    private fun registerUser(registerType: Int, account: String?, pwd: String?,
            code: String?, timezone: String?, isRegister: Boolean) {
        // When registerType is 2, the pwd argument fills the mail slot and phone stays null. Any
        // other type puts it in the phone slot instead, so exactly one of the two is non-null.
        val mail = if (2 == registerType) pwd else null
        val phone =  if (2 == registerType) null else pwd
        view.showWaitingDialog()

        val registerRespV3Observable = registerBiz.registerUserV3(code, mail, account, phone,
            timezone, null, null,
            null, unnamed.AccountInfo.getAreaId().toString(), registerType

        )
        val consumer = RegisterResultConsumer(isRegister, registerType, pwd, account)
        // doOnNext sits upstream of observeOn, so the consumer runs on the io thread before onNext
        // reaches the main thread. The session caching and the report therefore happen before
        // onRegisterSuccess.
        val observable = registerRespV3Observable.doOnNext(consumer).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        subscribe(observable, object : DefaultObserver<Any>() {
            override fun onError(e: Throwable) {
                view.dismissWaitingDialog()
                view.onRegisterError((e as? YSNetSDKException)?.errorCode ?: YSNetSDKException.SERVER_ERROR)
            }

            override fun onNext(t: Any) {
                view.onRegisterSuccess()
            }

            override fun onComplete() {
            }
        })
    }

    private fun checkVercode(phone: String) {
        view.showWaitingDialog()
        subscribe(guestBiz.getCheckcode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
                object : DefaultObserver<Any?>() {
                    override fun onNext(t: Any?) {
                        // The emitted value must be a GetVercodeResp; the cast has no fallback.
                        val resp = t as GetVercodeResp
                        view.dismissWaitingDialog()
                        view.onVercodeReceived(resp)
                    }

                    override fun onError(e: Throwable) {
                        view.dismissWaitingDialog()
                        view.onVercodeError((e as? YSNetSDKException)?.errorCode ?: YSNetSDKException.SERVER_ERROR)
                    }

                    override fun onComplete() {

                    }
                })
    }

    private fun formalize(phone: String?, email: String?, verCode: String?, timezone : String?) {
        // With no phone, email is used alone. Otherwise the two are concatenated: phone "86" and
        // email "5551234" give "865551234".
        val loginAccount = if (phone == null) email else phone + email

        view.showWaitingDialog()
        subscribe(guestBiz.formalize(loginAccount, timezone, verCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
                object : DefaultObserver<Any?>() {
                    override fun onError(e: Throwable) {
                        view.dismissWaitingDialog()
                        view.onRegisterError((e as? YSNetSDKException)?.errorCode ?: YSNetSDKException.SERVER_ERROR)
                    }

                    override fun onNext(t: Any?) {
                        view.dismissWaitingDialog()

                        // If getUserInfo returns null, each update is skipped, yet setUserInfo
                        // below still receives null.
                        val userInfo = unnamed.UserManager.getUserInfo()
                        userInfo?.let{
                            it.loginaccount = email
                        }
                        userInfo?.let {
                            it.logintc = phone
                        }
                        if (phone != null) {
                            //手机注册
                            userInfo?.let {
                                it.loginmode = 1
                            }

                            userInfo?.phone = email
                        } else {
                            //邮箱注册
                            userInfo?.let {
                                it.loginmode = 2
                            }
                            userInfo?.email = email
                        }

                        //将正式账号信息保存至UserInfo
                        unnamed.UserManager.setUserInfo(userInfo)

                        //更新本地登录信息
                        localInfo.updateLoginInfo()
                        localInfo.updateAccountInfo()

                        //清除历史登录信息
                        unnamed.AccountInfo.setHistoryAccount("")

                        //通知设备更新界面
                        EventBus.getDefault().post(UpdateMyTabEvent())
                        //通知用户模式切换
                        EventBus.getDefault().post(LoginModeEvent())

                        //保存登录模式
                        unnamed.PreferenceKeys.loginMode.set(1)
                        // Both preferences are set to 1 on either branch, while userInfo.loginmode
                        // above is 2 for email.
                        unnamed.PreferenceKeys.lastLoginMode.set(1)

                        // The view is told only after user info, local info, history, events and
                        // preferences have all been updated.
                        view.onLoginSuccess()
                    }

                    override fun onComplete() {

                    }

                })
    }
}
