/*
 * Lists the hub's users and zones, and each row opens that entry's settings screen. onCreate first
 * makes sure the hub in AxiomHubDataManager has a serialNumber. It then merges the cloud user list
 * and zone status requests, so each response fills its own list as it arrives. For the user rows
 * it looks up the signed-in user's own entry, so each user screen receives that user's level.
 * addRow, in the companion, builds the plain text rows that AxiomMainNewActivity uses as well.
 */
package com.hikvision.hikconnect.alarmhost.axiom.setting

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.alarmhost.axiom.model.UserManageInfo
import com.hikvision.hikconnect.alarmhost.axiom.setting.account.UserSettingActivity
import com.hikvision.hikconnect.alarmhost.axiom.view.DefendZoneSettingActivity
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusCondInfo
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageListResp
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import io.reactivex.Observable
import unnamed.AxiomHubDataManager
import com.hikvision.hikconnect.R as AppResources

/**
 * The 1st-generation hub's settings, opened from its card in the device list (AlarmHostService.openAxiomSettingWithItem) for the hub in AxiomHubDataManager:
 * its users (tap one for its settings) and its zones (tap one for its settings).
 */
class AxiomSettingActivity : BaseActivity() {

    /**
     * Holds this screen's requests until onDestroy.
     */
    private val presenter = BasePresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_axiom_setting)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.setting)
        titleBar.addBackButton()
        val hub = AxiomHubDataManager.getInstance()
        // The entry shows the hub's device id, read before the serial is filled in below.
        findViewById<TextView>(AppResources.id.tv_hub_entry).text = hub.deviceId
        // a hub of the account's device list is reached by its device serial
        if (hub.serialNumber == null) {
            hub.serialNumber = hub.deviceId
        }
        val users = findViewById<LinearLayout>(AppResources.id.ly_users)
        val zones = findViewById<LinearLayout>(AppResources.id.ly_zones)
        // Both requests use the serial settled above. merge lets them answer in either order, and
        // onNext tells them apart by type.
        val requests = Observable.merge(Axiom2HttpUtil.getCloudUserManageList(hub.serialNumber),
            Axiom2HttpUtil.getExternalDeviceStatus(hub.serialNumber, AlarmHostStatusCondInfo().apply {
                alarmHostStatusCond = AlarmHostStatusCondInfo.AlarmHostStatusCond().apply { zoneStatus = true }
            }))
        presenter.subscribe(requests, object : Axiom2Subscriber<Any>(this, true) {
            override fun onNext(t: Any) {
                if (t is CloudUserManageListResp) {
                    // The signed-in user's name comes through the Axiom2Service route.
                    val me = ARouter.getInstance().navigation(Axiom2Service::class.java).getHCUserInfo()?.userName
                    // The hub user with that name is the one looking at the screen. With no match,
                    // the level passed on is null.
                    val current = t.list?.firstOrNull { it.cloudUserManage?.userName == me }?.cloudUserManage
                    // Each user becomes a row. Its screen gets that user with no enable switch,
                    // plus the looking user's level.
                    t.list?.mapNotNull { it.cloudUserManage }?.forEach { user ->
                        addRow(users, user.userName) {
                            startActivity(Intent(this@AxiomSettingActivity, UserSettingActivity::class.java)
                                .putExtra(UserSettingActivity.EXTRA_USER, UserManageInfo(user.id, user.userName, user.userLevel, false))
                                .putExtra(UserSettingActivity.EXTRA_CURRENT_LEVEL, current?.userLevel))
                        }
                    }
                } else if (t is AlarmHostStatusResp) {
                    // Rows are only added here, once per screen, and nothing is cleared first.
                    t.alarmHostStatus?.zoneList?.mapNotNull { it.Zone }?.forEach { zone ->
                        addRow(zones, zone.name) {
                            startActivity(Intent(this@AxiomSettingActivity, DefendZoneSettingActivity::class.java)
                                .putExtra(DefendZoneSettingActivity.EXTRA_ZONE_ID, zone.id))
                        }
                    }
                }
            }
        })
    }

    companion object {
        /** A tappable row of text, added to the list. */
        @JvmStatic
        fun addRow(parent: ViewGroup, text: String?, onClick: () -> Unit) {
            // The row is a bare TextView that takes the parent's context.
            val row = TextView(parent.context)
            row.text = text
            // setPadding takes pixels, so these values are not scaled by screen density.
            row.setPadding(48, 32, 48, 32)
            // The row runs the caller's lambda on each tap.
            row.setOnClickListener { onClick() }
            parent.addView(row)
        }
    }

    override fun onDestroy() {
        // Releases the presenter's requests before the activity is torn down.
        presenter.onDestroy()
        super.onDestroy()
    }
}
