/*
 * Sends an unlock request for the card reader module. It builds an UnlockModuleReq with operType
 * "unlock" and one item carrying the module lock id and the card reader module type. It then shows
 * loading and subscribes the request with the presenter's unlock callback. Without a presenter
 * nothing happens.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.content.DialogInterface
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.UnlockModuleReq
import com.hikvision.hikconnect.axiom2.http.bean.constant.LockModuleTypeEnum

internal class UnlockConfirmListener(private val parent: UnlockClickListener) : DialogInterface.OnClickListener {

    override fun onClick(p0: DialogInterface?, p1: Int) {
        val presenter = parent.activity.presenter
        if (presenter != null) {
            // 解锁
            val unlockReq = UnlockModuleReq()
            unlockReq.operType = "unlock"
            val listItem = UnlockModuleReq.ModuleInfoItem()
            listItem.moduleInfo = UnlockModuleReq.ModuleInfo()
            // The id comes from the presenter's mModuleLock, not from the activity's moduleLock
            // field.
            listItem.moduleInfo!!.id = presenter.mModuleLock?.id
            listItem.moduleInfo!!.type = LockModuleTypeEnum.cardReader.name
            unlockReq.list = arrayListOf()
            unlockReq.list!!.add(listItem)
            presenter.mView.showLoading()
            presenter.subscribe(Axiom2HttpUtil.unlockModule(presenter.mDeviceId, unlockReq),
                    CardReaderSettingPresenterUnlockCallback(presenter, presenter.mView))
        }
    }
}
