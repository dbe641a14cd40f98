package unnamed

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer

import java.io.IOException
import com.hikvision.hikconnect.R

class BeepPlayer(private val activity: Activity) {

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Reset on each call so the ringer mode is checked afresh every time.
     */
    private var soundOn = true
    private var beepEnabled: Boolean = true

    /**
     * 初始化提示音播放器
     */
    fun playBeep() {
        // 判断是否静音
        soundOn = true
        val audioService = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // In silent or vibrate mode no player is created.
        if (audioService.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
            soundOn = false
        }

        // The player is built only once; later calls reuse it while it exists.
        if (soundOn && mediaPlayer == null) {
            activity.volumeControlStream = AudioManager.STREAM_MUSIC
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer?.setOnCompletionListener(BeepCompletionListener)

            val file = activity.resources.openRawResourceFd(R.raw.beep)
            try {
                mediaPlayer?.setDataSource(
                    file.fileDescriptor,
                    file.startOffset,
                    file.length
                )
                file.close()
                mediaPlayer?.setVolume(0.1f, 0.1f)
                mediaPlayer?.prepare()
            } catch (e: IOException) {
                // The player is dropped on failure so a later call tries again.
                mediaPlayer = null
            }
        }
    }

    private object BeepCompletionListener : MediaPlayer.OnCompletionListener {
        override fun onCompletion(mediaPlayer: MediaPlayer?) {
            // Rewinding on completion lets the same prepared player play the beep again.
            mediaPlayer?.seekTo(0)
        }
    }
}
