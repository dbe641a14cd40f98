package unnamed

/**
 * Callback for the play state of the entrance page: start, stop, status text with playing flag,
 * and visibility.
 */
interface EntPlayListener : Callback {
    fun onStarted()
    fun onStopped()
    fun onStateChanged(
        status: String?,
        isPlaying : Boolean
    )
    fun onVisibilityChanged(visible : Boolean)
}
