package unnamed

import com.hikvision.hikconnect.playui.common.ComponentKey

class EntFullscreenComponent(private val playContext: PlayContext) : BaseController(playContext) {

    override fun onCreate() {
        super.onCreate()
        // If no fullscreen component is registered, no listener is attached and children are never
        // paused or resumed.
        val fullscreenComponent = getComponent<EntFullscreenController>(ComponentKey.FULLSCREEN)
        fullscreenComponent?.addCallback(object : FullscreenListener {
            override fun onFullscreenChanged(isFullscreen: Boolean) {
                // Hide the pages over the play window in fullscreen, show them again when leaving it
                for (child in this@EntFullscreenComponent.callbacks) {
                    // Callbacks that are not Playable are skipped.
                    if (child is Playable) {
                        if (isFullscreen) {
                            child.onHide()
                        } else {
                            child.onShow()
                        }
                    }
                }
            }
        })
    }
}
