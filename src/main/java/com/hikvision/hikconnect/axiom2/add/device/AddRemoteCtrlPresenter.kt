/*
 * Adapts the shared add-mode flow to remote controls. The mode request is wrapped as
 * remoteCtrlMode, polls read the RemoteCtrl status, and success opens the remote-control settings
 * screen with the new device's id, name and seq.
 */
package com.hikvision.hikconnect.axiom2.add.device

import android.content.Context

import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.extdev.RemoteCtrlSettingActivity
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.AsyncAddModeReq
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.ConfigRemoteCtrlInfo
import com.hikvision.hikconnect.axiom2.http.bean.RemoteCtrlModReq

import io.reactivex.Observable

/**
 * 遥控器添加
 */
class AddRemoteCtrlPresenter(view: AddDeviceContract.View2, context: Context, sequence: String, deviceType: String) : AddDevicePresenter<ConfigRemoteCtrlInfo>(view, context, sequence, deviceType) {
    /**
     * The panel is addressed by deviceId, which is inherited from the base class.
     */
    override fun requestSetMode(req: AsyncAddModeReq): Observable<BaseResponseStatusResp> {
        val reqModel = RemoteCtrlModReq().apply { remoteCtrlMode = req }
        return Axiom2HttpUtil.setRemoteCtrlMode(deviceId, reqModel)
    }

    override fun fetchAddStatus(): Observable<ConfigRemoteCtrlInfo> {
        return Axiom2HttpUtil.getRemoteCtrlAddAsync(deviceId)
    }

    /**
     * A missing RemoteCtrl node yields null, so the poll reports failure.
     */
    override fun extractStatus(t: ConfigRemoteCtrlInfo): String? {
        return t?.RemoteCtrl?.status
    }

    /**
     * All device fields come from lastResult, which the success poll set.
     */
    override fun openSettings() {
        RemoteCtrlSettingActivity.start(lastResult?.RemoteCtrl?.id, context, 1, lastResult?.RemoteCtrl?.name, lastResult?.RemoteCtrl?.seq)
    }

    /**
     * sequence is non-null from the constructor, so the `!!` cannot throw.
     */
    override fun openRefactoryDevice() {
        RefactoryDeviceActivity.start(context, deviceType, sequence!!,
                ExtDevType.RemoteControl.name)
    }
}
