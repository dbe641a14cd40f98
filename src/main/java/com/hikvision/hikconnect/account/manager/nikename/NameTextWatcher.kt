/*
 * Checks the nickname as it is typed and keeps the save button enabled only while the text is 2 to
 * 50 characters long.
 */
package com.hikvision.hikconnect.account.manager.nikename

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.sdk.widget.NoEmojiEdtiText
import com.hikvision.hikconnect.sdk.widget.TitleBar
import com.hikvision.hikconnect.R
import java.util.regex.Pattern

internal class NameTextWatcher constructor(private val activity: ModifyNikeNameActivity) : TextWatcher {
    /**
     * The last text that passed the check, used to replace a rejected edit.
     */
    private var lastText: String = ""

    override fun afterTextChanged(s: Editable) {
        val value: String = s.toString()
        // Names starting with spaces or containing special characters are rolled back to the last accepted text
        if (1 <= value.length && 50 >= value.length && Pattern.compile("^( +|.*[\\\\!.+=()\\[\\]{}$/:*?\"<>|^'%&]+).*\$").matcher(value).matches()) {
            // setText re-enters afterTextChanged with the restored text, which passes this time
            // and is recorded below.
            activity.findViewById<NoEmojiEdtiText>(R.id.et_nike_name).setText(lastText)
            activity.findViewById<NoEmojiEdtiText>(R.id.et_nike_name).setSelection(lastText.length)
            Utils.showToast(activity as Context, R.string.camera_name_contain_illegel_word)
        }
        lastText = activity.findViewById<NoEmojiEdtiText>(R.id.et_nike_name).text.toString()
        activity.findViewById<TitleBar>(R.id.title_bar).findViewById<View>(R.id.title_bar_right_save).isEnabled = lastText.length in 2..50
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

}
