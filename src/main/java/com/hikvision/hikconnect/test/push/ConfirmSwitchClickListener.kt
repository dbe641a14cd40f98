/*
 * Switch dialog's confirm button: stores the PushType value mapped to the chosen label, then calls
 * updatePushServer(true).
 */
package com.hikvision.hikconnect.test.push

import android.content.DialogInterface
import unnamed.PreferenceKeys
import unnamed.PushTokenHelper

/**
 * @brief 点击确定切换Push平台的响应
 */
internal class ConfirmSwitchClickListener(private val activity: HikNewPushActivity, private val typeName: String?): DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        // A null or unmapped typeName writes -1, matching a reset.
        PreferenceKeys.newPushPlatform.write(HikNewPushActivity.getPushMap(activity)[typeName]?.value ?: -1)
        PushTokenHelper.updatePushServer(true)
    }
}
