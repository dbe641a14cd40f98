/*
 * Sets the single live window's ratio to 9/16f (0.5625) and its gravity to top-centre on normal
 * screens; on large screens it uses ratio 0 and centre gravity. setWindowRatio replaces the stored
 * ratio but never the gravity.
 */
package com.hikvision.hikconnect.attendance.liveplay.entrance.page

import android.content.Context
import android.view.Gravity
import com.hikvision.hikconnect.playui.base.page.layoutmanager.WindowModeLayoutManager
import com.hikvision.hikconnect.sdk.constant.Constant

class EntWindowModeLayoutManager(context: Context) : WindowModeLayoutManager(context) {
    private var ratio: Float = if(Constant.isLargeScreen) 0f else 9 / 16f
    private var gravity: Int = Gravity.TOP or Gravity.CENTER_HORIZONTAL
    override fun setWindowRatio(ratio: Float) {
        this.ratio = ratio
    }

    override fun getWindowRatio(): Float {
        return ratio
    }

    override fun getWindowGravity() = if (Constant.isLargeScreen) Gravity.CENTER else gravity
}
