/*
 * Implements the SaaS and site routing services by opening React Native pages: each navigation
 * method builds an Intent for one named entry of the HCOverseaSAAS bundle, attaches extras as
 * plain values or JSON text, and starts it. Pages that need the user's own devices get them from
 * getLocalDeviceSiteList, which filters the device manager's list through isOtherDevice, maps each
 * model to a category string with parseDeviceModel, and serializes the result with
 * formatDeviceList. Account fields are read from UserManager and AccountInfo on every call, so a
 * page receives the values current when the method runs. removeSuccess instead pushes an event
 * into the running React context.
 */
package com.hikvision.hikconnect.reactnative.arouter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.react.bridge.Arguments
import com.hikvision.hikconnect.sdk.arouter.SiteService
import com.hikvision.hikconnect.sdk.arouter.reactnative.SaasReactService
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DevicesEntity
import com.videogo.ezhybridnativesdk.EZReactContextManager
import com.ys.devicemgr.DeviceManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AccountInfo
import unnamed.PreferenceKeys
import unnamed.SaaSConfig
import unnamed.UserManager

/**
 * Registered with ARouter under this path; one class serves both the SaaS and the site service
 * interfaces.
 */
@Route(path = "/reactnative/saas/service")
class SaasReactServiceImpl : SaasReactService, SiteService {

    /**
     * Nothing to prepare: the class keeps no state and reads every value it sends at call time.
     */
    override fun init(context: Context) {
    }

    /** The sites' list is the SaaS list page. */
    override fun openSiteList(context: Context) = toSaasPage(context)

    /**
     * Takes any Context, not only an Activity, because openSiteList passes one through; Android
     * requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity context,
     * which is why the flag is added below.
     */
    fun toSaasPage(activity: Context) {
        val reactIntent = BaseReactIntent.Builder()
                .biz("HCOverseaSAAS")
                .entry("overseaSAASlist")
                .create(activity)

        val countryCode = AccountInfo.getAreaPhoneCode()
        reactIntent.putExtra("deviceList", formatDeviceList(getLocalDeviceSiteList()).toString())
        reactIntent.putExtra("AreaPhoneCode", countryCode)
        // The environment value is the proxy name appended to the fixed prefix customer/proxy/.
        reactIntent.putExtra("saasEnvironment", "customer/proxy/" + SaaSConfig.getProxyName())
        reactIntent.putExtra("isSupportARC", PreferenceKeys.isSupportArc.get())
        // If no user is logged in, getUserInfo yields null and the phone, email and userName
        // extras are all sent as null.
        reactIntent.putExtra("phone", UserManager.getUserInfo()?.phone)
        reactIntent.putExtra("email", UserManager.getUserInfo()?.email)
        reactIntent.putExtra("userName", UserManager.getUserInfo()?.username)
        if (activity !is Activity) reactIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(reactIntent)
    }

    override fun toSaasDeviceManagementPage(activity: Activity) {
        val reactIntent = BaseReactIntent.Builder()
            .biz("HCOverseaSAAS")
            .entry("TrustedDevicesManagement")
            .create(activity)
        // Both trust-management pages get the same fixed testForPage value and then the shared
        // initSaaSData extras.
        reactIntent.putExtra("testForPage", 1)
        initSaaSData(reactIntent)
        activity.startActivity(reactIntent)
    }

    /**
     * Puts the same extras as toSaasPage except saasEnvironment, so pages opened through this
     * helper receive no environment key.
     */
    private fun initSaaSData(reactIntent: Intent) {
        val countryCode = AccountInfo.getAreaPhoneCode()
        reactIntent.putExtra("deviceList", formatDeviceList(getLocalDeviceSiteList()).toString())
        reactIntent.putExtra("AreaPhoneCode", countryCode)
        reactIntent.putExtra("isSupportARC", PreferenceKeys.isSupportArc.get())
        reactIntent.putExtra("phone", UserManager.getUserInfo()?.phone)
        reactIntent.putExtra("email", UserManager.getUserInfo()?.email)
        reactIntent.putExtra("userName", UserManager.getUserInfo()?.username)
    }

    override fun toSaasDeviceToBeManagementPage(activity: Activity) {
        val reactIntent = BaseReactIntent.Builder()
            .biz("HCOverseaSAAS")
            .entry("WaitingTrustDevicesManagement")
            .create(activity)
        reactIntent.putExtra("testForPage", 1)
        initSaaSData(reactIntent)
        activity.startActivity(reactIntent)
    }

    fun toSaasSiteDetail(activity: Activity, siteId: String?) {
        val reactIntent = BaseReactIntent.Builder()
            .biz("HCOverseaSAAS")
            .entry("overseaSiteDetail")
            .create(activity)

        val countryCode = AccountInfo.getAreaPhoneCode()
        reactIntent.putExtra("deviceList", formatDeviceList(getLocalDeviceSiteList()).toString())
        reactIntent.putExtra("AreaPhoneCode", countryCode)
        reactIntent.putExtra("saasEnvironment", "customer/proxy/" + SaaSConfig.getProxyName())
        reactIntent.putExtra("isSupportARC", PreferenceKeys.isSupportArc.get())
        // siteId may be null, in which case the page receives a null siteId extra.
        reactIntent.putExtra("siteId", siteId)
        reactIntent.putExtra("phone", UserManager.getUserInfo()?.phone)
        reactIntent.putExtra("email", UserManager.getUserInfo()?.email)
        reactIntent.putExtra("userName", UserManager.getUserInfo()?.username)
        activity.startActivity(reactIntent)
    }

    /**
     * Serializes the caller's list instead of the local devices, and sends no account fields, only
     * the list, siteId and appkey.
     */
    override fun toManagedDeviceSelectedPage(activity: Activity, appKey: String, siteId: String, deviceList: List<DevicesEntity>) {
        val reactIntent = BaseReactIntent.Builder()
            .biz("HCOverseaSAAS")
            .entry("SelectTrustDeviceList")
            .create(activity)
        reactIntent.putExtra("deviceList", formatDeviceList(deviceList).toString())
        reactIntent.putExtra("siteId", siteId)
        reactIntent.putExtra("appkey", appKey)
        activity.startActivity(reactIntent)
    }

    override fun toHostingDevicePage(activity: Activity, deviceSN: String, deviceModel: DeviceModel?) {
        val reactIntent = BaseReactIntent.Builder()
            .biz("HCOverseaSAAS")
            .entry("DevicePermissionSetting")
            .create(activity)

        // The page receives deviceInfo as JSON text, e.g. a model of NVR gives
        // {"serialNo":deviceSN,"deviceType":"NVR"}; a null model gives deviceType "IPC".
        val deviceInfo = JSONObject()
        deviceInfo.put("serialNo", deviceSN)
        deviceInfo.put("deviceType", parseDeviceModel(deviceModel))
        reactIntent.putExtra("deviceInfo", deviceInfo.toString())

        reactIntent.putExtra("phone", UserManager.getUserInfo()?.phone)
        reactIntent.putExtra("email", UserManager.getUserInfo()?.email)
        reactIntent.putExtra("userName", UserManager.getUserInfo()?.username)

        activity.startActivity(reactIntent)
    }

    override fun removeSuccess() {
        // The event carries an empty map, so only its name tells the React side what happened.
        EZReactContextManager.sendEvent("removeSuccess", Arguments.createMap())
    }

    override fun isOtherDevice(device: DeviceInfoExt): Boolean {
        // True only for a device that is not sharing, not shared, not a HikConvergence device, is
        // online, and is not PYRONIX; an online unshared NVR qualifies, while the same NVR offline
        // does not.
        return !(device.isSharing || device.isShared || device.deviceInfoEx.isHikConvergenceDevice || !device.isOnline) && DeviceModel.PYRONIX != device.deviceModel
    }

    override fun toInstallerPermissionDetail(activity: Activity, deviceSN: String, siteId: String) {
        val reactIntent = BaseReactIntent.Builder()
            .biz("HCOverseaSAAS")
            .entry("installerPermissionDetail")
            .create(activity)
        reactIntent.putExtra("siteId", siteId)
        val deviceInfo = JSONObject()
        deviceInfo.put("serialNo", deviceSN)
        reactIntent.putExtra("deviceInfo", deviceInfo.toString())
        activity.startActivity(reactIntent)
    }

    override fun toDeviceSettingWaitForTrust(
        activity: Activity,
        deviceSN: String,
        siteId: String,
        deviceName: String,
        deviceModel: DeviceModel?
    ) {
        val reactIntent = BaseReactIntent.Builder()
                .biz("HCOverseaSAAS")
                .entry("DeviceSettingForWaitTrust")
                .create(activity)

        val deviceInfo = JSONObject()
        deviceInfo.put("serialNo", deviceSN)
        deviceInfo.put("deviceType", parseDeviceModel(deviceModel))
        deviceInfo.put("deviceName", deviceName)
        reactIntent.putExtra("deviceInfo", deviceInfo.toString())
        reactIntent.putExtra("siteId", siteId)

        activity.startActivity(reactIntent)
    }

    /**
     * Builds one object with serialNo, deviceName and deviceType for each entity, in list order; a
     * JSONException on one entity drops just that entry and the loop continues, and an empty list
     * yields "[]".
     */
    private fun formatDeviceList(deviceList: List<DevicesEntity>): JSONArray {
        val array = JSONArray()
        for (deviceItem in deviceList) {
            try {
                val jsonOject = JSONObject()
                jsonOject.put("serialNo", deviceItem.deviceSerial)
                jsonOject.put("deviceName", deviceItem.deviceName)
                jsonOject.put("deviceType", deviceItem.deviceType)
                array.put(jsonOject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return array
    }

    private fun parseDeviceModel(deviceModel: DeviceModel?): String {
        // Collapses device models into the category strings the pages use: GEN2_DOORBELL becomes
        // "DOORBELL", ALARM_HOST becomes "AXIOM", ENTRANCE_DOOR becomes "DOORDSK", and null or any
        // model not listed falls through to "IPC".
        return when (deviceModel) {
            DeviceModel.DOORBELL, DeviceModel.GEN2_DOORBELL,
            DeviceModel.DB1, DeviceModel.WIRELESS_DOORBELL -> {
                "DOORBELL"
            }
            DeviceModel.DISTRIBUTION_ENTRANCE_DOOR, DeviceModel.PASSWORD_FREE_ENTRANCE_DOOR, DeviceModel.ENTRANCE_DOOR -> {
                "DOORDSK"
            }

            DeviceModel.VIS -> {
                "VIS"
            }
            DeviceModel.W2S -> {
                "W2S"
            }

            DeviceModel.ALARM_HOST, DeviceModel.AXIOM, DeviceModel.AXIOM2, DeviceModel.AXIOM_HYBRID -> {
                "AXIOM"
            }
            DeviceModel.DVR -> {
                "DVR"
            }
            DeviceModel.NVR -> {
                "NVR"
            }
            else -> {
                "IPC"
            }
        }
    }

    /**
     * Collects the devices that pass isOtherDevice into new DevicesEntity objects; onEach is used
     * only for its side effect of filling deviceList, and the chain's own result is discarded.
     */
    private fun getLocalDeviceSiteList(): MutableList<DevicesEntity> {
        val deviceList = mutableListOf<DevicesEntity>()
        DeviceManager.getDevice().filter {
            isOtherDevice(it)
        }.onEach {
            val devicesEntity = DevicesEntity()
            devicesEntity.deviceName = it.deviceInfo.name
            devicesEntity.deviceSerial = it.deviceSerial
            devicesEntity.deviceType = parseDeviceModel(it.deviceModel)
            deviceList.add(devicesEntity)
        }
        return deviceList
    }
}
