/*
 * Shows one hub user's permissions as check boxes and saves the states of the boxes. onCreate
 * reads the user from the intent and gives the presenter the looking user's level. It then
 * subscribes to the user's permission entry, followed by the hub's permission capability for that
 * user's level; both go to PermissionLoadSubscriber and reach the screen through the View methods
 * here. Save reads the boxes back by position against presenter.permissionInfos.
 */
package com.hikvision.hikconnect.alarmhost.axiom.setting.account

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.google.common.base.Optional
import com.hikvision.hikconnect.alarmhost.axiom.model.UserManageInfo
import com.hikvision.hikconnect.alarmhost.axiom.model.UserPermissionInfo
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.UserInfo
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.constant.UserLevelEnum
import io.reactivex.Observable
import unnamed.AxiomUserApi
import com.hikvision.hikconnect.R as AppResources

/**
 * The settings of one user of the 1st-generation hub in AxiomHubDataManager (EXTRA_USER), as the
 * signed-in user (of level EXTRA_CURRENT_LEVEL) sees them: the user's permissions, which may be
 * changed where the hub allows it and saved, and its areas.
 */
class UserSettingActivity : BaseActivity(), UserSettingContract.View {

    /**
     * Set in onCreate before anything reads it.
     */
    private lateinit var presenter: UserSettingPresenter
    private lateinit var permissionLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_user_setting_axiom)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.user_info)
        titleBar.addBackButton()
        // The screen must be started with EXTRA_USER; without it this cast fails.
        val user = intent.getSerializableExtra(EXTRA_USER) as UserManageInfo
        findViewById<TextView>(AppResources.id.tv_name).text = user.userName
        permissionLayout = findViewById(AppResources.id.ly_permissions)
        presenter = UserSettingPresenter(this, this, user)
        // Only the level of the looking user is known, and a missing extra leaves it null.
        presenter.currentUserInfo = UserInfo().apply { userLevel = intent.getStringExtra(EXTRA_CURRENT_LEVEL) }
        findViewById<View>(AppResources.id.btn_save).setOnClickListener {
            // The boxes are read by index, so this relies on showPermissions having added one box
            // per entry of permissionInfos, in the same order. Permission, name and enable are
            // kept, and only checked is taken from the box.
            presenter.savePermissions(presenter.permissionInfos.mapIndexed { i, info ->
                UserPermissionInfo(info.permission, info.name, (permissionLayout.getChildAt(i) as CheckBox).isChecked, info.enable)
            })
        }
        // the user's permissions first, then what the hub lets a user of its level be granted
        val operator = UserLevelEnum.getUserLevel(user.userLevel) == UserLevelEnum.Operator
        // The user's entry is found by its id. Wrapping it in Optional lets a missing entry pass
        // through, because RxJava 2 streams cannot carry null.
        val permission = Axiom2HttpUtil.getUserPermissionList(presenter.hubSerial)
            .map { resp -> Optional.fromNullable(resp.list?.firstOrNull { it.userID == user.id }) }
        // fromCallable calls the capability API only when concat reaches it.
        val cap = Observable.fromCallable { Optional.of(AxiomUserApi.getPermissionCap(presenter.hubSerial, operator)) }
        // concat subscribes to the capability only after the permission request completes, so the
        // entry comes before the capability.
        presenter.subscribe(Observable.concat(permission, cap), PermissionLoadSubscriber(presenter, this))
    }

    override fun showSubsystemList(subsystems: List<Int>?) {
        // Areas 1 and 3, for example, show as "1, 3", and null clears the text.
        findViewById<TextView>(AppResources.id.tv_subsystems).text = subsystems?.joinToString(", ")
    }

    override fun showPermissions(permissions: List<UserPermissionInfo>) {
        // Old boxes are removed so that a second call replaces the list.
        permissionLayout.removeAllViews()
        for (info in permissions) {
            val box = CheckBox(this)
            box.text = info.name
            box.isChecked = info.checked
            // A permission that may not be changed is shown disabled, but still with its checked
            // state.
            box.isEnabled = info.enable
            permissionLayout.addView(box)
        }
    }

    override fun showOperatorHint() {
        findViewById<View>(AppResources.id.tv_operator_hint).visibility = View.VISIBLE
    }

    override fun showEnableSwitch(enabled: Boolean, show: Boolean) {
        val box = findViewById<CheckBox>(AppResources.id.cb_enable)
        // A hidden box is GONE, yet it still takes the checked state.
        box.visibility = if (show) View.VISIBLE else View.GONE
        box.isChecked = enabled
    }

    override fun onDestroy() {
        // Releases the presenter's requests before the activity is torn down.
        presenter.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Intent keys shared with AxiomSettingActivity, which fills them when it opens this
         * screen.
         */
        const val EXTRA_USER = "user_manage_info"
        const val EXTRA_CURRENT_LEVEL = "current_user_level"
    }
}
