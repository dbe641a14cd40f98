/*
 * The hub's settings screen. onCreate picks a presenter by protocol version and builds a HostInfo
 * from the account's locally cached device record. It passes HostInfo to the presenter and shows
 * the name and serial at once. Unless from_net_key is set, it then asks the presenter to load the
 * settings. The presenter answers through showSettingItems, showLineStatus, showAlarmHostCap,
 * showDeviceId and showMessage. showSettingItems flattens groups and their children into rows for
 * one RecyclerView, and a tap on a row goes to open, which routes by the row's type. Renaming runs
 * on an IO thread and reports back through DeviceNameConsumer.
 */
package com.hikvision.hikconnect.axiom2.setting

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.setting.communication.push.PushActivity
import com.hikvision.hikconnect.axiom2.setting.eventvideo.EventVideoSettingActivity
import com.hikvision.hikconnect.axiom2.setting.model.SettingTypeEnum
import com.hikvision.hikconnect.axiom2.setting.projectmaintain.DeviceMaintainActivity
import com.hikvision.hikconnect.axiom2.setting.projectmaintain.DeviceUpgradePresenter
import com.hikvision.hikconnect.axiom2.setting.usermanage.user.UserListActivity
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.sdk.arouter.reactnative.SaasReactService
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.DeviceManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.Axiom2DataManager
import unnamed.ConvergenceRepository
import unnamed.HostInfo
import unnamed.NameInputDialog
import unnamed.SettingItem
import unnamed.SettingNode
import com.hikvision.hikconnect.R as AppResources

/**
 * The hub's settings: its name (tap to rename), its settings menu (what the signed-in user may
 * change), its line status, and deleting it from the account. With from_net_key (the hub could
 * not be verified, e.g. offline) only the name and the delete button are offered.
 */
class Axiom2SettingActivity : BaseActivity(), Axiom2SettingContract.View2 {

    /**
     * Assigned in onCreate before any click handler or callback can use it.
     */
    private lateinit var presenter: Axiom2SettingPresenter
    /**
     * A flat list: each group node is followed directly by its children.
     */
    private val rows = ArrayList<SettingNode>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_axiom2_setting_axiom2)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.setting)
        titleBar.addBackButton()
        // Chosen once per screen by the current protocol version.
        presenter = if (Axiom2DataManager.getInstance().isNewVersion()) {
            Axiom2SettingPresenterV2(this, this)
        } else {
            Axiom2SettingPresenter(this, this)
        }
        val deviceId = Axiom2DataManager.getInstance().deviceId
        val device = deviceId?.let { DeviceManager.getDevice(it).local<Any>() as? DeviceInfoExt }
        // what the account knows of the hub: its upgrade, and whether an installer's site takes care of it
        val hostInfo = HostInfo(deviceId, device?.deviceInfo?.name ?: deviceId, device?.isShared == true,
            upgradeAvailable = device?.statusExtInfo?.upgradeAvailable == 1, trustServiceSupported = device != null,
            trustAuthorized = ARouter.getInstance().navigation(Axiom2Service::class.java).getHikProStatus(deviceId))
        presenter.hostInfo = hostInfo
        showHostConfig(hostInfo)

        val list = findViewById<RecyclerView>(AppResources.id.rv_settings)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = SettingAdapter()
        findViewById<View>(AppResources.id.ly_device_name).setOnClickListener { showRenameDialog() }
        findViewById<View>(AppResources.id.btn_delete_device).setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage(AppResources.string.axiom2_delete_device_confirm)
                .setNegativeButton(AppResources.string.hc_public_cancel, null)
                .setPositiveButton(AppResources.string.hc_public_confirm) { _, _ -> presenter.deleteDevice() }
                .show()
        }
        // A missing extra reads as false, so settings load. With it set, no request is made and
        // the menu stays empty.
        if (!intent.getBooleanExtra("from_net_key", false)) {
            showLoading()
            presenter.loadSettings()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    private fun showRenameDialog() {
        // Shared hubs cannot be renamed, and the tap is silently ignored.
        if (presenter.hostInfo?.isShared == true) {
            return
        }
        NameInputDialog(this, object : NameInputDialog.PwdInputCallback {
            override fun onPwdInput(pwd: String?) {
                val name = pwd?.trim()
                // Trimmed first, so a name of only spaces becomes empty and is rejected with a
                // toast before any request.
                if (name.isNullOrEmpty()) {
                    showToast(AppResources.string.kErrorDeviceNameNull)
                    return
                }
                showLoading()
                // The update runs on an IO thread. Success maps to "" and any error to its
                // message, or a generic one, so the stream never errors. DeviceNameConsumer then
                // gets "" or that message on the main thread.
                presenter.subscribe(
                    Observable.fromCallable(UpdateDeviceNameCallable(presenter, name))
                        .map { "" }
                        .onErrorReturn { it.message ?: getString(AppResources.string.hc_public_operational_fail) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(DeviceNameConsumer(presenter, name)),
                    Axiom2SubscriberOf())
            }
        }).setTitle(AppResources.string.axiom2_rename_device)
            .setNegativeText(AppResources.string.hc_public_cancel)
            .setPositiveText(AppResources.string.hc_public_confirm)
            .show(presenter.hostInfo?.name)
    }

    /** The rename's result is handled by DeviceNameConsumer; this only ends the subscription. */
    private class Axiom2SubscriberOf : com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber<String>()

    /**
     * Opens the screen of a menu line; lines whose screen the app has not (card, system, IPC
     * channel, subsystem, mobile network) are shown only.
     */
    private fun open(node: SettingNode) {
        /**
         * Disabled rows do nothing; the adapter also dims them to 0.4 alpha.
         */
        if (!node.enabled) {
            return
        }
        /**
         * Users, push and alarm centre share PushActivity, and maintenance and restart share
         * DeviceMaintainActivity. Upgrade and trust service are handled in place and return. Any
         * other type maps to null and opens nothing.
         */
        val target = when (node.type) {
            SettingTypeEnum.User -> UserListActivity::class.java
            SettingTypeEnum.MsgPush, SettingTypeEnum.ReceiveAlarmCenter -> PushActivity::class.java
            SettingTypeEnum.DeviceMaintain, SettingTypeEnum.DeviceRestart -> DeviceMaintainActivity::class.java
            SettingTypeEnum.VideoParameter -> EventVideoSettingActivity::class.java
            SettingTypeEnum.DeviceUpdate -> return DeviceUpgradePresenter(this).openUpgrade(this, presenter.deviceId)
            SettingTypeEnum.TrustService -> return openTrustService()
            else -> null
        } ?: return
        startActivity(Intent(this, target))
    }

    /**
     * The installer's care of the hub, as the device settings open it: the installer's permissions
     * once authorized, else the page that hands the hub to an installer's site.
     */
    private fun openTrustService() {
        // Without a device id nothing opens.
        val serial = presenter.deviceId ?: return
        val saas = ARouter.getInstance().navigation(SaasReactService::class.java)
        val siteId: String? = ConvergenceRepository.getSiteIdByDevice(serial).local()
        // The permissions page needs both the authorization flag and a locally cached site id.
        // Otherwise the hosting page opens, with the device model, which may be null.
        if (presenter.hostInfo?.trustAuthorized == true && siteId != null) {
            saas.toInstallerPermissionDetail(this, serial, siteId)
        } else {
            saas.toHostingDevicePage(this, serial, (DeviceManager.getDevice(serial).local<Any>() as? DeviceInfoExt)?.deviceModel)
        }
    }

    override fun refreshSettings() {
        presenter.loadSettings()
    }

    override fun showHostConfig(hostInfo: HostInfo) {
        findViewById<TextView>(AppResources.id.tv_device_name).text = hostInfo.name
        findViewById<TextView>(AppResources.id.tv_device_serial).text = hostInfo.deviceId
    }

    override fun showSettingItems(settingNodes: MutableList<SettingNode>) {
        rows.clear()
        settingNodes.forEach {
            rows.add(it)
            // Only SettingItem nodes contribute children, one level deep. Their children are not
            // expanded further.
            if (it is SettingItem) {
                rows.addAll(it.children)
            }
        }
        findViewById<RecyclerView>(AppResources.id.rv_settings).adapter?.notifyDataSetChanged()
    }

    override fun showLineStatus(type: Int) {
        val text = findViewById<TextView>(AppResources.id.tv_line_status)
        text.visibility = View.VISIBLE
        // 1 is online and 4 is checking. Any other value, such as 2, shows offline.
        text.setText(when (type) {
            1 -> AppResources.string.axiom2_line_status_online
            4 -> AppResources.string.axiom2_line_status_checking
            else -> AppResources.string.axiom2_line_status_offline
        })
    }

    override fun showAlarmHostCap(alarmHostCap: HostInfo) {
        showHostConfig(alarmHostCap)
    }

    override fun showDeviceId(deviceName: String) {
        // Keeps hostInfo in step, so the next rename dialog starts from the new name.
        presenter.hostInfo?.name = deviceName
        findViewById<TextView>(AppResources.id.tv_device_name).text = deviceName
    }

    override fun showMessage(message: String) {
        showToast(message)
    }

    private inner class SettingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(AppResources.layout.item_axiom2_setting_axiom2, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val node = rows[position]
            val view = holder.itemView
            val icon = view.findViewById<ImageView>(AppResources.id.iv_setting_icon)
            // A recycled view may still show the previous row's icon, so an icon id of 0 clears
            // it.
            if (node.type.imgResId == 0) {
                icon.setImageDrawable(null)
            } else {
                icon.setImageResource(node.type.imgResId)
            }
            view.findViewById<TextView>(AppResources.id.tv_setting_name).setText(node.type.nameResId)
            view.findViewById<TextView>(AppResources.id.tv_setting_subtitle).text = node.subtitle
            view.alpha = if (node.enabled) 1f else 0.4f
            // Rebound on every bind, so a recycled view opens the node it currently shows.
            view.setOnClickListener { open(node) }
        }

        override fun getItemCount() = rows.size
    }
}
