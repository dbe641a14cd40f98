package com.hikvision.hikconnect.alarmhost.axiom.view

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.alarmhost.axiom.main.AxiomMainNewActivity
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.UserCheckResponse
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import unnamed.AxiomHubDataManager
import com.hikvision.hikconnect.R as AppResources

/**
 * Verifies a user of the 1st-generation hub in AxiomHubDataManager before it is armed or disarmed (route
 * /alarmHost/userVerifyActivity, from the defence button of its card): the user's name and password are checked on
 * the hub, then the hub's main screen opens. Login type 1 (an EN hub) checks the account's own user, type 2 the user
 * typed in.
 */
@Route(path = "/alarmHost/userVerifyActivity")
class UserVerifyActivity : BaseActivity() {

    private val presenter = BasePresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_axiom_user_verify)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.axiom_user)
        titleBar.addBackButton()
        val hub = AxiomHubDataManager.getInstance()
        findViewById<TextView>(AppResources.id.tv_hub_entry).text = hub.deviceId
        val userName = findViewById<EditText>(AppResources.id.et_user_name)
        if (intent.getIntExtra("com.hikvision.hikconnectEXTRA_EN_LOGIN_TYPE", 2) == 1) {
            userName.setText(ARouter.getInstance().navigation(Axiom2Service::class.java).getHCUserInfo()?.userName)
            userName.isEnabled = false
        }
        findViewById<TextView>(AppResources.id.btn_verify).setOnClickListener {
            val password = findViewById<EditText>(AppResources.id.et_password).text.toString()
            if (password.isEmpty()) {
                showToast(AppResources.string.password_is_null)
                return@setOnClickListener
            }
            presenter.subscribe(Axiom2HttpUtil.userCheck(hub.serialNumber ?: hub.deviceId, userName.text.toString(), password),
                object : Axiom2Subscriber<UserCheckResponse>(this, true) {
                    override fun onNext(t: UserCheckResponse) {
                        startActivity(Intent(this@UserVerifyActivity, AxiomMainNewActivity::class.java))
                        finish()
                    }
                })
        }
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
