/*
 * Draws a full background ring and, on top of it, an arc that starts at the top and sweeps
 * progress / max of 360 degrees clockwise. Colors, stroke width, progress and max come from XML
 * attributes, with defaults. setProgress caps the value at max and redraws. setMax only stores the
 * value, so it shows on the next draw. All geometry comes from the width, so the ring is centred
 * only when the view is square.
 */
package com.hikvision.hikconnect.axiom2.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.hikvision.hikconnect.axiom2.util.Utils
import com.hikvision.hikconnect.R as AppResources

class RingProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 背景圆环的颜色
    private val backgroundPaint = Paint()
    // 完成部分的颜色
    private val progressPaint = Paint()
    // 保存圆环的上下左右边缘的外接矩形
    private val arcBounds = RectF()
    /**
     * Stroke width in pixels for both paints; the default is 10 dp.
     */
    private val ringWidth: Float
    private var progress: Int
    private var max: Int

    init {
        val typeArray = context.obtainStyledAttributes(attrs, AppResources.styleable.RingProgress)
        val backgroundColor = typeArray.getColor(AppResources.styleable.RingProgress_backgroundColor, context.resources.getColor(
            AppResources.color.common_line
        ))
        val progressColor = typeArray.getColor(AppResources.styleable.RingProgress_progressColor, context.resources.getColor(
            AppResources.color.c1)
        )
        // 默认宽度以dp为单位，需要转换为px
        ringWidth = typeArray.getDimension(AppResources.styleable.RingProgress_ringWidth, Utils.dp2px(context,10f))
        // 设置画笔
        backgroundPaint.color = backgroundColor
        backgroundPaint.isAntiAlias = true
        backgroundPaint.strokeWidth = ringWidth
        backgroundPaint.style = Paint.Style.STROKE
        progressPaint.color = progressColor
        progressPaint.strokeWidth = ringWidth
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        // 设置进度默认值
        progress = typeArray.getInt(AppResources.styleable.RingProgress_progress, 0)
        // 设置max默认值
        max = typeArray.getInt(AppResources.styleable.RingProgress_max, 100)
        // The typed array must be returned only after every attribute has been read.
        typeArray.recycle()
    }

    /**
     * 画两部分颜色
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 1.画背景圆环
        val centerX = width / 2.0f
        // The radius is inset by half the stroke so the stroke stays inside the view. Example:
        // width 200 and ring 20 give centre 100 and radius 90, so the stroke spans radii 80 to
        // 100.
        val radius = centerX - ringWidth / 2.0f
        // The centre's y value also uses centerX, which assumes height equals width.
        canvas.drawCircle(centerX, centerX, radius, backgroundPaint)
        // 2.画进度圆弧
        // 画它要先确定 矩形区域就是RectF
        arcBounds.top = centerX - radius
        arcBounds.left = centerX - radius
        arcBounds.bottom = centerX + radius
        // These bounds enclose the same circle, so the arc below traces the background ring.
        // Example: progress 75 of max 150 sweeps 180 degrees from -90, the top.
        arcBounds.right = centerX + radius
        // sweepAngle 由progress按max换算为角度
        // useCenter false：只画圆的路径，不连接中心点
        canvas.drawArc(arcBounds, -90f, (progress * 1.0f / max * 360), false, progressPaint)
    }

    /**
     * Values above max are stored as max; values below zero are not clamped.
     */
    fun setProgress(progress: Int) {
        // 进度不超过max，否则按max处理
        this.progress = if (progress > max) max else progress
        // 设置进度完成后，刷新View，让View重新画
        invalidate()
    }

    fun setMax(max: Int) {
        // No invalidate here; the new max takes effect on the next draw.
        this.max = max
    }
}
