/*
 * Receives the sound on and off notifications that SoundController passes to every registered
 * callback.
 */
package unnamed

interface SoundControllerCallback : ControllerCallback {
    fun onSoundOn()

    fun onSoundOff()
}
