/*
 * Callback pair that MirrorController invokes when playback starts and stops.
 */
package unnamed

interface MirrorControllerCallback : ControllerCallback {
    fun onMirrorEnabled()
    fun onMirrorDisabled()
}
