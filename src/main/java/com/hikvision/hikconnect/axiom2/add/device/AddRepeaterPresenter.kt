/*
 * Adapts the shared add-mode flow to wireless repeaters. The mode request is wrapped as
 * repeatersMode, polls read the Repeater status, and success opens the repeater settings screen
 * for the new id.
 */
package com.hikvision.hikconnect.axiom2.add.device

import android.content.Context

import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.extdev.RepeaterSettingActivity
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.AsyncAddModeReq
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.ConfigRepeaterInfo
import com.hikvision.hikconnect.axiom2.http.bean.RepeaterModReq

import io.reactivex.Observable

/**
 * 无线中继器添加
 */
class AddRepeaterPresenter(view: AddDeviceContract.View2, context: Context, sequence: String, deviceType: String) : AddDevicePresenter<ConfigRepeaterInfo>(view, context, sequence, deviceType) {
    /**
     * The base request is nested in the repeater body and sent for deviceId.
     */
    override fun requestSetMode(req: AsyncAddModeReq): Observable<BaseResponseStatusResp> {
        val modReq = RepeaterModReq().apply { repeatersMode = req }
        return Axiom2HttpUtil.setRepeaterMode(deviceId, modReq)
    }

    override fun fetchAddStatus(): Observable<ConfigRepeaterInfo> {
        return Axiom2HttpUtil.getAddRepeaterAsync(deviceId)
    }

    /**
     * A missing Repeater node gives null, which matches neither success nor processing and so
     * counts as failure.
     */
    override fun extractStatus(t: ConfigRepeaterInfo): String? {
        return t?.Repeater?.status
    }

    /**
     * deviceType comes from a non-null constructor parameter, so the `!!` holds; only the id is
     * read from lastResult.
     */
    override fun openSettings() {
        RepeaterSettingActivity.start(lastResult?.Repeater?.id, context, deviceType!!, 1)
    }

    /**
     * sequence is likewise non-null from the constructor.
     */
    override fun openRefactoryDevice() {
        RefactoryDeviceActivity.start(context, deviceType, sequence!!,
                ExtDevType.Repeater.name)
    }
}
