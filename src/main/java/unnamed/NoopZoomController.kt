/*
 * Zoom controller whose three hooks do nothing, so zoom, pan and reset only update scale and
 * notify callbacks.
 */
package unnamed

class NoopZoomController(host: PlaybackHost) :
        ZoomController(host) {

    override fun translateInternal(dx: Float, dy: Float) {

    }

    override fun zoomInternal(zoom: Float, x: Float, y: Float) {

    }

    override fun resetInternal() {

    }
}
