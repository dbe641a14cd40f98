/*
 * Checks the signed-in cloud account against an Axiom alarm host before settings open. startVerify
 * looks the account up on the device by user name, derives the device password from the two
 * returned salts and stores nonce, user name and password in the shared Axiom2DataManager
 * singleton; checkUser then confirms that login and caches level, remote permissions and
 * credentials per device serial. The fields salt, salt2, verifyType and userManageResp carry state
 * from the lookup into checkUser, so checkUser expects a lookup to have run first. Failures lead
 * to first-login setup, a toast or the settings screen, and most paths end with finishVerify.
 */
package com.hikvision.hikconnect.alarmhost.axiom2.main

import android.os.SystemClock
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.alarmhost.axiom2.http.BaseAxiomException
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.constant.ErrorHandler
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageListResp
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageResp
import com.hikvision.hikconnect.axiom2.http.bean.GetUsersByTypeReq
import com.hikvision.hikconnect.axiom2.http.bean.UserCheckResponse
import com.hikvision.hikconnect.sdk.arouter.AlarmHostService
import com.hikvision.hikconnect.sdk.pre.model.user.UserInfo
import com.hikvision.hikconnect.sdk.util.EncryptUtils
import unnamed.Axiom2DataManager
import unnamed.BaseView
import unnamed.LoginCredentials
import com.hikvision.hikconnect.R as ResourceIds
import unnamed.UserManager

class VerifyPresenterV2 : VerifyPresenter {
    /**
     * First device user record from the lookup; checkUser reads it for the fallback user level and
     * for the wrong-password path.
     */
    private var userManageResp: CloudUserManageResp? = null

    constructor(verifyPresenterView: VerifyContract.View, deviceSerialNo: String) : super(verifyPresenterView, deviceSerialNo) {
        // Cloud mode is switched on in the data manager before any request is made.
        Axiom2DataManager.getInstance().setCloudEnabled(true)
    }

    /**
     * With showRetry true the device lookup runs; with false verification is skipped and the
     * Axiom2 settings screen opens straight away.
     */
    override fun startVerify(type: Int, showRetry: Boolean) {
        this.verifyType = type

        if (showRetry) {
            verifyPresenterView.showLoading()
            // The non-null assertion means a signed-in account is required here.
            val userInfo: UserInfo = UserManager.instance.getUserInfo()!!
            // Builds a request in "userName" mode so the device returns only users matching the
            // account's user name.
            val req = GetUsersByTypeReq()
            req.setGetUserInfoByType(GetUsersByTypeReq.GetUserInfoByType())
            req.getGetUserInfoByType()?.setMode("userName")
            req.getGetUserInfoByType()?.setUserNameMode(GetUsersByTypeReq.UserNameMode())
            req.getGetUserInfoByType()?.getUserNameMode()?.setUserName(userInfo.getUsername())
            val getUsers = Axiom2HttpUtil.getUsersByType(deviceSerialNo, req)
            addSubscription(
                getUsers,
                object : Axiom2Subscriber<CloudUserManageListResp>(verifyPresenterView as BaseView.PresenterView) {
                    override fun onNext(resp: CloudUserManageListResp) {
                        val nonce: String? = resp.nonce
                        // The stored nonce is replaced only when the response carries a non-empty
                        // one, so an earlier nonce survives an empty value.
                        if (!nonce.isNullOrEmpty()) {
                            Axiom2DataManager.getInstance().setNonce(resp.nonce)
                        }
                        if (!resp.list.isNullOrEmpty()) {
                            // Only the first matching user is used, even if the device returns
                            // several.
                            userManageResp = resp.list!!.get(0)
                            salt = userManageResp?.cloudUserManage?.salt
                            salt2 = userManageResp?.cloudUserManage?.salt2

                            // The stored password is derived from the account's user name, both
                            // device salts and its plain password, not the raw password itself.
                            Axiom2DataManager.getInstance()
                                .setPassword(
                                    EncryptUtils.encryptPassword(
                                        userInfo.getUsername(),
                                        salt,
                                        salt2,
                                        userInfo.getPassword()
                                    )
                                )
                            Axiom2DataManager.getInstance().setUsername(userInfo.getUsername())
                            // The device user's nickname differs from the account's nickname
                            if (UserManager.instance.getUserInfo()?.getNikeName() != null) {
                                var deviceNickName: String? = userManageResp?.cloudUserManage?.userNickName
                                if (deviceNickName != UserManager.instance.getUserInfo()?.getNikeName()) {
                                    setFirstUserLogin(verifyType!!, userManageResp!!, true)
                                    return
                                }
                            }
                            checkUser()
                        } else {
                            // No matching user on the device
                            if (Axiom2DataManager.getInstance().isOperator()) {
                                onUserNotFound("Operator")
                            } else {
                                onUserNotFound("Administrator")
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // After the subscriber's default error handling the verify screen closes.
                        super.onError(e)
                        verifyPresenterView.finishVerify()
                    }
                })
        } else {
            val alarmHostService: AlarmHostService = ARouter.getInstance().navigation(AlarmHostService::class.java)
            alarmHostService.openAxiom2Setting(verifyPresenterView.getContext())
            verifyPresenterView.finishVerify()
        }
    }

    /**
     * Manually entered credentials overwrite the stored ones; this password is stored as given,
     * without encryptPassword.
     */
    override fun setCredentials(userName: String, password: String) {
        Axiom2DataManager.getInstance().setUsername(userName)
        Axiom2DataManager.getInstance().setPassword(password)
        checkUser()
    }

    private fun checkUser() {
        val userCheckResponseObservable = Axiom2HttpUtil.userCheck(deviceSerialNo)
        addSubscription(
            userCheckResponseObservable,
            object : Axiom2Subscriber<UserCheckResponse>(verifyPresenterView as BaseView.PresenterView) {
                override fun onNext(response: UserCheckResponse) {
                    // The level from the check response wins; the lookup record's level is used
                    // only when the response has none.
                    Axiom2DataManager.getInstance().setUserLevel(response.userLevel ?: userManageResp?.cloudUserManage?.userLevel)
                    val remotePermission = response.RemotePermission?.convert()
                    if (remotePermission != null) {
                        Axiom2DataManager.getInstance().saveRemotePermission(deviceSerialNo, remotePermission)
                    }
                    val credentials =
                        LoginCredentials(Axiom2DataManager.getInstance().getNonce(), salt!!, salt2!!, SystemClock.elapsedRealtime())
                    Axiom2DataManager.getInstance().saveCredentials(deviceSerialNo, credentials)
                    onVerifySuccess(verifyType!!)
                    verifyPresenterView.finishVerify()
                }

                override fun onError(e: Throwable) {
                    if (e is BaseAxiomException) {
                        // Arming forbidden hides the loading view and shows a notice but leaves
                        // the screen open.
                        if (e.errorCode == ErrorHandler.ERROR_CODE.ARMING_FORBIDDEN.errorCode) {
                            verifyPresenterView.hideLoading()
                            verifyPresenterView.showArmingForbidden()
                            return
                        } else if (e.errorCode == ErrorHandler.ERROR_CODE.PASSWORD_ERROR.errorCode) {
                            // A wrong password hands the lookup record to first-login setup; the
                            // screen is not closed here.
                            setFirstUserLogin(verifyType!!, userManageResp!!)
                        } else if (e.errorCode == ErrorHandler.ERROR_CODE.USER_LIMIT.errorCode) {
                            // User limit: for verifyType 2 the toast is followed by opening
                            // settings with the flag false before closing; any other type only
                            // shows the toast and closes.
                            if (verifyType != null && verifyType == 2) {
                                verifyPresenterView.showToast(
                                    ErrorHandler.fromErrorCode(e.errorCode)?.resId
                                        ?: ResourceIds.string.hc_public_operational_fail
                                )
                                val alarmHostService: AlarmHostService =
                                    ARouter.getInstance().navigation(AlarmHostService::class.java)
                                alarmHostService.openAxiom2Setting(verifyPresenterView.getContext(), false)
                                verifyPresenterView.finishVerify()
                            } else {
                                verifyPresenterView.showToast(
                                    ErrorHandler.fromErrorCode(e.errorCode)?.resId
                                        ?: ResourceIds.string.hc_public_operational_fail
                                )
                                verifyPresenterView.finishVerify()
                            }
                        } else {
                            // Any other device error code shows its mapped message, or a generic
                            // failure text when the code is unknown.
                            verifyPresenterView.showToast(
                                ErrorHandler.fromErrorCode(e.errorCode)?.resId
                                    ?: ResourceIds.string.hc_public_operational_fail
                            )
                            verifyPresenterView.finishVerify()
                        }
                    } else {
                        // Errors that are not BaseAxiomException go to the routed Axiom2Service
                        // ISAPI handler.
                        val axiom2Service: Axiom2Service = ARouter.getInstance().navigation(Axiom2Service::class.java)
                        axiom2Service.handleISAPIError(e, verifyPresenterView as BaseView.PresenterView, true)
                        verifyPresenterView.finishVerify()
                    }
                }
            })

    }

    override fun retryVerify(type: Int) {
        // Retrying repeats only the user check with the credentials already stored; the type
        // argument is ignored and verifyType keeps its earlier value.
        checkUser()
    }
}
