package com.hikvision.hikconnect.axiom2.base

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * The base of the hub's dialog fragments: the size its window takes once shown.
 */
open class BaseDialog : DialogFragment() {

    private var width = ViewGroup.LayoutParams.WRAP_CONTENT
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT

    /** The window's width and height (pixels or a LayoutParams constant), applied on start. */
    fun setWindowSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        dialog?.window?.setLayout(width, height)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(width, height)
    }
}
