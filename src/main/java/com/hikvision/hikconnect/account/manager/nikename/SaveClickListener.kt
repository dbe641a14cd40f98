/*
 * Submits the nickname when the title bar's confirm button is tapped, using the same validation as
 * the Done key.
 */
package com.hikvision.hikconnect.account.manager.nikename

import android.view.View

internal class SaveClickListener constructor(private val activity: ModifyNikeNameActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        ModifyNikeNameActivity.Companion.submitNikeName(this.activity)
    }

}
