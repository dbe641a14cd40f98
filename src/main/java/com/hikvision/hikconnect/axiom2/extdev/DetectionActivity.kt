/*
 * Forwards to a keypad's find-me test or signal test and closes at once, so it never shows a
 * screen of its own. startActivity packs the keypad id, the signal strength and that choice into
 * the intent.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.TestDevType
import com.hikvision.hikconnect.axiom2.setting.zone.test.FindMeTestActivity
import com.hikvision.hikconnect.axiom2.setting.zone.test.SignalTestActivity

/**
 * The tests of a keypad: its find-me test or its signal strength test, opened in place of this
 * screen.
 */
class DetectionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 when the intent carries no id; it is passed on unchanged.
        val keypadId = intent.getIntExtra(DEV_ID_KEY, -1)
        if (intent.getBooleanExtra(FIND_ME_KEY, false)) {
            FindMeTestActivity.start(this, TestDevType.keypad.name, keypadId)
        } else {
            // The signal strength is -1 both when startActivity got null and when the extra is
            // missing.
            SignalTestActivity.start(this, keypadId, TestDevType.keypad.name, intent.getIntExtra(SIGNAL_KEY, -1))
        }
        // Closed right after the test is started, so this activity does not stay in the back
        // stack.
        finish()
    }

    companion object {
        private const val DEV_ID_KEY = "dev_id_key"
        private const val SIGNAL_KEY = "signal_strength"
        private const val FIND_ME_KEY = "find_me_key"

        @JvmStatic
        fun startActivity(activity: Activity, keypadId: Int, signalStrength: Int?, findMe: Boolean) {
            activity.startActivity(Intent(activity, DetectionActivity::class.java)
                .putExtra(DEV_ID_KEY, keypadId)
                .putExtra(SIGNAL_KEY, signalStrength ?: -1)
                .putExtra(FIND_ME_KEY, findMe))
        }
    }
}
