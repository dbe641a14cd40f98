package com.hikvision.hikconnect.sdk.widget

import android.content.Context
import android.util.AttributeSet

/** A text button whose text shrinks to fit, as AutoTextSizeView. */
class AutoCheckTextSizeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AutoTextSizeView(context, attrs) {

    init {
        isClickable = true
    }
}
