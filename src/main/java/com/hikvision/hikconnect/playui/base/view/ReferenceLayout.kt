/*
 * A view group that fills its parent but sizes and places each child to a rect set from outside,
 * so overlays line up with the video rather than with the whole window. setReferenceRect stores
 * the rect and asks for a new layout; with an empty rect the children fill the layout from its
 * top-left.
 */
package com.hikvision.hikconnect.playui.base.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children over a reference rect (the video's area in the parent) instead of its own
 * bounds; it fills its parent.
 */
class ReferenceLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ViewGroup(context, attrs) {

    private var referenceId = View.NO_ID
    private val referenceRect = Rect()

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun setReferenceId(id: Int) {
        referenceId = id
    }

    fun getReferenceId(): Int = referenceId

    fun setReferenceRect(rect: Rect) {
        // A rect equal to the stored one causes no layout pass.
        if (referenceRect != rect) {
            referenceRect.set(rect)
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Children are measured exactly to the rect, e.g. a rect from 100,50 to 500,275 gives each
        // child 400 by 225.
        val childWidth = if (referenceRect.isEmpty) width else referenceRect.width()
        val childHeight = if (referenceRect.isEmpty) height else referenceRect.height()
        for (i in 0 until childCount) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY))
        }
        // The layout itself keeps the full size it was offered.
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children go at the rect's top-left, taken in this layout's coordinates.
        val left = if (referenceRect.isEmpty) 0 else referenceRect.left
        val top = if (referenceRect.isEmpty) 0 else referenceRect.top
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }
}
