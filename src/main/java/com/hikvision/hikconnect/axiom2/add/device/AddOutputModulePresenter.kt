/*
 * Adapts the shared add-mode flow to output modules. The mode request is wrapped in an
 * output-module body, polls read the module status, and success opens the generic extension-device
 * settings list for the new module.
 */
package com.hikvision.hikconnect.axiom2.add.device

import android.content.Context

import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.extdev.extset.ExtDevSettingListActivity
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.AsyncAddModeReq
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.ConfigOutputModuleInfo
import com.hikvision.hikconnect.axiom2.http.bean.OutputModuleModReq

import io.reactivex.Observable

/**
* @Description: 输出模块添加
*/
class AddOutputModulePresenter(view: AddDeviceContract.View2, context: Context, sequence: String, deviceType: String) : AddDevicePresenter<ConfigOutputModuleInfo>(view, context, sequence, deviceType) {
    /**
     * The base request is stored as outputModulesMode and sent to the panel identified by
     * deviceId.
     */
    override fun requestSetMode(req: AsyncAddModeReq): Observable<BaseResponseStatusResp> {
        val modReq = OutputModuleModReq()
        modReq.outputModulesMode = req
        return Axiom2HttpUtil.setOutputModuleMode(deviceId, modReq)
    }

    override fun fetchAddStatus(): Observable<ConfigOutputModuleInfo> {
        return Axiom2HttpUtil.getAddOutputModuleAsync(deviceId)
    }

    /**
     * Reads status from the OutputModule node; if that node is missing the result is null, which
     * the base treats as failure.
     */
    override fun extractStatus(t: ConfigOutputModuleInfo): String? {
        return t?.OutputModule?.status
    }

    /**
     * Uses the id, model and name from the last successful reply and passes null for the remaining
     * field.
     */
    override fun openSettings() {
        ExtDevSettingListActivity.start(lastResult?.OutputModule?.id,context,lastResult?.OutputModule?.model,lastResult?.OutputModule?.name,null, 1)
    }

    /**
     * sequence comes from a non-null constructor parameter, so the `!!` holds.
     */
    override fun openRefactoryDevice() {
        RefactoryDeviceActivity.start(context, deviceType,
                sequence!!, ExtDevType.OutputModule.name)
    }
}
