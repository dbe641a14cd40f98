package com.hikvision.hikconnect.axiom2.util

import android.content.Context
import android.util.TypedValue

/**
 * Screen measures of the hub screens.
 */
object Utils {

    /** dp as pixels. */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** The text size of the user list's permission tags (12sp), in pixels. */
    @JvmStatic
    fun tagTextSize(context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics).toInt()

    /** The screen's width in pixels. */
    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
