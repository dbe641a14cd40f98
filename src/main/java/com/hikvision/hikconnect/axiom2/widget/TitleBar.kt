package com.hikvision.hikconnect.axiom2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The hub screens' title bar: the app's title bar, with the back-button calls under the names the
 * hub screens use.
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    com.hikvision.hikconnect.sdk.widget.TitleBar(context, attrs, defStyleAttr) {

    /** A back button that goes back in the host activity. */
    fun setBack() {
        addBackButton()
    }

    fun setBackListener(listener: View.OnClickListener?) {
        addBackButton(listener)
    }

    fun setLeftClickListener(listener: View.OnClickListener?) {
        addBackButton(listener)
    }

    fun setOnLeftClickListener(listener: View.OnClickListener?) {
        addBackButton(listener)
    }
}
