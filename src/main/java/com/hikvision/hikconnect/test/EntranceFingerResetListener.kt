/*
 * Singleton click handler that sets the dskFirstDoorHint preference back to true.
 */
package com.hikvision.hikconnect.test

import android.view.View

import unnamed.PreferenceKeys

object EntranceFingerResetListener: View.OnClickListener{
    override fun onClick(v: View?) {
        PreferenceKeys.dskFirstDoorHint.set(true)
    }
}
