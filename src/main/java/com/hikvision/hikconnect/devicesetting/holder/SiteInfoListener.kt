/*
 * Stores whether the site list fetched from HikConvergenceHolder.isAvailable is non-empty, then
 * posts DeviceSettingInfoRefreshEvent so settings can be re-evaluated with the cached answer.
 */
package com.hikvision.hikconnect.devicesetting.holder

import com.hikvision.hikconnect.sdk.data.PageList
import com.hikvision.hikconnect.sdk.eventbus.DeviceSettingInfoRefreshEvent
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SiteInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import org.greenrobot.eventbus.EventBus
import unnamed.PreferenceKeys

internal class SiteInfoListener : AsyncListener<PageList<SiteInfo>, YSNetSDKException>() {
    override fun onResult(result: PageList<SiteInfo>?, from: From?) {
        val sites = result as PageList<*>?
        val hasSites = sites != null && sites.result.size != 0
        PreferenceKeys.hasCouldFixData.set(hasSites)
        EventBus.getDefault().post(DeviceSettingInfoRefreshEvent())
    }
}
