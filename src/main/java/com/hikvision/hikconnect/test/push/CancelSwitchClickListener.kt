/*
 * Switch dialog's cancel button: closes the dialog and leaves the stored platform unchanged.
 */
package com.hikvision.hikconnect.test.push

import android.content.DialogInterface

/**
 * @brief 点击取消切换Push平台的响应
 */
internal object CancelSwitchClickListener : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
