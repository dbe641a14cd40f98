/*
 * Opens password reset for a RESET_DEVICE_PWD message, using only the first device's serial and
 * the message id.
 */
package com.hikvision.hikconnect.convergence.page.detail

import android.view.View

import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.PushStatus

class ResetPwdClickListener(private val activity: SaasMsgDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (SaasMsgDetailActivity.getMessageInfo(activity)!!.pushStatus == PushStatus.RESET_DEVICE_PWD.type) {
            val resetDevices = SaasMsgDetailActivity.getMessageInfo(activity)!!.devices
            // Nothing happens for other statuses, for a null or empty device list, or for a first
            // device whose serial is null or empty. Later devices are never used.
            if (resetDevices != null && resetDevices.isNotEmpty()) {
                val deviceSerial = resetDevices[0].deviceSerial
                if (!deviceSerial.isNullOrEmpty()) {
                    SaasMsgDetailActivity.startResetPwdActivity(activity, resetDevices[0].deviceSerial, SaasMsgDetailActivity.getMessageInfo(activity)!!.id)
                }
            }
        }
    }
}
