/*
 * Uses the base window-mode layout but locks horizontal scrolling, and leaves vertical scrolling
 * to the base class.
 */
package com.hikvision.hikconnect.thermometry.perview

import android.content.Context
import com.hikvision.hikconnect.playui.base.page.layoutmanager.WindowModeLayoutManager

class ThermometryWindowModeLayoutManager(activity: Context): WindowModeLayoutManager(activity){

    override fun canScrollHorizontally(): Boolean =  false

    override fun canScrollVertically(): Boolean = super.canScrollVertically()
}
