/*
 * Fills in the card-reader hooks of AddDevicePresenter. Add mode is set through the card-reader
 * mode request, the add status is polled from the async card-reader query, and each reply's reader
 * status is the status read.
 */
package com.hikvision.hikconnect.axiom2.add.device

import android.content.Context

import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.extdev.CardReaderSettingActivity
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.AsyncAddModeReq
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.CardReaderInfo
import com.hikvision.hikconnect.axiom2.http.bean.CardReaderModReq

import io.reactivex.Observable

/**
 * 读卡器添加
 */
class AddCardReaderPresenter(view: AddDeviceContract.View2, context: Context, sequence: String, deviceType: String) : AddDevicePresenter<CardReaderInfo>(view, context, sequence, deviceType) {

    override fun requestSetMode(req: AsyncAddModeReq): Observable<BaseResponseStatusResp> {
        return Axiom2HttpUtil.setCardReaderMode(deviceId, CardReaderModReq().apply { cardReaderMode = req })
    }

    override fun fetchAddStatus(): Observable<CardReaderInfo> {
        return Axiom2HttpUtil.getAddCardReaderAsync(deviceId)
    }

    override fun extractStatus(t: CardReaderInfo): String? {
        return t.cardReader?.status
    }

    override fun openSettings() {
        // Before any reply lastResult is null, so the settings screen gets a null id, name and
        // serial.
        val cardReader = lastResult?.cardReader
        CardReaderSettingActivity.start(cardReader?.id, context, deviceType, cardReader?.name, cardReader?.seq)
    }

    override fun openRefactoryDevice() {
        // The !! throws if sequence is null. AddDeviceActivity passes an empty string when the
        // extra is missing.
        RefactoryDeviceActivity.start(context, deviceType, sequence!!, ExtDevType.CardReader.name)
    }
}
