/*
 * Adapts the shared add-mode flow to sirens. The mode request is wrapped as sirenMode, and polls
 * read the Siren status. On success the siren settings screen opens with the new siren's id, name,
 * seq and colour.
 */
package com.hikvision.hikconnect.axiom2.add.device

import android.content.Context

import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.extdev.SirenSettingActivity
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.AsyncAddModeReq
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.ConfigSirenItemInfo
import com.hikvision.hikconnect.axiom2.http.bean.SirenModReq

import io.reactivex.Observable

/**
 * 报警器添加
 */
class AddSirenPresenter(view: AddDeviceContract.View2, context: Context, sequence: String, deviceType: String) : AddDevicePresenter<ConfigSirenItemInfo>(view, context, sequence, deviceType), AddDeviceContract.Presenter {
    /**
     * Each subscription fetches one siren status reply; the base class subscribes again while the
     * status is processing.
     */
    override fun fetchAddStatus(): Observable<ConfigSirenItemInfo> {
        return Axiom2HttpUtil.getAddSirenAsync(deviceId)
    }

    /**
     * A missing Siren node yields null, which the base treats as failure.
     */
    override fun extractStatus(t: ConfigSirenItemInfo): String? {
        return t?.Siren?.status
    }

    /**
     * The base request is nested in the siren body and sent to the panel identified by deviceId.
     */
    override fun requestSetMode(req: AsyncAddModeReq): Observable<BaseResponseStatusResp> {
        val modReq = SirenModReq().apply { sirenMode = req }
        return Axiom2HttpUtil.setSirenMode(deviceId, modReq)
    }

    /**
     * Every siren field is read from lastResult, the reply that reported success.
     */
    override fun openSettings() {
        SirenSettingActivity.start(lastResult?.Siren?.id, context, deviceType, lastResult?.Siren?.name, lastResult?.Siren?.seq, lastResult?.Siren?.sirenColor, 1)
    }

    /**
     * sequence is non-null from the constructor, so the `!!` cannot throw.
     */
    override fun openRefactoryDevice() {
        RefactoryDeviceActivity.start(context, deviceType, sequence!!,
                ExtDevType.Siren.name)
    }
}
