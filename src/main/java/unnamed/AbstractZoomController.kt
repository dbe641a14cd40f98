/*
 * Base zoom controller that clamps each requested scale, applies it through subclass hooks and
 * then reports zoom, pan and reset events to every registered callback. Subclasses supply the
 * geometry in scaleContent, translateContent and resetRects, while this class keeps the view size
 * for centred zooms and the last applied scale. onCreate runs a reset, so the scale starts at 1.
 */
package unnamed

abstract class AbstractZoomController(context: PlayContext) : BaseController(context), ZoomControllerCallback2 {

    /**
     * Set only through setViewSize; until then zoomCentered zooms around (0, 0).
     */
    private var viewWidth = 0
    private var viewHeight = 0
    var scale = 1f

    open val isFitEnabled = true

    open fun setViewSize(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
    }

    fun zoomCentered(scale: Float) {
        applyZoom(scale, viewWidth / 2f, viewHeight / 2f)
    }

    fun applyZoom(scale: Float, centerX: Float, centerY: Float) {
        // Clamps into [1, 8]: a request of 10 becomes 8, and 0.5 becomes 1.
        val requestedScale = Math.max(MIN_SCALE, Math.min(scale, MAX_SCALE))
        scaleContent(requestedScale, centerX, centerY)
        onZoomChanged(requestedScale, centerX, centerY)
        // Updated after the callbacks run, so during onZoomChanged the scale property still holds
        // the previous value.
        this.scale = requestedScale
    }

    fun applyPan(dx: Float, dy: Float) {
        translateContent(dx, dy)
        onPanChanged(dx, dy)
    }

    fun reset() {
        resetRects()
        onZoomReset()
        scale = 1f
    }

    final override fun onZoomChanged(scale: Float, focusX: Float, focusY: Float) {
        for (callback in callbacks) {
            (callback as ZoomControllerCallback2).onZoomChanged(scale, focusX, focusY)
        }
    }

    final override fun onPanChanged(deltaX: Float, deltaY: Float) {
        for (callback in callbacks) {
            (callback as ZoomControllerCallback2).onPanChanged(deltaX, deltaY)
        }
    }

    final override fun onZoomReset() {
        for (callback in callbacks) {
            (callback as ZoomControllerCallback2).onZoomReset()
        }
    }

    override fun onCreate() {
        super.onCreate()
        reset()
    }

    abstract fun translateContent(dx: Float, dy: Float)

    abstract fun scaleContent(scale: Float, centerX: Float, centerY: Float)

    abstract fun resetRects()

    companion object {

        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 8f
    }
}
