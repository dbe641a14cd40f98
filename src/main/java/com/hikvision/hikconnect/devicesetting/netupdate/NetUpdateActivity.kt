package com.hikvision.hikconnect.devicesetting.netupdate

import android.os.Bundle
import android.view.View
import com.elvoro.iVMS.entity.LocalDevice
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ChannelManager
import unnamed.DeviceUpgradeManager
import unnamed.RestartResultEvent
import unnamed.UpgradeTask

/**
 * The firmware upgrade of a device of the local network (its id under EXTRA_DEVICE_ID), over the
 * network: the upgrade manager checks the device for a newer package, and the upgrade row downloads
 * it and hands it to the device, which reboots with it. The page follows the task's states. While it
 * shows, pushed alarms are not brought up (the device is being reconnected).
 */
class NetUpdateActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_net_update

    private var device: LocalDevice? = null
    private var state = DeviceUpgradeManager.STATE_IDLE
    private lateinit var stateRow: View
    private lateinit var upgradeRow: View

    override fun deviceText(): String? = device?.name

    override fun onCreate(savedInstanceState: Bundle?) {
        device = intent.getStringExtra(EXTRA_DEVICE_ID)?.let { ChannelManager.getInstance().getLocalDevice(it) }
        super.onCreate(savedInstanceState)
        val device = device ?: return finish()
        stateRow = addRow(R.string.devicesetting_upgrade_state, null)
        upgradeRow = addRow(R.string.devicesetting_upgrade) {
            // a package on the phone (fetched by the manager itself, or refused by the device) goes to the device;
            // else it is fetched first
            if (state == DeviceUpgradeManager.STATE_UPGRADE_FAIL || state == DeviceUpgradeManager.STATE_DOWNLOAD_SUCCESS)
                DeviceUpgradeManager.getInstance().startUpgrade(device)
            else DeviceUpgradeManager.getInstance().startDownload(device, false)
        }
        EventBus.getDefault().register(this)
        show(DeviceUpgradeManager.getInstance().getTask(device.deviceSerial, true))
        // the manager checks a device of the local network that is logged in
        request({ device.login() }) { loginId ->
            if (loginId < 0) {
                showToast(R.string.hc_public_kNetDvrErrorNetworkConnectFail)
            } else {
                DeviceUpgradeManager.getInstance().checkUpdate(device)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
            device?.let { Thread { it.logout() }.start() }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RestartResultEvent) {
        if (event.deviceSerial == device?.deviceSerial) {
            show(event.updateInfo)
        }
    }

    private fun show(task: UpgradeTask?) {
        state = task?.state ?: DeviceUpgradeManager.STATE_IDLE
        // the package that the manager fetched after its check, or that waits for Wi-Fi (2903), is offered as found
        val offered = state == DeviceUpgradeManager.STATE_DOWNLOAD_SUCCESS
                || (state == DeviceUpgradeManager.STATE_DOWNLOADING && task?.errorCode == 2903)
        setValue(stateRow, getString(if (offered) R.string.devicesetting_upgrade_available else when (state) {
            DeviceUpgradeManager.STATE_CHECKING, DeviceUpgradeManager.STATE_INDEXING -> R.string.devicesetting_upgrade_checking
            DeviceUpgradeManager.STATE_UPDATE_AVAILABLE, DeviceUpgradeManager.STATE_NEW_VERSION -> R.string.devicesetting_upgrade_available
            DeviceUpgradeManager.STATE_DOWNLOADING -> R.string.devicesetting_upgrade_downloading
            DeviceUpgradeManager.STATE_UPGRADING, DeviceUpgradeManager.STATE_UPGRADE_SUCCESS -> R.string.devicesetting_upgrade_upgrading
            DeviceUpgradeManager.STATE_UPGRADE_WAIT_REBOOT -> R.string.devicesetting_upgrade_rebooting
            DeviceUpgradeManager.STATE_UPGRADE_REBOOTED -> R.string.devicesetting_upgrade_done
            DeviceUpgradeManager.STATE_CHECK_FAIL -> if (task?.errorCode == DeviceUpgradeManager.UPGRADE_ERROR_NO_UPDATE)
                R.string.devicesetting_upgrade_latest else R.string.devicesetting_upgrade_failed
            DeviceUpgradeManager.STATE_IDLE -> R.string.devicesetting_upgrade_checking
            else -> R.string.devicesetting_upgrade_failed
        }))
        // the package can be fetched (again) and handed to the device
        upgradeRow.visibility = if (offered || state == DeviceUpgradeManager.STATE_UPDATE_AVAILABLE || state == DeviceUpgradeManager.STATE_DOWNLOAD_FAIL
            || state == DeviceUpgradeManager.STATE_UPGRADE_FAIL) View.VISIBLE else View.GONE
    }
}
