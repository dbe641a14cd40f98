package unnamed

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import com.hikvision.audio.AudioCodecParam
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Plays one recorded sound (raw PCM file) at a time on its own thread; the end of the sound is
 * told through AudioStateHolder.
 */
object AudioPlayer {
    @Volatile
    private var thread: Thread? = null

    fun isPlaying(): Boolean = thread?.isAlive == true

    fun play(param: AudioCodecParam, path: String, onComplete: () -> Unit) {
        AudioStateHolder.setCallback(onComplete)
        val player = Thread {
            val finished = playFile(param, path)
            if (finished) {
                AudioStateHolder.finish()
            }
        }
        thread = player
        player.start()
    }

    /** Stops the sound playing, if any, then calls onStopped. */
    fun stop(onStopped: () -> Unit) {
        val player = thread
        thread = null
        AudioStateHolder.clear()
        if (player != null) {
            player.interrupt()
            try {
                player.join()
            } catch (e: InterruptedException) {
            }
        }
        onStopped()
    }

    /** Calls back once the recording's file is complete: a recording still running is ended first. */
    fun onDurationReady(callback: () -> Unit) {
        if (RecordHelper.isActive()) {
            RecordHelper.runIfActive(callback)
        } else {
            callback()
        }
    }

    /** True when the whole file was played, false when stopped or unreadable. */
    private fun playFile(param: AudioCodecParam, path: String): Boolean {
        val channel = if (param.nChannel == 2) AudioFormat.CHANNEL_OUT_STEREO else AudioFormat.CHANNEL_OUT_MONO
        val bufferSize = maxOf(AudioTrack.getMinBufferSize(param.nSampleRate, channel, AudioFormat.ENCODING_PCM_16BIT), 4096)
        val track = AudioTrack(
            AudioManager.STREAM_MUSIC, param.nSampleRate, channel, AudioFormat.ENCODING_PCM_16BIT,
            bufferSize, AudioTrack.MODE_STREAM
        )
        return try {
            FileInputStream(File(path)).use { input ->
                track.play()
                val buffer = ByteArray(bufferSize)
                var read = input.read(buffer)
                while (read > 0) {
                    if (Thread.currentThread().isInterrupted) {
                        return false
                    }
                    track.write(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
            !Thread.currentThread().isInterrupted
        } catch (e: IOException) {
            false
        } finally {
            track.stop()
            track.release()
        }
    }
}
