package com.hikvision.hikconnect.playui.base.page.layoutmanager

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import com.hikvision.hikconnect.playui.base.page.WindowMode

/**
 * Lays the play windows out in the grid of its window mode. Each window's height follows its
 * width by the window ratio (height / width).
 */
open class WindowModeLayoutManager(context: Context) : GridLayoutManager(context, 1) {

    private var ratio = 9 / 16f

    var windowMode: WindowMode = WindowMode.ONE
        set(value) {
            field = value
            spanCount = value.columns
        }

    open fun setWindowRatio(ratio: Float) {
        this.ratio = ratio
    }

    open fun getWindowRatio(): Float = ratio

    /** Where a window sits in its cell when the ratio leaves room. */
    open fun getWindowGravity(): Int = Gravity.CENTER
}
