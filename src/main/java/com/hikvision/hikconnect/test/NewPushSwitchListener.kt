/*
 * Singleton switch handler that asks PushTokenHelper to update the push server, then stores the
 * checked state as the useNewPushSdk preference.
 */
package com.hikvision.hikconnect.test

import android.widget.CompoundButton

import unnamed.PreferenceKeys
import unnamed.PushTokenHelper

object NewPushSwitchListener : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        // The argument is true whether the switch was turned on or off.
        PushTokenHelper.updatePushServer(true)
        PreferenceKeys.useNewPushSdk.set(checked)
    }
}
