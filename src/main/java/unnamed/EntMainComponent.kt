/*
 * Looks up the record, capture, fullscreen and quality controllers when created, and relays record
 * and fullscreen events to its own callbacks as EntPlayListener calls. onCreate registers the
 * listeners and onDetach removes them. Every callback is cast to EntPlayListener, so a callback of
 * any other type throws ClassCastException at the next event.
 */
package unnamed

import com.hikvision.hikconnect.playui.common.ComponentKey

class EntMainComponent(playContext: PlayContext) : BaseController(playContext), EntPlayListener {

    var recordComponent: RecordComponent? = null

    var captureComponent: LivePlayController? = null

    var fullscreenComponent: EntFullscreenController? = null

    private var qualityComponent: QualityController? = null

    /**
     * Returns null when no record controller was found.
     */
    fun getRecording(): Boolean? = recordComponent?.isRecording

    private val recordListener = object : RecordComponent.RecordCallback {
        override fun onStateChanged(msg: String?, flag: Boolean) {
            this@EntMainComponent.onStateChanged(msg, flag)
        }

        override fun onStarted() {
            this@EntMainComponent.onStarted()
        }
    }

    private val fullscreenListener = object : FullscreenListener {
        override fun onFullscreenChanged(isFullscreen: Boolean) {
            // Fullscreen state is passed on as visibility: entering fullscreen calls
            // onVisibilityChanged(true).
            this@EntMainComponent.onVisibilityChanged(isFullscreen)
        }
    }

    override fun onCreate() {
        super.onCreate()
        recordComponent = getComponent<RecordComponent>(ComponentKey.RECORD)
        recordComponent?.addCallback(recordListener)

        captureComponent = getComponent<LivePlayController>(ComponentKey.CAPTURE)

        fullscreenComponent = getComponent<EntFullscreenController>(ComponentKey.FULLSCREEN)
        fullscreenComponent?.addCallback(fullscreenListener)

        qualityComponent = getComponent<QualityController>(ComponentKey.QUALITY)

        // Callbacks already registered start from the stopped state.
        onStopped()
    }

    override fun onDetach() {
        super.onDetach()
        // Removes the same listener objects that onCreate added, so the controllers keep no
        // reference to this component.
        recordComponent?.removeCallback(recordListener)
        fullscreenComponent?.removeCallback(fullscreenListener)
    }

    /** Shows the quality component's page; the quality controller is added after this one, so it is looked up again here. */
    fun refreshQuality() {
        // The lookup is repeated only while no controller has been found; once found, it is kept.
        if (qualityComponent == null) {
            qualityComponent = getComponent<QualityController>(ComponentKey.QUALITY)
        }
        // Nothing is shown when the window has no quality controller.
        qualityComponent?.component?.showFragment()
    }

    override fun onStarted() {
        callbacks.forEach { (it as EntPlayListener).onStarted() }
    }

    override fun onStateChanged(tip: String?, show: Boolean) {
        callbacks.forEach { (it as EntPlayListener).onStateChanged(tip, show) }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        callbacks.forEach { (it as EntPlayListener).onVisibilityChanged(isVisible) }
    }

    override fun onStopped() {
        callbacks.forEach { (it as EntPlayListener).onStopped() }
    }
}
