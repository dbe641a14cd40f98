/*
 * Loads the device from the local store by its serial, closing with a failure toast when it is
 * missing. showSettings asks SettingItemDeterminer for the device's item types and builds a holder
 * for each from the registry's layout and class. Holders reach the page and the device through the
 * HolderCallback methods at the end. refresh reloads the device and rebuilds every row, on a
 * refresh event or a rename result; other activity results go to the holders. Holders share one
 * disposable set, which is cleared only when the page is destroyed.
 */
package com.hikvision.hikconnect.devicesetting.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.holder.common.AbstractSettingHolder
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.eventbus.DeviceSettingInfoRefreshEvent
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.widget.TitleBar
import com.ys.devicemgr.DeviceManager
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.HolderCallback
import unnamed.SettingItemDeterminer

/**
 * The settings of one device (its serial under "key_device_id"): one row for each setting the
 * device has, in SettingItemDeterminer's order. The rows are shown again when the device's data
 * changes (a rename, a refresh event).
 */
@Route(path = "/devicesetting/device/setting")
open class DeviceSettingActivity : BaseActivity(), HolderCallback {

    private var deviceInfo: DeviceInfoExt? = null
    /**
     * Given to every holder. A rebuild keeps it, so only onDestroy disposes what the holders
     * added.
     */
    private val disposables = CompositeDisposable()
    private val holders = ArrayList<AbstractSettingHolder>()
    private lateinit var container: LinearLayout

    /** The device's serial as the opener passes it. */
    protected open fun deviceSerial(): String? = intent.getStringExtra("key_device_id")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_setting)
        container = findViewById(R.id.setting_container)
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setTitle(R.string.devicesetting_title)
        titleBar.addBackButton(View.OnClickListener { onBackPressed() })
        deviceInfo = deviceSerial()?.let { DeviceManager.getDevice(it).local<DeviceInfoExt>() }
        if (deviceInfo == null) {
            showToast(R.string.hc_public_operational_fail)
            finish()
            return
        }
        EventBus.getDefault().register(this)
        showSettings()
    }

    /** A failure of a row's request: its text, then the error code. */
    fun showToast(resId: Int, errorCode: Int) = showToast("${getString(resId)} ($errorCode)")

    /** Makes a row for each setting the device has. */
    private fun showSettings() {
        val device = deviceInfo ?: return
        // The previous holders are detached and their views removed first, so a rebuild never
        // shows a row twice.
        holders.forEach { it.onDetach() }
        holders.clear()
        container.removeAllViews()
        val types = SettingItemDeterminer.determineItems(device, this, SettingItemDeterminer.holderClasses)
        val registry = SettingItemDeterminer.getItemRegistry()
        for (type in types) {
            // A type with no registry entry gets no row.
            val (layoutId, holderClass) = registry[type] ?: continue
            val view = layoutInflater.inflate(layoutId, container, false)
            // Each holder class needs a constructor taking exactly (View, HolderCallback,
            // CompositeDisposable); without one, getDeclaredConstructor throws and the page fails.
            val holder = holderClass.getDeclaredConstructor(View::class.java, HolderCallback::class.java,
                CompositeDisposable::class.java).newInstance(view, this, disposables)
            // Views are set up and found before the row is added, and bound only after it is in
            // the container.
            holder.initViews()
            holder.findViews()
            container.addView(view)
            holder.bind()
            holders.add(holder)
        }
    }

    /** Reads the device again and shows its rows again. */
    fun refresh() {
        // If the store no longer has the device, the old data and rows stay as they were.
        deviceInfo = deviceInfo?.let { DeviceManager.getDevice(it.deviceSerial).local<DeviceInfoExt>() } ?: return
        showSettings()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceSettingInfoRefreshEvent) {
        refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1006: the device's name was edited
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            refresh()
        } else {
            // Every other result goes to every holder.
            holders.forEach { it.onActivityResult(requestCode, resultCode, data) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        holders.forEach { it.onDetach() }
        disposables.dispose()
    }

    override fun getActivity(): BaseActivity = this

    /**
     * Null only before onCreate has found the device.
     */
    override fun getDeviceInfoExt(): DeviceInfoExt? = deviceInfo
}
