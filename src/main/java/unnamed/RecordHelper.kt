package unnamed

import android.content.Context
import android.media.AudioManager
import com.hikvision.audio.AudioCodec
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The one recording of a custom sound at a time: the audio engine recording the microphone, the
 * file stream its PCM goes to, and the audio focus held meanwhile.
 */
object RecordHelper {
    @JvmField
    val recording = AtomicBoolean(false)

    var outputStream: FileOutputStream? = null

    var focusListener: AudioManager.OnAudioFocusChangeListener? = null

    private var codec: AudioCodec? = null

    fun engine(): AudioCodec = codec ?: AudioCodec().also { codec = it }

    fun audioManager(): AudioManager =
        LocalInfo.getInstance().context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun isActive(): Boolean = recording.get()

    /** Ends a running recording and then runs the action; does nothing when none runs. */
    fun runIfActive(action: () -> Unit) {
        if (stop()) {
            action()
        }
    }

    /** The screen stops while recording: the recording ends and the action runs. */
    fun runOnStop(action: () -> Unit) {
        stop()
        action()
    }

    private fun stop(): Boolean {
        if (!recording.getAndSet(false)) {
            return false
        }
        engine().stopRecord()
        engine().close()
        try {
            outputStream?.close()
        } catch (e: IOException) {
        }
        outputStream = null
        focusListener?.let { audioManager().abandonAudioFocus(it) }
        focusListener = null
        return true
    }

    /** Losing the audio focus (a call, another app) ends the recording with the action. */
    class FocusChangeHandler(private val action: () -> Unit) : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            if (focusChange < 0 && isActive()) {
                runOnStop(action)
            }
        }
    }
}
