/*
 * Listener for the start, pause and stop events of a voice talk.
 */
package unnamed

interface IntercomControllerCallback: Callback {

    fun onStarted()

    fun onPaused()

    fun onStopped()

}
