package com.hikvision.hikconnect.entrance.arouter

import com.hikvision.hikconnect.entrance.main.EntranceDoorOperateDialog
import com.hikvision.hikconnect.sdk.arouter.EntranceGuardService

/** Hands the door dialog's result on to the caller of the entrance-guard service. */
class DoorOperateCallbackAdapter(
    private val callback: EntranceGuardService.DoorOperateCallback
) : EntranceDoorOperateDialog.DoorOperateListener {

    override fun onDoorOperate(success: Boolean) {
        callback.doorOperateCallback(success)
    }
}
