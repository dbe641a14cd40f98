/*
 * Sends title-bar back taps to onBackPressed, which asks for confirmation before leaving.
 */
package com.hikvision.hikconnect.account.register

import android.view.View

class BackClickListener(val activity: RegisterAccountActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
