package com.hikvision.hikconnect.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.login.selectcountry.LoginAutoSelectCountryActivity
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.widget.UserTransferringDialog
import com.hikvision.hikconnect.main.MainTabActivity
import com.alibaba.android.arouter.launcher.ARouter
import android.content.Intent
import unnamed.AccountInfo
import unnamed.LoadingContract

/**
 * The launcher screen. On the first run no area is chosen yet, so the area pick opens (it comes
 * back here through /main/loading); afterwards the stored login is checked: a valid or renewed
 * login opens the home tabs, anything else the login page. The message of a tapped notification
 * (HcPushClickHandler's NOTIFICATION_* extras) goes on with them, for the home tabs to open.
 */
@Route(path = "/main/loading")
class LoadingActivity : BaseActivity(), LoadingContract.View {

    private lateinit var presenter: LoadingPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading)
        presenter = LoadingPresenter(this)
        if (AccountInfo.getAreaId() <= 0) {
            startActivity(Intent(this, LoginAutoSelectCountryActivity::class.java))
            finish()
            return
        }
        presenter.checkLogin(true)
    }

    override fun onEmptyLoginResult() {
        openLogin()
    }

    override fun onLoginSuccess(hadToken: Boolean) {
        MainTabActivity.open(this, intent)
        finish()
    }

    /**
     * 89978: the account is being moved to its own region; the dialog waits for the move.
     */
    override fun onLoginError(errorCode: Int, hadToken: Boolean) {
        if (errorCode == 89978) {
            UserTransferringDialog.show(this, UserTransferListener(this))
            return
        }
        openLogin()
    }

    fun onUserTransferFailed() {
        openLogin()
    }

    fun onUserTransferFinished() {
        presenter.checkLogin(true)
    }

    private fun openLogin() {
        ARouter.getInstance().build("/account/login").with(intent.extras)
            .withBoolean("com.hikvision.hikconnect.EXTRA_SHOW_QUICK_ADD", true)
            .withBoolean("com.hikvision.hikconnect.EXTRA_AUTO_FILL_PASSWORD", false)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(this)
        finish()
    }
}
