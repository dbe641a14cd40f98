/*
 * Slides the second child by translationX between minus the first child's width and 0, uncovering
 * the first as it goes left. Drags are intercepted past the touch slop, followed by onTouchEvent
 * and, on release, settled at the nearer end; a static weak reference records the open row, which
 * open closes first.
 */
package com.hikvision.hikconnect.sdk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import java.lang.ref.WeakReference

/**
 * A row whose first child is an action menu lying under the second child, the content: dragging
 * the content to the left opens the menu, dragging it back closes it. Only one row is open at a
 * time.
 */
class SwipeDragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startOffset = 0f
    private var dragging = false

    private val menuWidth: Int get() = if (childCount > 1) getChildAt(0).width else 0

    private val content get() = if (childCount > 1) getChildAt(1) else null

    val isOpen: Boolean get() = (content?.translationX ?: 0f) < 0f

    /**
     * Taps stay with the children until a move passes the slop; the offset saved at down lets a
     * drag begin from an open row.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                startOffset = content?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (Math.abs(ev.x - downX) > touchSlop && menuWidth > 0) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val view = content ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                // With a 200 px menu and the row open at -200, a 50 px move right gives -150;
                // moves beyond either end are clamped.
                view.translationX = (startOffset + event.x - downX).coerceIn(-menuWidth.toFloat(), 0f)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Past half the menu it opens, otherwise it closes: with a 200 px menu, -120
                // opens.
                if (view.translationX < -menuWidth / 2f) open() else close()
                dragging = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    fun open() {
        closeAll()
        content?.animate()?.translationX(-menuWidth.toFloat())?.start()
        // Weak, so the static field does not keep a removed row alive.
        openRow = WeakReference(this)
    }

    fun close() {
        content?.animate()?.translationX(0f)?.start()
        if (openRow?.get() === this) openRow = null
    }

    companion object {
        private var openRow: WeakReference<SwipeDragLayout>? = null

        /** Closes the row that is open, if any. */
        @JvmStatic
        fun closeAll() {
            openRow?.get()?.close()
            openRow = null
        }
    }
}
