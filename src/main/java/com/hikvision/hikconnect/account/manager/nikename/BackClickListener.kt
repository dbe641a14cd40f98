/*
 * Closes the nickname screen by forwarding a back-button click to the activity's own back
 * handling.
 */
package com.hikvision.hikconnect.account.manager.nikename

import android.view.View

internal class BackClickListener(private val activity: ModifyNikeNameActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
