package unnamed

/**
 * What to call when the sound that AudioPlayer plays ends. A screen that goes away replaces it
 * with an empty callback, so nothing of the screen is called afterwards.
 */
object AudioStateHolder {
    @Volatile
    private var callback: (() -> Unit)? = null

    /** A callback waits for the end of the sound. */
    val isEnabled: Boolean
        get() = callback != null

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    /** The sound ended: calls the callback once. */
    fun finish() {
        val done = callback
        callback = null
        done?.invoke()
    }

    /** The sound was stopped: nothing is called. */
    fun clear() {
        callback = null
    }
}
