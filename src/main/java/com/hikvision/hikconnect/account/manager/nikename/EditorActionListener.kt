/*
 * Lets the keyboard's Done key submit the nickname through the same path as the save button. It
 * consumes that action and leaves every other action unconsumed.
 */
package com.hikvision.hikconnect.account.manager.nikename

import android.view.KeyEvent
import android.widget.TextView

internal class EditorActionListener constructor(private val activity: ModifyNikeNameActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            ModifyNikeNameActivity.Companion.submitNikeName(this.activity)
            return true
        } else {
            return false
        }
    }
}
