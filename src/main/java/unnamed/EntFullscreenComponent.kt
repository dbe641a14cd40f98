package unnamed

import com.hikvision.hikconnect.playui.common.ComponentKey

class EntFullscreenComponent(private val playContext: PlayContext) : BaseController(playContext) {

    override fun onCreate() {
        super.onCreate()
        // If no fullscreen component is registered, no listener is attached and children are never
        // shown or hidden.
        val fullscreenComponent = getComponent(ComponentKey.FULLSCREEN) as EntFullscreenController?
        fullscreenComponent?.addCallback(object : FullscreenListener {
            override fun onFullscreenChanged(isFullscreen: Boolean) {
                // Show playable children when leaving fullscreen, hide them when entering it
                for (child in this@EntFullscreenComponent.callbacks) {
                    // Callbacks that are not Playable are skipped.
                    if (child is Playable) {
                        if (!isFullscreen) {
                            child.onShow()
                        } else {
                            child.onHide()
                        }
                    }
                }
            }
        })
    }
}
