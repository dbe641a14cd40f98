/*
 * Opens the find-me test screen, passing the card reader test type name and the reader id taken
 * from the intent.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.view.View
import com.hikvision.hikconnect.axiom2.constant.TestDevType
import com.hikvision.hikconnect.axiom2.setting.zone.test.FindMeTestActivity

internal class FindMeClickListener(private val activity: CardReaderSettingActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        FindMeTestActivity.start(activity, TestDevType.cardReader.name, activity.cardReaderId)
    }
}
