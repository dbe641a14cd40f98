/*
 * Empties the nickname field when the clear button is tapped, so the text watcher sees empty text
 * and disables saving.
 */
package com.hikvision.hikconnect.account.manager.nikename

import android.view.View
import com.hikvision.hikconnect.sdk.widget.NoEmojiEdtiText
import com.hikvision.hikconnect.R

internal class ClearClickListener(private val activity: ModifyNikeNameActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.findViewById<NoEmojiEdtiText>(R.id.et_nike_name).setText(null as CharSequence?)
    }
}
