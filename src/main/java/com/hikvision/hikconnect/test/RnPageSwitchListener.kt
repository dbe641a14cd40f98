/*
 * Switch handler that maps checked to page mode 2 and unchecked to 1, and saves it through the
 * test activity.
 */
package com.hikvision.hikconnect.test

import android.widget.CompoundButton

class RnPageSwitchListener(private val activity: HikTestActivity): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(cb: CompoundButton?, checked: Boolean) {
        activity.saveRnPageMode(if (checked) 2 else 1)
    }
}
