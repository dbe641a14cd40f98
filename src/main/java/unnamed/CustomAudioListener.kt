/*
 * Declares the custom-audio contract. Its view side receives one audio's id, name, codec, path and
 * enabled flag, plus changes to the enabled state. Its presenter side adds nothing.
 */
package unnamed

interface CustomAudioListener : BaseContentContract {
    interface CustomAudioCallback : BaseContentContract.View2 {
        fun onAudioParam(id: String, name: String, codec: String, path: String, enabled: Boolean)
        fun onEnabledChanged(enabled: Boolean)
    }

    interface CustomAudioBaseListener : BaseContentContract.Presenter {
    }
}
