/*
 * Reset dialog's confirm button: stores -1 as the platform, then calls updatePushServer(true).
 */
package com.hikvision.hikconnect.test.push

import android.content.DialogInterface
import unnamed.PreferenceKeys
import unnamed.PushTokenHelper

/**
 * @brief 点击确定重置Push平台的响应
 */
internal object ConfirmResetClickListener : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        // Same value ConfirmSwitchClickListener writes when its name lookup fails.
        PreferenceKeys.newPushPlatform.write(-1)
        PushTokenHelper.updatePushServer(true)
    }
}
