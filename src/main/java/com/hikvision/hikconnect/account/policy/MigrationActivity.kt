package com.hikvision.hikconnect.account.policy

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.arouter.account.IAccountRouterService
import com.hikvision.hikconnect.sdk.widget.TitleBar

/**
 * 账号迁移: an account that can't sign in here is to be registered anew. The page shows the account
 * and goes on to the registration (terms, area, register) with it filled in; RESULT_OK tells the
 * caller the registration was started.
 */
@Route(path = "/account/migration")
class MigrationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_migration)
        val account = intent.getStringExtra(EXTRA_ACCOUNT)
        val phoneAreaCode = intent.getStringExtra(EXTRA_PHONE_AREA_CODE)
        findViewById<TitleBar>(R.id.title_bar).addBackButton { onBackPressed() }
        findViewById<TextView>(R.id.migration_account_tv).text =
            if (phoneAreaCode.isNullOrEmpty()) account else "+$phoneAreaCode $account"
        findViewById<TextView>(R.id.migration_register_btn).setOnClickListener {
            ARouter.getInstance().navigation(IAccountRouterService::class.java)
                .openAccountPage(this, account, phoneAreaCode, false, false, -1)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        const val EXTRA_ACCOUNT = "com.hikvision.hikconnect.EXTRA_ACCOUNT"
        const val EXTRA_PHONE_AREA_CODE = "com.hikvision.hikconnect.EXTRA_PHONE_AREA_CODE"
        const val EXTRA_PASSWORD = "com.hikvision.hikconnect.EXTRA_PASSWORD"
    }
}
