/*
 * Shows the quality picker as a frameless side panel, 300dp wide and full height, pinned to the
 * right edge. It inflates the landscape layout and gives each option the landscape text colour
 * selector.
 */
package com.hikvision.hikconnect.playui.base.component.livequality.page

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.R

class QualityLandscapeFragment : QualityFragment() {
    override fun getOptionContainer(): ViewGroup {
       // The !! means this works only after onCreateView; the base class calls it from
       // onViewCreated.
       return view!!.findViewById<LinearLayout>(R.id.option_layout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, R.style.CommonDialog)

        // 300dp
        val w = Utils.dip2px(activity, 300f)
        setWindowParams(w, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.live_quality_landscape_layout, container, false)
    }

    override fun createOptionView(textRes: Int, onClick: (View) -> Unit): TextView {
        val tv = super.createOptionView(textRes, onClick)
        tv.setTextColor(resources.getColorStateList(R.color.quality_landscape_text_selector))
        return tv
    }

    /**
     * This layout has no close button, so the base class sets no close listener.
     */
    override fun getCloseButton(): View? {
        return null
    }
}
