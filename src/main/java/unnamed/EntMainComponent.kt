package unnamed

import com.hikvision.hikconnect.playui.common.ComponentKey

/**
 * Fans record and fullscreen events out to its own callbacks. Each callback is cast to
 * EntPlayListener, so registering any other type throws ClassCastException when an event fires.
 */
class EntMainComponent(playContext: PlayContext) : BaseController(playContext), EntPlayListener {

    var recordComponent: RecordComponent? = null

    var captureComponent: LivePlayController? = null

    var fullscreenComponent: EntFullscreenController? = null

    private var qualityComponent: QualityController? = null

    fun getRecording(): Boolean? = recordComponent?.isRecording

    private val recordListener = object : ComponentListenerAdapter() {
        override fun onStateChanged(msg: String?, flag: Boolean) {
            this@EntMainComponent.onStateChanged(msg, flag)
        }

        override fun onStarted() {
            this@EntMainComponent.onStarted()
        }
    }

    private val fullscreenListener = object : FullscreenListener() {
        override fun onFullscreenChanged(isFullscreen: Boolean) {
            // Fullscreen state is passed on as visibility, so isFullscreen becomes isVisible
            // unchanged.
            this@EntMainComponent.onVisibilityChanged(isFullscreen)
        }
    }

    /**
     * Ends by broadcasting onStopped, so listeners start in the stopped state.
     */
    override fun onCreate() {
        super.onCreate()
        recordComponent = getComponent(ComponentKey.RECORD) as RecordComponent?
        recordComponent?.addCallback(recordListener)

        captureComponent = getComponent(ComponentKey.CAPTURE) as LivePlayController?

        fullscreenComponent = getComponent(ComponentKey.FULLSCREEN) as EntFullscreenController?
        fullscreenComponent?.addCallback(fullscreenListener)

        qualityComponent = getComponent(ComponentKey.QUALITY) as QualityController?

        onStopped()
    }

    override fun onDetach() {
        super.onDetach()
        recordComponent?.removeCallback(recordListener)
    }

    fun refreshQuality() {
        val playComponent = qualityComponent?.playComponent
        // Nothing is refreshed when qualityComponent or its playComponent is null, or when
        // playComponent is not a BaseComponent.
        if (playComponent is BaseComponent) {
            BaseComponent.refresh(playComponent)
        }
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
