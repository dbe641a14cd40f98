/*
 * Receives the notifications ZoomController sends for zoom, pan, reset, start, end and fisheye
 * channel changes.
 */
package unnamed

interface ZoomControllerCallback : ControllerCallback {

    fun onChannelChanged(channel: Int)

    fun onPanChanged(dx: Float, dy: Float)

    fun onZoomChanged(scale: Float, x: Float, y: Float)

    fun onZoomStart()

    fun onZoomEnd()

    fun onZoomReset()
}
