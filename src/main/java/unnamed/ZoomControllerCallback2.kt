/*
 * Listener for zoom, pan and reset events from AbstractZoomController.
 */
package unnamed

interface ZoomControllerCallback2 : Callback {

    fun onZoomReset()

    fun onPanChanged(deltaX: Float, deltaY: Float)

    fun onZoomChanged(scale: Float, focusX: Float, focusY: Float)
}
