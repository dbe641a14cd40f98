/*
 * Lets React Native JavaScript open site-related native pages and keep local device-to-site links
 * in step, registered as "ConvergedCloudBridge". Navigation methods run only while a current
 * Activity exists and get their page services from ARouter by type. Methods that change site links
 * first update ConvergenceRepository. They then post RefreshChannelListViewEvent and
 * DeviceSettingInfoRefreshEvent, and finish by calling reset on Axiom2ReactService. No method
 * takes a Promise, so JavaScript never receives a result or an error from this module.
 */
package com.hikvision.hikconnect.reactnative.bridge

import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService
import com.hikvision.hikconnect.sdk.arouter.Axiom2ReactService
import com.hikvision.hikconnect.sdk.arouter.ConvergencePageService
import com.hikvision.hikconnect.sdk.arouter.SiteService
import com.hikvision.hikconnect.sdk.eventbus.DeviceSettingInfoRefreshEvent
import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SiteArcInfo
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DeviceSiteInfo
import com.hikvision.hikconnect.sdk.util.JsonUtils
import com.ys.devicemgr.DeviceManager
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import unnamed.ConvergenceRepository
import unnamed.JsonPayload
import unnamed.PreferenceKeys
import unnamed.ServiceUrls

class HcConvergedCloudBizModule(reactContext: ReactApplicationContext):
    ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val TAG = "HcConvergedCloudModule"
    }

    override fun getName(): String {
        return "ConvergedCloudBridge"
    }

    /**
     * 跳关联档案列表
     */
    @ReactMethod
    fun onToLinkageRecordListScreen() {
        // With no Activity in front, the call does nothing and reports nothing back.
        getCurrentActivity()?.let {
            ARouter.getInstance().navigation(SiteService::class.java).openSiteList(it)
        }

    }

    /**
     * 跳权限声明
     */
    @ReactMethod
    fun onToPermissionStatementScreen() {
        getCurrentActivity()?.let {
            // The preference flag picks the page: the arc-permission URL when true, the plain
            // site-permission URL otherwise. Both open with the same title string.
            if (PreferenceKeys.isSupportArc.get()!!) {
                ARouter.getInstance().navigation(ActivityUtilsService::class.java)
                    .openWebPage(it, ServiceUrls.getSiteWithArcPermissionUrl(), R.string.site_permission_statement)
            } else {
                ARouter.getInstance().navigation(ActivityUtilsService::class.java)
                    .openWebPage(it, ServiceUrls.getSitePermissionUrl(), R.string.site_permission_statement)
            }
        }
    }

    /**
     * 跳关联档案详情
     * @param detailJson SiteArcInfo json string
     */
    @ReactMethod
    fun onToArcDetail(detailJson: String, siteId: String) {
        // The catch swallows every exception, so nothing is opened and JavaScript is not told.
        // This covers JSON that fails to parse, a null parse result hitting the `!!` below, and
        // errors thrown during navigation.
        try {
            //数据转换异常或其他异常
            val siteArcInfo = JsonUtils.fromJson(detailJson, SiteArcInfo::class.java)

            getCurrentActivity()?.let {
                ARouter.getInstance().navigation(ActivityUtilsService::class.java)
                    .openSiteArc(it,  siteId, siteArcInfo!!)
            }
        } catch (ignore: java.lang.Exception) {
        }

    }

    /**
     * 跳分享页面
     */
    @ReactMethod
    fun toShareSiteID(siteID: String) {
        getCurrentActivity()?.let {
            // The site ID string is handed to the share page unchanged.
            val convergencePageService = ARouter.getInstance().navigation(ConvergencePageService::class.java)
            convergencePageService.openShareSiteId(it, siteID)
        }
    }

    @ReactMethod
    fun onSelectDevicePermission(detailJson: String) {
        getCurrentActivity()?.let {
            // The raw JSON string is forwarded unparsed inside a JsonPayload to EventBus
            // subscribers. It is posted only while a current Activity exists, even though the
            // Activity is not passed on.
            EventBus.getDefault().post(JsonPayload(detailJson))
        }
    }

    @ReactMethod
    @Throws(JSONException::class)
    fun onDeviceAddSiteSuccess(detailJson: String) {
        // Malformed JSON throws JSONException here, as the @Throws annotation declares.
        val detailObj = JSONObject(detailJson)
        // Both deviceSerial and siteId must be present, or the method returns with nothing saved
        // or posted. trustStatus is not checked, so getInt below throws when it is absent or not
        // numeric.
        if (!(detailObj.has("deviceSerial") && detailObj.has("siteId"))) {
            return
        }

        val deviceSerial = detailObj.getString("deviceSerial")
        val siteId = detailObj.getString("siteId")
        val trustStatus = detailObj.getInt("trustStatus")

        // saveDeviceSites takes a list, so the single link is wrapped. For example,
        // {"deviceSerial":"A1","siteId":"S9","trustStatus":1} becomes one DeviceSiteInfo with
        // those three values.
        val deviceSiteInfos = arrayListOf<DeviceSiteInfo>()
        DeviceSiteInfo().apply {
            this.deviceSerial = deviceSerial
            this.siteId = siteId
            this.trustStatus = trustStatus
        }.also {
            deviceSiteInfos.add(it)
        }

        ConvergenceRepository.saveDeviceSites(deviceSiteInfos).local()

        // The refresh events are posted only after the save call returns, and reset runs last.
        EventBus.getDefault().post(RefreshChannelListViewEvent())
        EventBus.getDefault().post(DeviceSettingInfoRefreshEvent())
        ARouter.getInstance().navigation(Axiom2ReactService::class.java).reset()

    }

    /**
     * 取消可靠守护
     *
     * 1 关联设备表的 trustStatus 修改成 0
     * 2 关闭对应设备的 healthCheckEnable
     * */
    @ReactMethod
    fun cancelTrustReserveSite(siteId: String) {
        // Every stored link is scanned, and links whose siteId matches get trustStatus set to 0 in
        // memory before being saved. With three links, two of them for site S9, two are saved with
        // trustStatus 0 and the third is left alone.
        val list = ConvergenceRepository.getAllDeviceSites().local()
        val hitList = arrayListOf<DeviceSiteInfo>()

        list.forEach {
            if (it.siteId == siteId) {
                it.trustStatus = 0
                hitList.add(it)
            }
        }

        // For each matching link, the first device with the same serial has isHealthCheckEnable
        // cleared. Links with no matching device, or with a null deviceInfoEx, are skipped through
        // the safe calls.
        val devices = DeviceManager.getDevice()

        hitList.forEach {
            val hitDevice: DeviceInfoExt? = devices.firstOrNull { deviceInfoExt ->
                it.deviceSerial == deviceInfoExt.deviceSerial
            }

            hitDevice?.deviceInfoEx?.isHealthCheckEnable = false

        }

        // Only the matching links are written back. If none match, an empty list is saved and the
        // events and reset still happen.
        ConvergenceRepository.saveDeviceSites(hitList).local()
        EventBus.getDefault().post(RefreshChannelListViewEvent())
        EventBus.getDefault().post(DeviceSettingInfoRefreshEvent())
        ARouter.getInstance().navigation(Axiom2ReactService::class.java).reset()
    }

    /**
     * 与 cancelTrustReserveSite 类似，但不修改 trustStatus，改为删除该档案的关联设备
     *
     * */
    @ReactMethod
    fun cancelTrustDestroySite(siteId: String) {
        // Collects the same matching links as cancelTrustReserveSite, but leaves their trustStatus
        // unchanged.
        val list = ConvergenceRepository.getAllDeviceSites().local()
        val hitList = arrayListOf<DeviceSiteInfo>()
        list.forEach {
            if (it.siteId == siteId) {
                hitList.add(it)
            }
        }

        val devices = DeviceManager.getDevice()

        hitList.forEach {
            val hitDevice: DeviceInfoExt? = devices.firstOrNull { deviceInfoExt ->
                it.deviceSerial == deviceInfoExt.deviceSerial
            }

            hitDevice?.deviceInfoEx?.isHealthCheckEnable = false

        }

        // Removal is keyed by siteId, not by the collected list, which here serves only to clear
        // the health-check flags.
        ConvergenceRepository.deleteSiteDevices(siteId).local()
        EventBus.getDefault().post(RefreshChannelListViewEvent())
        EventBus.getDefault().post(DeviceSettingInfoRefreshEvent())
        // Ends with the same event-then-reset order as the other link-changing methods.
        ARouter.getInstance().navigation(Axiom2ReactService::class.java).reset()
    }

}
