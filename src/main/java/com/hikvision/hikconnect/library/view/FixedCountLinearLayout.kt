/*
 * Stretches a LinearLayout so that about countPerScreen visible children fill the parent's content
 * size, with the extra room spread as equal gaps. onMeasure sums the visible children's sizes and
 * margins, derives itemSpacing and lengthens the measured size by the gaps. onLayout then shifts
 * each visible child by its index times itemSpacing, so it depends on the spacing from the latest
 * measure.
 */
package com.hikvision.hikconnect.library.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import kotlin.math.ceil
import com.hikvision.hikconnect.R

/**
 *@description: 固定线性布局
 */
open class FixedCountLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // 每屏显示的条目数
    private var countPerScreen = 0f

    // 子item之间间隔
    private var itemSpacing = 0f

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.FixedCountLinearLayout
        )
        // 0, the default, turns the stretching off in onMeasure.
        countPerScreen = typedArray.getFloat(R.styleable.FixedCountLinearLayout_countPerScreen, 0f)
        typedArray.recycle()
    }

    /**
     * Below API 17 the plain left and right padding stands in for start and end.
     */
    override fun getPaddingStart(): Int {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) super.getPaddingStart() else paddingLeft
    }

    override fun getPaddingEnd(): Int {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) super.getPaddingEnd() else paddingRight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (countPerScreen > 0.0f && parent != null) {
            val parent = parent as ViewGroup
            val parentSize: Int
            parentSize = if (orientation == VERTICAL) {
                // 根据父布局
                parent.measuredHeight - parent.paddingTop - parent.paddingBottom
            } else {
                parent.measuredWidth - parent.paddingLeft - parent.paddingRight
            }
            var totalChildSize = 0
            var visibleChildCount = 0
            var i = 0
            val childCount = childCount
            while (i < childCount) {
                val child = getChildAt(i)
                if (child.visibility != GONE) {
                    if (orientation == VERTICAL) {
                        totalChildSize += child.measuredHeight + (child.layoutParams as MarginLayoutParams).topMargin + (child.layoutParams as MarginLayoutParams).bottomMargin
                    } else {
                        totalChildSize += child.measuredWidth + (child.layoutParams as MarginLayoutParams).leftMargin + (child.layoutParams as MarginLayoutParams).rightMargin
                    }
                    ++visibleChildCount
                }
                ++i
            }
            // Example: four visible 100px children give totalChildSize 400, and countPerScreen 2.5
            // yields averageItemSize 400 * 2.5 / 4 = 250.
            val averageItemSize = (totalChildSize * countPerScreen / visibleChildCount).toInt()
            // Continuing: parentSize 600 with no padding gives (600 - 250) / (ceil(2.5) - 1) =
            // 175; a countPerScreen of 1 or less means no gaps.
            itemSpacing = if (countPerScreen > 1f) (parentSize - (if (orientation == VERTICAL) paddingTop else paddingStart) - averageItemSize).toFloat() / (ceil(countPerScreen.toDouble()).toInt() - 1) else 0f
            // Continuing: 400 + 175 * 3 gaps = 925, so the layout grows past the parent, while the
            // cross-axis size from super.onMeasure is kept.
            val targetMeasuredDimension =
                (totalChildSize + (if (orientation == VERTICAL) paddingTop + paddingBottom else paddingLeft + paddingRight) + itemSpacing * (visibleChildCount - 1)).toInt()
            if (orientation == VERTICAL) {
                setMeasuredDimension(getMeasuredWidth(), targetMeasuredDimension)
            } else {
                setMeasuredDimension(targetMeasuredDimension, getMeasuredHeight())
            }
        }
    }

    /**
     * 调整每个item的间隙
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        var itemIndex = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                // The n-th visible child shifts by n * itemSpacing, so the gaps add up: the third
                // child shifts round(2 * 175) = 350. When onMeasure skips the calculation,
                // itemSpacing keeps its previous value.
                var layoutOffset = Math.round(itemIndex++ * itemSpacing)
                if (orientation == VERTICAL) {
                    child.layout(
                        child.left, child.top + layoutOffset, child.right, child.bottom + layoutOffset
                    )
                } else {
                    // In RTL the children run leftward, so the shift is negated.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && layoutDirection == View.LAYOUT_DIRECTION_RTL) layoutOffset =
                        -layoutOffset
                    child.layout(
                        child.left + layoutOffset, child.top, child.right + layoutOffset, child.bottom
                    )
                }
            }
        }
    }
}
