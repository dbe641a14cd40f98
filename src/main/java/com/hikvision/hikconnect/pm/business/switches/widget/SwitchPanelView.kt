/*
 * Shows the panel adapter in a horizontal grid with one span per panel row, and shrinks the scroll
 * view when the panel's estimated dp width exceeds the available width. Taps anywhere on the view
 * become a single performClick.
 */
package com.hikvision.hikconnect.pm.business.switches.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.PanelInfo
import kotlin.math.abs
import com.hikvision.hikconnect.R

class SwitchPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var adapter: PanelViewAdapter = PanelViewAdapter()

    /**
     * Screen width in dp plus 0.5, minus fixed 108 and 20; for example, 1080 px at density 3 gives
     * 360.5 − 128 = 232.5.
     */
    private val contentWidth =
        (context.resources.displayMetrics.widthPixels.toFloat() / context.resources.displayMetrics.density + 0.5f - 108 - 20)

    private var viewCache: HashMap<Int, View>? = null

    init {
        inflate(context, R.layout.layout_switch_panel_view, this)
    }

    private var pressed = false
    private var downX = 0
    private var downY = 0

    /**
     * A press is cancelled once it drifts more than 10 px on either axis; returning true keeps the
     * rest of each gesture coming to this view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                pressed = true
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                if (abs(x - downX) > 10.0f || abs(y - downY) > 10.0f) {
                    pressed = false
                }
            }
            MotionEvent.ACTION_UP -> {
                val x = ev.x
                val y = ev.y
                if (pressed && (abs(x - downX) < 10.0f && abs(y - downY) < 10.0f)) {
                    performClick()
                    pressed = false
                }
            }
        }

        return true
    }

    fun showPanel(info: PanelInfo) {
        adapter.setElements(info.Element.orEmpty())
        // With HORIZONTAL orientation the span count is the number of rows, so elements fill each
        // column top to bottom before the next column starts.
        val manager = GridLayoutManager(context, info.row, RecyclerView.HORIZONTAL, false)
        findCachedView<RecyclerView>(R.id.recyclerView)!!.layoutManager = manager
        findCachedView<RecyclerView>(R.id.recyclerView)!!.adapter = adapter

        val scale = computeScale(info)
        if (scale >= 1f) return

        // Posted so the scroll view has its measured height; pivotX 0 keeps the left edge fixed,
        // and a pivotY at half height shrinks the panel toward its vertical middle.
        findCachedView<HorizontalScrollView>(R.id.scrollView)!!.post {
            findCachedView<HorizontalScrollView>(R.id.scrollView)!!.pivotX = 0.0f
            findCachedView<HorizontalScrollView>(R.id.scrollView)!!.pivotY =
                findCachedView<HorizontalScrollView>(R.id.scrollView)!!.height / 2.0f
            findCachedView<HorizontalScrollView>(R.id.scrollView)!!.scaleX = scale
            findCachedView<HorizontalScrollView>(R.id.scrollView)!!.scaleY = scale
            findCachedView<HorizontalScrollView>(R.id.scrollView)!!.isSmoothScrollingEnabled = false
        }
    }

    private fun computeScale(info: PanelInfo): Float {
        //单列宽度
        val singleColumnWidth = 16.0f

        //边框宽度
        val borderWidth = 8.0f

        var sceneWidth = 0.0f
        // Samples each column's first element, at an index that is a multiple of row; for example,
        // row 2 with border, port, port and septalSpace at indices 0, 2, 4 and 6 gives 8+16+16+8 =
        // 48, and 232.5 / 48 > 1, so the panel is not scaled.
        info.Element.orEmpty().forEachIndexed { index, element ->
            if (index % info.row == 0) {
                sceneWidth += when (element.type) {
                    "septalSpace", "border" -> borderWidth
                    else -> singleColumnWidth
                }
            }
        }

        return contentWidth / sceneWidth
    }

    /**
     * Finds each view once and keeps it in a lazily created map; only non-null results are cached,
     * and the cast to T is unchecked.
     */
    fun <T : View?> findCachedView(resId: Int): T? {
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        return cache[resId] as? T
            ?: run { findViewById<T>(resId)?.apply { cache[resId] = this } }
    }

    companion object {
    }

}
