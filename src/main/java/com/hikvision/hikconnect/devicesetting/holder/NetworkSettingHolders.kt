package com.hikvision.hikconnect.devicesetting.holder

import android.text.InputType
import android.view.View
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.devicesetting.holder.common.ValueSettingHolder
import com.hikvision.hikconnect.sdk.eventbus.DeviceSettingInfoRefreshEvent
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceOperateApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.DeviceManager
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import unnamed.DeviceRequests
import unnamed.HolderCallback
import unnamed.HolderType

/*
 * The settings rows of the device's network: its state on the cloud, its domain, its local network
 * address and its Wi-Fi.
 */

/** Since when an offline device is off the cloud (its record's offline time). */
@HolderType(SettingType.TYPE_ONLINE_TIME)
class OnlineTimeHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    ValueSettingHolder(view, callback, disposable) {

    override val titleRes = R.string.devicesetting_offline_time

    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = deviceInfoExt != null && !deviceInfoExt.isOnline &&
        !deviceInfoExt.deviceInfo.offlineTime.isNullOrEmpty()

    override fun findViews() {
        row(containerView, titleRes, false)
    }

    override fun value() = device?.deviceInfo?.offlineTime
}

/**
 * An offline device's network check: the cloud is asked for the device again; when it is back on
 * line the settings page shows it so.
 */
@HolderType(SettingType.TYPE_DEVICE_NET_REPAIR)
class DeviceNetRepairHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    ValueSettingHolder(view, callback, disposable) {

    override val titleRes = R.string.devicesetting_net_repair

    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = deviceInfoExt != null && !deviceInfoExt.isShared && !deviceInfoExt.isOnline

    override fun value(): CharSequence = containerView.context.getString(R.string.offline_text)

    override fun onClick(v: View) {
        val device = device ?: return
        var online = false
        send({ online = DeviceManager.getDevice(device.deviceSerial).remote<DeviceInfoExt?>()?.isOnline == true }) {
            if (online) {
                EventBus.getDefault().post(DeviceSettingInfoRefreshEvent())
            } else {
                showToast(R.string.devicesetting_still_offline)
            }
        }
    }
}

/**
 * The device's domain name on the cloud's domain service (for a device that supports it), through
 * which it is reached from outside its network.
 */
@HolderType(SettingType.TYPE_DEVICE_PORT_INFO)
class DevicePortInfoHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    ValueSettingHolder(view, callback, disposable) {

    override val titleRes = R.string.devicesetting_device_domain

    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = deviceInfoExt != null && deviceInfoExt.deviceSupport.supportDdns == 1

    override fun value() = device?.deviceInfo?.deviceDomain

    override fun onClick(v: View) {
        val device = device ?: return
        ask(titleRes, value()?.toString(), InputType.TYPE_CLASS_TEXT) { domain ->
            send({
                val api = RetrofitFactory.createV3().create(DeviceOperateApi::class.java)
                val hiddns = device.hiddnsInfo
                if (device.isShared) {
                    api.setShareDeviceHiddns(device.deviceSerial, domain).execute()
                } else {
                    api.setDeviceHiddns(device.deviceSerial, domain, hiddns?.upnpMappingMode ?: 0,
                        hiddns?.hiddnsCmdPort ?: 0, hiddns?.hiddnsHttpPort ?: 0).execute()
                }
            }) {
                device.deviceInfo.deviceDomain = domain
                device.deviceInfo.save()
            }
        }
    }
}

/**
 * A row of a setting that the device keeps itself (an ISAPI resource): shown once the device
 * answers with it, hidden when it holds none.
 */
abstract class DeviceNetworkHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?,
                                   private val path: String, private val root: String, private val field: String) :
    ValueSettingHolder(view, callback, disposable) {

    private var current: String? = null

    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = deviceInfoExt != null && !deviceInfoExt.isShared &&
        deviceInfoExt.isOnline && deviceInfoExt.deviceSupport.supportIsapi == 1

    override fun updateVisibility() {
        setVisible(current != null)
    }

    override fun bindData() {
        val device = device ?: return
        if (current == null) {
            load({ DeviceRequests.getSetting(device.deviceSerial, path, root)?.get(field)?.asString }) { current = it }
        }
        value(containerView, current)
    }

    /** Sends the new value (and what else the setting needs) to the device. */
    protected fun change(value: String, also: (com.google.gson.JsonObject) -> Unit = {}) {
        val device = device ?: return
        send({
            DeviceRequests.setSetting(device.deviceSerial, path, root) {
                it.addProperty(field, value)
                also(it)
            }
        }) { current = value }
    }

    protected val currentValue get() = current
}

/** The device's address on its local network (its first network interface). */
@HolderType(SettingType.TYPE_ADVANCE_LAN_SETTING)
class AdvanceLanSettingHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    DeviceNetworkHolder(view, callback, disposable, "/ISAPI/System/Network/interfaces/1/ipAddress", "IPAddress", "ipAddress") {

    override val titleRes = R.string.devicesetting_lan_address

    override fun onClick(v: View) {
        ask(titleRes, currentValue, InputType.TYPE_CLASS_TEXT) { address ->
            if (android.util.Patterns.IP_ADDRESS.matcher(address).matches()) {
                change(address)
            } else {
                showToast(R.string.devicesetting_bad_address)
            }
        }
    }
}

/** The Wi-Fi network the device joins (its wireless interface): another network and its password. */
@HolderType(SettingType.TYPE_NET_RECONFIG)
class NetReconfigHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    DeviceNetworkHolder(view, callback, disposable, "/ISAPI/System/Network/interfaces/2/wireless", "Wireless", "ssid") {

    override val titleRes = R.string.devicesetting_wifi

    override fun onClick(v: View) {
        ask(titleRes, currentValue, InputType.TYPE_CLASS_TEXT) { ssid ->
            ask(R.string.devicesetting_wifi_password, null, PASSWORD) { password ->
                change(ssid) { it.addProperty("password", password) }
            }
        }
    }
}
