/*
 * Installs a capture callback on the engine that appends the first length bytes of each captured
 * chunk to the stream. With a null stream nothing is written, and an IOException on a write is
 * swallowed inside the callback.
 */
package com.hikvision.hikconnect.audioprocess.recorder

import com.hikvision.audio.AudioCodec
import com.hikvision.audio.AudioEngineCallBack
import java.io.IOException
import java.io.OutputStream

/** Joins the audio engine's recorded PCM to a file. */
object RecordEngineHelper {

    fun setRecordPcmCallBack(engine: AudioCodec, outputStream: OutputStream?) {
        engine.setAudioCallBack(AudioEngineCallBack.CaptureDataCallBack { data, length ->
            try {
                outputStream?.write(data, 0, length)
            } catch (e: IOException) {
            }
        })
    }
}
