/*
 * Implements the account router service by building ARouter navigations to account screens, with
 * their extras, transitions and request codes. Several entries open the same area-selection route
 * and differ only in the request code, the optional area id and the flags they pass.
 * openLoginForResult starts AreaSelectionActivity with an explicit Intent instead of a route.
 * openAccountHomeWithTab first writes login mode and account into UserManager's user info from the
 * given string, then opens the login screen the same way openAccountHome does.
 */
package com.hikvision.hikconnect.account.arouter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.account.agreement.AgreementActivity
import com.hikvision.hikconnect.account.area.AreaSelectionActivity
import com.hikvision.hikconnect.account.policy.MigrationActivity
import com.hikvision.hikconnect.sdk.arouter.account.IAccountRouterService
import unnamed.AccountInfo
import com.hikvision.hikconnect.R
import unnamed.UserManager

/**
 * 账号服务的Router类。
 */
@Route(path = "/account/arouter")
class AccountRouterService : IAccountRouterService {
  override fun openRegister(activity: Activity, account: String, phoneAreaCode: String,
      password: String) {
    // The credentials go to the migration screen, and the result comes back to the activity under
    // request code 4102.
    ARouter.getInstance()
        .build("/account/migration")
        .withString(MigrationActivity.EXTRA_ACCOUNT, account)
        .withString(MigrationActivity.EXTRA_PHONE_AREA_CODE, phoneAreaCode)
        .withString(MigrationActivity.EXTRA_PASSWORD, password)
        .navigation(activity, 4102)
  }

  override fun openAccountPage(context: Context, account: String?, phoneAreaCode: String?,
      fromGuest: Boolean, registerFromGuest: Boolean,
      code: Int) {
    // The agreement screen gets areaSelection as its next route, along with the account and guest
    // flags.
    val postcard = ARouter.getInstance()
        .build("/account/agreement")
        .withString(AgreementActivity.NEXT_ROUTER_KEY,
            "/account/areaSelection")
        .withString("com.hikvision.hikconnect.EXTRA_ACCOUNT", account)
        .withString("com.hikvision.hikconnect.EXTRA_PHONE_AREA_CODE", phoneAreaCode)
        .withBoolean("com.hikvision.hikconnect.EXTRA_FLAG", fromGuest)
        .withBoolean("com.hikvision.hikconnectEXTRA_REGISTER_FROM_GUEST", registerFromGuest)
        .withTransition(R.anim.fade_up, R.anim.alpha_fake_fade)
    // -1 means no result is wanted; any other code casts context to Activity, so a non-Activity
    // context then throws ClassCastException.
    if (code != -1) {
      postcard.navigation(context as Activity, code)
    } else {
      postcard.navigation(context)
    }
  }

  override fun openAccountCenter(activity: Activity, countryId: Int?) {
    val postcard = ARouter.getInstance()
        .build("/account/areaSelection")
    if (countryId != null) {
      postcard.withInt(AreaSelectionActivity.EXTRA_AREA_ID, countryId)
    }
    // The request code is also put in the requestCode extra, so the opened screen receives the
    // value 4098 as data.
    postcard.withInt("requestCode", 4098).navigation(activity, 4098)
  }

  override fun openAccountCenterForResult(activity: Activity, countryId: Int?) {
    val postcard = ARouter.getInstance()
        .build("/account/areaSelection")
    if (countryId != null) {
      postcard.withInt(AreaSelectionActivity.EXTRA_AREA_ID, countryId)
    }
    // Same as openAccountCenter except for request code 4104.
    postcard.withInt("requestCode", 4104).navigation(activity, 4104)
  }

  override fun openAccountSettingsForResult(activity: Activity, mustAuth: Boolean,
      countryId: Int?) {
    val postcard = ARouter.getInstance()
        .build("/account/areaSelection")
    if (countryId != null) {
      postcard.withInt(AreaSelectionActivity.EXTRA_AREA_ID, countryId)
    }
    // The flag extra is added only when true, so a false value leaves it absent rather than set to
    // false.
    if (mustAuth) {
      postcard.withBoolean(AreaSelectionActivity.getFlagKey(), mustAuth)
    }
    postcard.withInt("requestCode", 4100).navigation(activity, 4100)
  }

  override fun openLogin(activity: Activity) {
    ARouter.getInstance()
        .build("/account/areaSelection")
        .withBoolean(AreaSelectionActivity.EXTRA_FLAG, true)
        .withInt("requestCode", 4101)
        .navigation(activity, 4101)
  }

  override fun openLoginForResultWithMessage(
    activity: Activity, code: Int, message: String) {
    val data = Bundle()
    // code becomes the find-password type, and message is passed as username to the
    // forget-password screen.
    data.putInt("com.hikvision.hikconnect.EXTRA_FIND_PWD_TYPE", code)
    if (message != null) {
      data.putString("username", message)
    }
    ARouter.getInstance()
        .build("/account/forget/password")
        .withTransition(R.anim.fade_up, R.anim.alpha_fake_fade)
        .with(data)
        .navigation(activity)
  }

  override fun openLoginForResult(activity: Activity, code: Int) {
    // An explicit Intent is used here; the caller's code is the request code for the result, while
    // the requestCode extra is always 4105.
    val intent = Intent(activity, AreaSelectionActivity::class.java).apply {
      putExtra("com.hikvision.hikconnectEXTRA_REGISTER_FROM_GUEST", true)
      putExtra("requestCode", 4105)
      // The area id extra is filled with the value returned by AccountInfo.getAccountType().
      putExtra(AreaSelectionActivity.EXTRA_AREA_ID, (AccountInfo.getAccountType()))
      putExtra(AreaSelectionActivity.EXTRA_NEXT_ROUTER, "/account/register")
    }
    activity.startActivityForResult(intent, code)
  }

  override fun openAccountHomeWithTab(context: Context, mobileWithAreaCode: String) {
    val userInfo = UserManager.instance.userInfo
    if (mobileWithAreaCode != null) {
      // A string containing "@" is stored as login mode 2 with the whole string as the account.
      if (mobileWithAreaCode.contains("@")) {
        userInfo.loginmode = 2
        userInfo.loginaccount = mobileWithAreaCode
      } else {
        // Phone accounts are stored as "<area code>_<number>"
        val dileOrEmail = mobileWithAreaCode.split('_')
        // For example, "44_12345" gives logintc "44", loginaccount "12345" and mode 1. A string
        // with no underscore leaves the user info unchanged, and parts after the second are
        // ignored.
        if (dileOrEmail.size > 1) {
          userInfo.loginmode = 1
          userInfo.logintc = dileOrEmail[0]
          userInfo.loginaccount = dileOrEmail[1]
        }
      }
    }
    this.launchLogin(context)
  }

  override fun openAccountHome(context: Context) {
    this.launchLogin(context)
  }

  override fun openRegisterWithOptions(
    activity: Activity,
    code: String,
    userName: String,
    password: String,
    needClear: Boolean
  ) {
    val data = Bundle()
    if (code != null) {
      data.putString("code", code)
    }
    // Spaces are removed from userName and password before they are passed on; code is put only
    // when present.
    data.putString("userName", userName.replace(" ", ""))
    data.putString("password", password.replace(" ", ""))
    data.putBoolean("com.hikvision.hikconnect.EXTRA_COLSE_SELF", needClear)
    val postcard = ARouter.getInstance()
        .build("/account/login/verify")
        .with(data)
    // Only needClear waits for a result, under request code 4112.
    if (needClear) {
      postcard.navigation(activity, 4112)
    } else {
      postcard.navigation(activity)
    }
  }

  override fun openAccountLogout(context: Context) {
    ARouter.getInstance()
        .build("/account/manager")
        .navigation(context)
  }

  override fun openAccountSettings(activity: Activity, fromGuest: Boolean) {
    ARouter.getInstance()
        .build("/account/login/fingerprint")
        .withBoolean("com.hikvision.hikconnect.EXTRA_FLAG", fromGuest)
        .navigation(activity, 4103)
  }

  private fun launchLogin(context: Context) {
    val postcard = ARouter.getInstance()
        .build("/account/login")
        .withBoolean("com.hikvision.hikconnect.EXTRA_SHOW_QUICK_ADD", true)
        .withBoolean("com.hikvision.hikconnect.EXTRA_AUTO_FILL_PASSWORD", false)
    // FLAG_ACTIVITY_CLEAR_TOP brings an existing login activity in the task to the top and
    // finishes those above it, instead of stacking a second one.
    postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    postcard.navigation(context)
  }

  /**
   * Left empty, so the router does no setup when it is initialised.
   */
  override fun init(context: Context) {

  }
}
