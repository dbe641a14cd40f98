/*
 * Shows the quality picker as a full-width bottom dialog sized to its content. It inflates the
 * portrait layout, tints each option with the portrait colour selector, and exposes the layout's
 * close button so the base class can dismiss on tap.
 */
package com.hikvision.hikconnect.playui.base.component.livequality.page

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.R

/**
 * 清晰度页面
 */
class QualityPortraitFragment: QualityFragment() {
    override fun getOptionContainer(): ViewGroup {
       // The !! means this works only after onCreateView; the base class calls it from
       // onViewCreated.
       return view!!.findViewById<LinearLayout>(R.id.option_layout)
    }

    override fun getCloseButton(): View? {
        // The safe call returns null before the view exists. The base class asks only in
        // onViewCreated, when the layout's ImageButton can be found.
        return view?.findViewById<ImageButton>(R.id.close_button)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog)
        setWindowParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View? {
        return layoutInflater.inflate(R.layout.live_quality_portrait_layout, container, false)
    }

    override fun createOptionView(textRes: Int, onClick: (View) -> Unit): TextView {
        val tv = super.createOptionView(textRes, onClick)
        tv.setTextColor(resources.getColorStateList(R.color.quality_text_selector))
        return tv
    }
}
