/*
 * Gives the nickname field focus; the activity posts it so it runs after onCreate has finished.
 */
package com.hikvision.hikconnect.account.manager.nikename

import com.hikvision.hikconnect.sdk.widget.NoEmojiEdtiText
import com.hikvision.hikconnect.R

internal class FocusRunnable constructor(private val activity: ModifyNikeNameActivity) : Runnable {
    override fun run() {
        activity.findViewById<NoEmojiEdtiText>(R.id.et_nike_name).requestFocus()
    }
}
