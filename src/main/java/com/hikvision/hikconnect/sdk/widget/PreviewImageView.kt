package com.hikvision.hikconnect.sdk.widget

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/** A picture of the preview gallery, sized to the preview area and fitted into it. */
class PreviewImageView(context: Context, private val previewWidth: Int, private val previewHeight: Int) :
    AppCompatImageView(context) {

    init {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(resolveSize(previewWidth, widthMeasureSpec), resolveSize(previewHeight, heightMeasureSpec))
    }
}
