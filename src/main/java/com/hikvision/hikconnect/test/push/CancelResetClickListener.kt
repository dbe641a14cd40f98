/*
 * Reset dialog's cancel button: closes the dialog without touching any stored setting.
 */
package com.hikvision.hikconnect.test.push

import android.content.DialogInterface

/**
 * @brief 点击取消重置Push平台的响应
 */
internal object CancelResetClickListener : DialogInterface.OnClickListener{

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
