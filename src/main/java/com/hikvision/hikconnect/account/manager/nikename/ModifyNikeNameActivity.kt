/*
 * Shows a screen for editing the user's nickname, prefilled from the stored user info and capped
 * at 50 characters. Small listener classes hold a reference to the activity and look its views up
 * by id on each call. Typing goes through NameTextWatcher, which rolls back disallowed text and
 * toggles the save button. Save and the Done key both call submitNikeName, which validates, shows
 * a wait dialog and sends the request. ModifyResultCallback reports the outcome, updates the
 * stored user info and finishes the activity on success.
 */
package com.hikvision.hikconnect.account.manager.nikename

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.common.NetworkManager
import com.hikvision.hikconnect.sdk.pre.http.api.UserApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.widget.NoEmojiEdtiText
import com.hikvision.hikconnect.sdk.widget.TitleBar
import com.hikvision.hikconnect.R
import unnamed.UserManager

class ModifyNikeNameActivity : BaseActivity() {

    companion object {
        /**
         * Shared by the save button and the keyboard Done action. Blank input after trimming, input
         * shorter than 2 characters and offline state stop here; the trimmed text is what gets sent and stored.
         */
        fun submitNikeName(activity: ModifyNikeNameActivity) {
            val nikeName: String = activity.findViewById<NoEmojiEdtiText>(R.id.et_nike_name).text.toString()
            val trim: String = nikeName.trim()
            if (TextUtils.isEmpty(trim)) {
                activity.showToast(R.string.kErrorDeviceNameNull)
                return
            }
            if (nikeName.length < 2) {
                return
            }
            if (!NetworkManager.getInstance().getNetworkInfo().isConnected) {
                activity.showToast(R.string.offline_warn_text)
                return
            }
            // The dialog stays up until ModifyResultCallback dismisses it on success, failure or
            // error.
            activity.showWaitDialog()
            // The request is enqueued, so the result arrives later in the callback rather than
            // here.
            RetrofitFactory.getRetrofit().create(UserApi::class.java).modifyNickName(trim).enqueue(ModifyResultCallback(activity, trim))
        }
    }

    override    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_set_nike_name)
        findViewById<TitleBar>(R.id.title_bar)!!.setTitle(R.string.title_modify_nike_name)
        findViewById<TitleBar>(R.id.title_bar)!!.addBackButton(BackClickListener(this))
        findViewById<TitleBar>(R.id.title_bar)!!
                .addRightButton(R.drawable.title_confirm, SaveClickListener(this))
        findViewById<NoEmojiEdtiText>(R.id.et_nike_name).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
        findViewById<NoEmojiEdtiText>(R.id.et_nike_name).setText(UserManager.getUserInfo()?.nikeName ?: "")
        findViewById<NoEmojiEdtiText>(R.id.et_nike_name)!!.setSelection(findViewById<NoEmojiEdtiText>(R.id.et_nike_name)!!.length())
        // The watcher is attached only after the prefill, so the stored name is never run through
        // its character checks; that is why the save button's starting state is set explicitly
        // below.
        findViewById<NoEmojiEdtiText>(R.id.et_nike_name).addTextChangedListener(NameTextWatcher(this))
        findViewById<NoEmojiEdtiText>(R.id.et_nike_name).setOnEditorActionListener(EditorActionListener(this))
        findViewById<ImageButton>(R.id.name_del).setOnClickListener(ClearClickListener(this))
        // Save starts enabled only for 2 to 50 characters; for example, a 1-character stored name
        // leaves it disabled until more is typed.
        findViewById<TitleBar>(R.id.title_bar).findViewById<View>(R.id.title_bar_right_save).isEnabled = findViewById<NoEmojiEdtiText>(R.id.et_nike_name).length() in 2..50
        findViewById<NoEmojiEdtiText>(R.id.et_nike_name).post(FocusRunnable(this))
    }


}
