package unnamed

/**
 * Callback told the new fullscreen flag each time EntFullscreenController sets it.
 */
interface FullscreenListener : Callback {
    fun onFullscreenChanged(isFullscreen : Boolean)
}
