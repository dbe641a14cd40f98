/*
 * Fills in the zone hooks of AddDevicePresenter. Add mode goes out as the zone mode request, the
 * add status is polled from the async zone query, and each reply's Zone status is the status read.
 */
package com.hikvision.hikconnect.axiom2.add.device

import android.content.Context

import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.AsyncAddModeReq
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneAddStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneModReq
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListActivity

import io.reactivex.Observable

/**
 * 探测器(防区)添加
 */
class AddZonePresenter(view: AddDeviceContract.View2, context: Context, sequence: String, deviceType: String) : AddDevicePresenter<ZoneAddStatusResp>(view, context, sequence, deviceType) {

    override fun requestSetMode(req: AsyncAddModeReq): Observable<BaseResponseStatusResp> {
        return Axiom2HttpUtil.setZoneMode(deviceId, ZoneModReq().apply { zoneMode = req })
    }

    override fun fetchAddStatus(): Observable<ZoneAddStatusResp> {
        return Axiom2HttpUtil.getAddZoneAsync(deviceId)
    }

    override fun extractStatus(t: ZoneAddStatusResp): String? {
        // Null when the reply carries no Zone.
        return t.Zone?.status
    }

    override fun openSettings() {
        // no bypass status: back from the zone's settings returns to the refreshed main screen
        val zone = lastResult?.Zone
        // Without a reply the zone id is -1 and the detector type is empty. The model falls back
        // to the device type the screen was opened with.
        DefendZoneSettingListActivity.start(context, zone?.id ?: -1, zone?.detectorType ?: "", null, zone?.model ?: deviceType, -1, null)
    }

    override fun openRefactoryDevice() {
        // The !! throws on a null sequence.
        RefactoryDeviceActivity.start(context, deviceType, sequence!!, ExtDevType.Detector.name)
    }
}
