/*
 * Reset button handler: passes a null type name so showPushTypeDialog shows the reset dialog.
 */
package com.hikvision.hikconnect.test.push

import android.view.View

/**
 * @brief 点击重置按钮的响应
 */
internal class ResetClickListener(private val activity: HikNewPushActivity) : View.OnClickListener {
    override fun onClick(view: View?) = HikNewPushActivity.showPushTypeDialog(activity, null)
}
