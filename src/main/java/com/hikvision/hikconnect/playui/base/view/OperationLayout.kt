package com.hikvision.hikconnect.playui.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row of the playback page's operation buttons, one per component that has one.
 */
class OperationLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
    }
}
