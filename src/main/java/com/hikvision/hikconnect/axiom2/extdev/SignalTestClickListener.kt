/*
 * Opens the signal test screen with the reader id and the signal strength from the intent; either
 * is -1 when its extra was absent.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.view.View
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.TestDevType
import com.hikvision.hikconnect.axiom2.setting.zone.test.SignalTestActivity

internal class SignalTestClickListener(private val activity: CardReaderSettingActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        SignalTestActivity.start((activity as BaseActivity), activity.cardReaderId,
                TestDevType.cardReader.name,
                activity.signalStrength)
    }

}
