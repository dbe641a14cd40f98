/*
 * Base for zoom components. zoomAt clamps the scale to 1 through 8, lets the subclass move the
 * picture through zoomInternal, notifies callbacks and records scale; panBy and reset follow the
 * same hook then notify order. During init it forwards play start and stop as onZoomStart and
 * onZoomEnd and subscribes to the fisheye component if one is found, so selecting a fisheye
 * channel resets zoom and reports the channel. Attaching any component also resets zoom. Every
 * registered callback must implement ZoomControllerCallback, since each notifier casts to it.
 */
package unnamed

import android.os.Message

import com.hikvision.hikconnect.liveplay.common.ComponentKey

/**
 * 放大组件
 */
abstract class ZoomController(host: PlaybackHost) : ComponentBase(host), ZoomControllerCallback {

    /**
     * Last clamped scale passed to zoomAt; reset sets it to 1.
     */
    @JvmField
    var scale = 1.0f
    /**
     * Last fisheye channel reported through fisheyeListener; -1 until one arrives.
     */
    @JvmField
    var selectedIndex = -1
    /**
     * Set by setViewSize and read only by zoomAtCenter; while both are 0, the centre is 0,0.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    private val fisheyeListener = object : FisheyeAdapter() {
        override fun onFisheyeOn() {
        }

        override fun onFisheyeOff() {
        }

        // Reset comes first, so the old zoom is dropped before the new channel is recorded and
        // announced.
        override fun onChannelSelected(channel: Int) {
            reset()
            selectedIndex = channel
            onChannelChanged(channel)
        }
    }

    open fun setViewSize(w: Int, h: Int) {
        this.viewWidth = w
        this.viewHeight = h
    }

    /**
     * @param zoom 缩放
     */
    fun zoomAtCenter(zoom: Float) {
        zoomAt(zoom, viewWidth / 2.0f, viewHeight / 2.0f)
    }

    /**
     * @param zoomScale 缩放
     * @param x         x坐标，局部未缩放
     * @param y         y坐标
     */
    fun zoomAt(zoomScale: Float, x: Float, y: Float) {
        var zoom = zoomScale
        // Clamp to 1 through 8: 10 becomes 8, 0.5 becomes 1, 3 stays 3.
        zoom = Math.max(1.0f, Math.min(zoom, 8.0f))
        zoomInternal(zoom, x, y)
        // Callbacks run before scale is updated, so the field still holds the old value while they
        // run; the new value comes as the argument.
        onZoomChanged(zoom, x, y)
        this.scale = zoom
    }

    abstract fun zoomInternal(zoom: Float, x: Float, y: Float)

    fun panBy(dx: Float, dy: Float) {
        // No limit is applied here; RectZoomController clamps inside translateInternal.
        translateInternal(dx, dy)
        onPanChanged(dx, dy)
    }

    abstract fun translateInternal(dx: Float, dy: Float)

    fun reset() {
        resetInternal()
        onZoomReset()
        this.scale = 1.0f
    }

    abstract fun resetInternal()

    /**
     * The fisheye subscription happens only if that component is found when init runs; onDestroy
     * looks it up again to remove the same listener.
     */
    final override fun onInit() {
        super.onInit()
        addControlListener(object : ControlListener {
            override fun onPlayStart() {
                onZoomStart()
            }

            override fun onStop() {
                onZoomEnd()
            }

            override fun onFullScreenChanged(selected: Boolean, fullScreen: Boolean) {

            }

            override fun onStatusChanged(status: Int) {

            }

            override fun onReset() {

            }

            override fun onSeek(time: Int) {

            }

            override fun onResume() {

            }

            override fun onRecordStart() {

            }

            override fun onRecordStop() {

            }

            override fun onCapture() {

            }

        })
        val fisheyeController = getComponent<FisheyeController>(ComponentKey.FISHEYE)
        fisheyeController?.addCallback(fisheyeListener)
    }

    final override fun onDestroy() {
        super.onDestroy()
        val fisheyeController = getComponent<FisheyeController>(ComponentKey.FISHEYE)
        fisheyeController?.removeCallback(fisheyeListener)
    }

    /**
     * Each notifier casts every callback, so a callback of another type throws ClassCastException.
     */
    final override fun onZoomStart() {
        callbacks.forEach {
            (it as ZoomControllerCallback).onZoomStart()
        }
    }

    final override fun onZoomEnd() {
        callbacks.forEach {
            (it as ZoomControllerCallback).onZoomEnd()
        }
    }

    final override fun onZoomChanged(scale: Float, x: Float, y: Float) {
        callbacks.forEach {
            (it as ZoomControllerCallback).onZoomChanged(scale, x, y)
        }
    }

    final override fun onPanChanged(dx: Float, dy: Float) {
        callbacks.forEach {
            (it as ZoomControllerCallback).onPanChanged(dx, dy)
        }
    }

    final override fun onZoomReset() {
        callbacks.forEach {
            (it as ZoomControllerCallback).onZoomReset()
        }
    }

    final override fun onChannelChanged(channel: Int) {
        callbacks.forEach {
            (it as ZoomControllerCallback).onChannelChanged(channel)
        }
    }

    /**
     * Attaching any component, whatever its key, resets zoom to scale 1.
     */
    final override fun onAttachComponent(component: ComponentBase?) {
        super.onAttachComponent(component)
        reset()
    }

    final override fun handleMessage(what: Int, msg: Message?): Boolean {
        return false
    }

    companion object MARKER {

    }
}
