package com.hikvision.hikconnect.axiom2.setting.projectmaintain

import android.content.Context
import android.content.Intent
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.devicesetting.deviceupgrade.UpgradeOneDeviceActivity
import unnamed.MvpContract

/**
 * The hub's firmware upgrade (the settings menu's Device upgrade line, lit while the cloud offers
 * the hub a version): the app's upgrade page of a cloud device shows the offered version and
 * orders the upgrade.
 */
class DeviceUpgradePresenter(view: MvpContract.View2?) : BasePresenter(view), DeviceUpgradeContract.Presenter {

    fun openUpgrade(context: Context, deviceId: String?) {
        context.startActivity(Intent(context, UpgradeOneDeviceActivity::class.java)
            .putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceId))
    }
}
