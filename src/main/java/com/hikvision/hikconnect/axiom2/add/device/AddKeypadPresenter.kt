/*
 * Adapts the shared add-mode flow to keypads. The enter or exit request goes out in a keypad mode
 * body, and each poll returns keypad info. On success the keypad settings screen opens with fields
 * from the last reply.
 */
package com.hikvision.hikconnect.axiom2.add.device

import android.content.Context

import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.extdev.KeyPadSettingActivity
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.AsyncAddModeReq
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.KeypadInfo
import com.hikvision.hikconnect.axiom2.http.bean.KeypadModReq

import io.reactivex.Observable

/**
 * description :键盘的添加实现
 **/
class AddKeypadPresenter(view: AddDeviceContract.View2, context: Context, sequence: String, deviceType: String) : AddDevicePresenter<KeypadInfo>(view, context, sequence, deviceType) {

    /**
     * The base request is nested as keypadMode, and the target panel is chosen by deviceId.
     */
    override fun requestSetMode(req: AsyncAddModeReq): Observable<BaseResponseStatusResp> {
        val keypadModReq = KeypadModReq().apply { keypadMode = req }
        return Axiom2HttpUtil.setKeypadMode(deviceId, keypadModReq)
    }

    override fun fetchAddStatus(): Observable<KeypadInfo> {
        return Axiom2HttpUtil.getAddKeypadAsync(deviceId)
    }

    /**
     * Keypads report progress in asynStatus; a missing keypad gives null, which the base treats as
     * failure.
     */
    override fun extractStatus(t: KeypadInfo): String? {
        return t?.keypad?.asynStatus
    }

    /**
     * Id, name and seq come from lastResult, the reply that reported success.
     */
    override fun openSettings() {
        KeyPadSettingActivity.start(lastResult?.keypad?.id, context, deviceType, lastResult?.keypad?.name, lastResult?.keypad?.seq, 2)
    }

    /**
     * The constructor requires a non-null sequence, so the `!!` cannot throw here.
     */
    override fun openRefactoryDevice() {
        RefactoryDeviceActivity.start(context, deviceType, sequence!!, ExtDevType.KeyPad.name)
    }
}
