/*
 * Declares, as an ARouter IProvider, the account navigation calls that code can resolve and
 * invoke. They open login, registration, account center, settings, home and logout screens.
 * Several variants take an Activity and a request code so the caller can receive a result.
 */
package com.hikvision.hikconnect.sdk.arouter.account

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

interface IAccountRouterService : IProvider {
    fun openLogin(activity: Activity)
    fun openLoginForResult(activity: Activity, requestCode: Int)
    fun openLoginForResultWithMessage(activity: Activity, requestCode: Int, message: String)
    fun openAccountCenter(activity: Activity, requestCode: Int? = null)
    fun openAccountCenterForResult(activity: Activity, requestCode: Int?)
    fun openRegister(activity: Activity, phone: String, password: String, captcha: String)
    fun openRegisterWithOptions(activity: Activity, phone: String, password: String, captcha: String, isThirdPartyLogin: Boolean)
    fun openAccountSettings(activity: Activity, fromModule: Boolean)
    fun openAccountSettingsForResult(activity: Activity, fromModule: Boolean, requestCode: Int?)
    fun openAccountHome(context: Context)
    fun openAccountHomeWithTab(context: Context, tab: String)
    /**
     * Every argument after context has a default, so callers pass only the tab, action or flags
     * they need. retCode falls back to -1 when omitted.
     */
    fun openAccountPage(context: Context, tab: String? = null, action: String? = null, showLogin: Boolean = false, showRegister: Boolean = false, retCode: Int = -1)
    fun openAccountLogout(context: Context)

    companion object
}
