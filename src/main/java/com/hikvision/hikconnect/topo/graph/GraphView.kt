/*
 * Shows a Graph as a picture that can be dragged and zoomed. setAdapter registers the view as an
 * observer of the adapter's graph, so each change triggers showGraph, which rebuilds the whole
 * picture. showGraph creates and binds a fresh view for each node, measures it and writes its size
 * back to the node. The layout algorithm then sets every node's position, and each view is added
 * at that position through its margins. Edges are drawn by the inner content layout beneath the
 * node views. Pinch and drag change only the content's scale and translation, never the nodes'
 * positions.
 */
package com.hikvision.hikconnect.topo.graph

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import unnamed.TopoViewHolder
import kotlin.math.roundToInt

/**
 * Draws a graph: one view per node from the adapter, placed by the adapter's algorithm, with a
 * line from each node to each of its children (dashed for a wireless link). It can be pinched to
 * zoom, telling onZoomListener the zoom in percent, and dragged.
 */
class GraphView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), Graph.Observer {

    /**
     * Called once per pinch, when it ends, with the zoom rounded to whole percent: a scale of 1.25
     * gives 125.
     */
    var onZoomListener: ((Int) -> Unit)? = null

    private var adapter: BaseGraphAdapter<*>? = null
    /**
     * Current zoom of the content. It is the product of every pinch's scale factors, held within
     * MIN_ZOOM..MAX_ZOOM.
     */
    private var scale = 1f

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#9E9E9E")
        // Two dp in pixels: on a screen of density 3 the stroke is 6 px wide.
        strokeWidth = 2 * resources.displayMetrics.density
        style = Paint.Style.STROKE
    }
    private val dashPaint = Paint(linePaint).apply {
        // Keeps linePaint's colour, width and style and adds only the dash pattern: 12 px drawn,
        // then an 8 px gap.
        pathEffect = DashPathEffect(floatArrayOf(12f, 8f), 0f)
    }

    /** Holds the nodes' views and draws the links under them. */
    private val content = object : FrameLayout(context) {
        override fun dispatchDraw(canvas: Canvas) {
            // Edges are drawn before the children, so the lines run under the node views rather
            // than over them.
            drawEdges(canvas)
            super.dispatchDraw(canvas)
        }
    }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Multiplying makes zoom compound: at 2.8, a factor of 1.2 gives 3.36, which is held
            // at 3.
            scale = (scale * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            content.scaleX = scale
            content.scaleY = scale
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            onZoomListener?.invoke((scale * 100).roundToInt())
        }
    })

    private val panDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // distanceX and distanceY are the last position minus the new one, so subtracting them
        // moves the content along with the finger.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            content.translationX -= distanceX
            content.translationY -= distanceY
            return true
        }
    })

    init {
        content.setWillNotDraw(false)
        // Content wraps its children until showGraph sets its size to the width and height that
        // the layout algorithm reports.
        addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setAdapter(adapter: BaseGraphAdapter<*>) {
        // Leaves the previous graph's observers first, so changes to an old graph no longer
        // rebuild this view.
        this.adapter?.graph?.observers?.remove(this)
        this.adapter = adapter
        adapter.graph.observers.add(this)
        showGraph()
    }

    override fun notifyChanged() {
        showGraph()
    }

    @Suppress("UNCHECKED_CAST")
    private fun showGraph() {
        // The cast lets onBindNodeViewHolder take the holder that onCreateNodeViewHolder made.
        // With no adapter set, nothing is shown.
        val adapter = adapter as BaseGraphAdapter<TopoViewHolder>? ?: return
        // Every change rebuilds from scratch: the old views are dropped and a new holder is
        // created for each node.
        content.removeAllViews()
        val nodes = adapter.graph.nodes
        val views = ArrayList<View>()
        for (position in nodes.indices) {
            val holder = adapter.onCreateNodeViewHolder(content, adapter.getItemViewType(position))
            adapter.onBindNodeViewHolder(holder, nodes[position], position)
            val view = holder.itemView
            // Measured without constraints, so each node gets its natural size, which the
            // algorithm needs before it can place anything.
            view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            nodes[position].setSize(view.measuredWidth, view.measuredHeight)
            views.add(view)
        }
        // With no algorithm set, a default tree layout with 30 dp gaps is used.
        val algorithm = adapter.algorithm ?: TreeAlgorithm(TreeConfiguration.Builder().build())
        val (width, height) = algorithm.run(nodes, resources.displayMetrics.density)
        nodes.forEachIndexed { index, node ->
            val params = LayoutParams(node.size.width, node.size.height)
            params.leftMargin = node.x.roundToInt()
            params.topMargin = node.y.roundToInt()
            // Collapsed nodes still get a view, kept gone, so that views[index] stays matched to
            // nodes[index].
            views[index].visibility = if (node.collapsed) View.GONE else View.VISIBLE
            content.addView(views[index], params)
        }
        // Sizing the content to the laid-out tree makes its canvas cover every node and edge.
        content.layoutParams = LayoutParams(width, height)
        content.invalidate()
    }

    private fun drawEdges(canvas: Canvas) {
        val graph = adapter?.graph ?: return
        for (edge in graph.edges) {
            val from = edge.source
            val to = edge.target
            // An edge that touches a hidden node is skipped, so a collapsed subtree leaves no
            // lines.
            if (from.collapsed || to.collapsed) {
                continue
            }
            // Runs from the bottom centre of the parent to the top centre of the child: a 100×40
            // parent at (0,0) starts its line at (50,40).
            canvas.drawLine(from.x + from.size.width / 2f, from.y + from.size.height,
                to.x + to.size.width / 2f, to.y, if (to.dashed) dashPaint else linePaint)
        }
    }

    /**
     * Two or more fingers are taken from the children, so a pinch over a node view still zooms; a
     * single finger reaches the node views first.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = ev.pointerCount > 1

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event, so one gesture can zoom and pan at once. Returning true
        // keeps the rest of the gesture coming here.
        scaleDetector.onTouchEvent(event)
        panDetector.onTouchEvent(event)
        return true
    }

    companion object {
        private const val MIN_ZOOM = 0.5f
        private const val MAX_ZOOM = 3f
    }
}
