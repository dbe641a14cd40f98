/*
 * Declares navigation into the site service's React pages, each launched from a given Activity,
 * plus a removal callback and a device check; implementations are found as ARouter providers.
 */
package com.hikvision.hikconnect.sdk.arouter.reactnative

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DevicesEntity

/** The React pages of the site service: managed devices, hosting and installer permissions. */
interface SaasReactService : IProvider {

    fun toSaasDeviceManagementPage(activity: Activity)

    fun toSaasDeviceToBeManagementPage(activity: Activity)

    /**
     * The site is named by appKey and siteId, and the chosen devices go in as DevicesEntity items.
     */
    fun toManagedDeviceSelectedPage(activity: Activity, appKey: String, siteId: String, deviceList: List<DevicesEntity>)

    fun toHostingDevicePage(activity: Activity, deviceSN: String, deviceModel: DeviceModel?)

    fun toInstallerPermissionDetail(activity: Activity, deviceSN: String, siteId: String)

    /**
     * As in toHostingDevicePage, deviceModel may be null, while the serial, site id and device
     * name must be given.
     */
    fun toDeviceSettingWaitForTrust(activity: Activity, deviceSN: String, siteId: String, deviceName: String, deviceModel: DeviceModel?)

    fun removeSuccess()

    fun isOtherDevice(device: DeviceInfoExt): Boolean
}
