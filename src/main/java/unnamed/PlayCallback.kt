package unnamed

/**
 * What a play window's controller reports about its play: the PlayView and the components'
 * controllers receive it.
 */
interface PlayCallback {
    fun onPlayStart()

    /** progress is a percentage. */
    fun showLoading(progress: Int)

    fun onPlaySuccess()

    fun onPlayStop()

    fun onPlayCancel()

    fun onPlayResume()

    fun onPlayFailure(errorCode: Int)

    /** The stream's information changed (for example its flow). */
    fun onPlayInfoChanged(playInfo: Int)

    /** isNotification is true when the device rejected a code the user had typed or saved. */
    fun showPasswordError(isNotification: Boolean)
}
