/*
 * resample keeps 16-bit little-endian PCM, encode turns each 16-bit sample into one G.711 byte,
 * and addHeader puts a 44-byte header in front of those bytes. The output of each step is
 * therefore the input the next one expects. An empty or unreadable input file also fails a step.
 * The last file read stays referenced in buffer until release.
 */
package com.hikvision.hikconnect.audioprocess.process

import com.hikconnect.lib.audioprocess.AudioParam
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Turns a recorded sound (16-bit little-endian mono PCM) into the format a device channel takes:
 * resampling to the channel's rate, encoding (G.711 A-law or mu-law; other codecs are not
 * available on the phone and fail), and wrapping the encoded data in a WAV header that names the
 * format. Each step reads one file and writes another; false means it failed.
 */
class AudioProcessDelegate {

    private var buffer: ByteArray? = null

    fun resample(targetRate: Int, source: AudioParam, inPath: String, outPath: String): Boolean {
        val input = read(inPath) ?: return false
        // A zero or negative rate would divide by zero or give a negative sample count.
        if (targetRate <= 0 || source.sampleRate <= 0) {
            return false
        }
        val samples = toShorts(input)
        // Output length scales by target/source rate. It is computed in Long so size × rate cannot
        // overflow Int. For example, 1000 samples from 16000 to 8000 Hz give 500.
        val count = (samples.size.toLong() * targetRate / source.sampleRate).toInt()
        val out = ShortArray(count)
        for (i in 0 until count) {
            // linear interpolation between the two nearest source samples
            val position = i.toDouble() * source.sampleRate / targetRate
            val index = position.toInt().coerceAtMost(samples.size - 1)
            val next = (index + 1).coerceAtMost(samples.size - 1)
            val fraction = position - index
            out[i] = (samples[index] + (samples[next] - samples[index]) * fraction).toInt().toShort()
        }
        return write(outPath, toBytes(out))
    }

    fun encode(audioParam: AudioParam, inPath: String, outPath: String): Boolean {
        val input = read(inPath) ?: return false
        val samples = toShorts(input)
        val encoded = when (audioParam.codecType) {
            // One byte per sample, so the encoded file is half the PCM size. Codec numbers 1 and 2
            // are the only ones handled.
            CODEC_G711A -> ByteArray(samples.size) { linearToALaw(samples[it].toInt()) }
            CODEC_G711U -> ByteArray(samples.size) { linearToMuLaw(samples[it].toInt()) }
            else -> return false
        }
        return write(outPath, encoded)
    }

    /** Writes the encoded data behind a WAV header naming its codec and rate. */
    fun addHeader(audioParam: AudioParam, inPath: String, outPath: String): Boolean {
        val data = read(inPath) ?: return false
        val format = when (audioParam.codecType) {
            CODEC_G711A -> WAVE_FORMAT_ALAW
            CODEC_G711U -> WAVE_FORMAT_MULAW
            else -> return false
        }
        val header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size counts everything after its own 8 bytes: the 36 remaining header bytes
        // plus the data.
        header.put("RIFF".toByteArray()).putInt(HEADER_SIZE - 8 + data.size).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(format.toShort()).putShort(1)
        // For 8-bit mono the byte rate equals the sample rate and each block is one byte.
        header.putInt(audioParam.sampleRate).putInt(audioParam.sampleRate).putShort(1).putShort(8)
        header.put("data".toByteArray()).putInt(data.size)
        val out = ByteArrayOutputStream(HEADER_SIZE + data.size)
        out.write(header.array())
        out.write(data)
        return write(outPath, out.toByteArray())
    }

    /** Frees the working buffer of the last step. */
    fun release() {
        buffer = null
    }

    private fun read(path: String): ByteArray? = try {
        File(path).readBytes().takeIf { it.isNotEmpty() }?.also { buffer = it }
    } catch (e: IOException) {
        null
    }

    private fun write(path: String, data: ByteArray): Boolean = try {
        File(path).writeBytes(data)
        true
    } catch (e: IOException) {
        false
    }

    private fun toShorts(data: ByteArray): ShortArray {
        // An odd trailing byte is dropped.
        val shorts = ShortArray(data.size / 2)
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts)
        return shorts
    }

    private fun toBytes(samples: ShortArray): ByteArray {
        val bytes = ByteBuffer.allocate(samples.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        bytes.asShortBuffer().put(samples)
        return bytes.array()
    }

    private fun linearToALaw(sample: Int): Byte {
        val sign = if (sample >= 0) 0x80 else 0x00
        // Negative values are folded as -sample - 1, so -1 maps to 0 and -32768 to 32767.
        var magnitude = if (sample >= 0) sample else -sample - 1
        magnitude = magnitude.coerceAtMost(0x7FFF)
        // Example, 1000: the sign is 0x80 and the highest set bit is 0x200, so the exponent is 2
        // and the mantissa is (1000 shr 5) and 0x0F = 15. That gives 0xAF, and the xor with 0x55
        // stores 0xFA. Magnitudes below 256 use segment 0 with magnitude shr 4.
        val value = if (magnitude >= 256) {
            var exponent = 7
            var mask = 0x4000
            while (magnitude and mask == 0 && exponent > 1) {
                exponent--
                mask = mask shr 1
            }
            (exponent shl 4) or ((magnitude shr (exponent + 3)) and 0x0F)
        } else {
            magnitude shr 4
        }
        return ((sign or value) xor 0x55).toByte()
    }

    private fun linearToMuLaw(sample: Int): Byte {
        val sign = if (sample < 0) 0x80 else 0x00
        var magnitude = if (sample < 0) -sample else sample
        // Adding the bias 0x84 puts every magnitude into a segment. Example: 1000 becomes 1132,
        // whose highest bit 0x400 gives exponent 3 and mantissa (1132 shr 6) and 0x0F = 1. The
        // result 0x31 is inverted and stored as 0xCE.
        magnitude = (magnitude + MU_BIAS).coerceAtMost(0x7FFF)
        var exponent = 7
        var mask = 0x4000
        while (magnitude and mask == 0 && exponent > 0) {
            exponent--
            mask = mask shr 1
        }
        val mantissa = (magnitude shr (exponent + 3)) and 0x0F
        return (sign or (exponent shl 4) or mantissa).inv().toByte()
    }

    companion object {
        private const val CODEC_G711A = 1
        private const val CODEC_G711U = 2
        private const val WAVE_FORMAT_ALAW = 6
        private const val WAVE_FORMAT_MULAW = 7
        private const val HEADER_SIZE = 44
        private const val MU_BIAS = 0x84
    }
}
