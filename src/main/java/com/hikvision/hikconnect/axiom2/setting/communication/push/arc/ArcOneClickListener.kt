/*
 * Tapping the first ARC row opens ArcPushActivity with index 1, and this throws if the fragment is
 * detached.
 */
package com.hikvision.hikconnect.axiom2.setting.communication.push.arc

import android.view.View

internal class ArcOneClickListener(private val fragment: NewArcPushFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        ArcPushActivity.start(fragment.activity!!, 1)
    }
}
