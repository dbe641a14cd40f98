/*
 * Turns a channel's string settings for codec, sample rate and bitrate into an AudioParam, and
 * also supplies a fixed default AudioParam. Each field is matched by exact, case-sensitive string
 * comparison. The first value that is not recognised makes toAudioParam return null, so a partly
 * filled AudioParam is never returned.
 */
package unnamed

import com.hikconnect.lib.audioprocess.AudioParam
import com.hikvision.hikconnect.audioprocess.config.channel.model.ChannelAudioParam

object AudioParamConverter {

    /**
     * 根据音频配置设置信息，创建对应的 AudioParam 实例。
     *
     * @param param 音频配置 [ChannelAudioParam]
     * @return 成功返回 [AudioParam]，否则返回 `null`
     */
    fun toAudioParam(param: ChannelAudioParam): AudioParam? {
        val audioParam = AudioParam()

        // 音频编码类型映射
        when (param.codec) {
            "G711A" -> {
                audioParam.codecType = 1
            }

            "G711U" -> {
                audioParam.codecType = 2
            }

            "G726" -> {
                audioParam.codecType = 4
            }

            "G722" -> {
                audioParam.codecType = 3
            }

            "OPUS" -> {
                audioParam.codecType = 9
            }

            else -> {
                // Any codec other than these five strings rejects the whole conversion, before
                // sample rate or bitrate are examined.
                return null
            }
        }

        // 采样率映射
        when (param.sampleRate) {
            "8" -> {
                audioParam.sampleRate = 8000
            }

            "16" -> {
                audioParam.sampleRate = 16000
            }

            "32" -> {
                audioParam.sampleRate = 32000
            }

            "48" -> {
                audioParam.sampleRate = 48000
            }

            else -> {
                return null
            }
        }

        // 比特率映射
        when (param.bitrate) {
            "6" -> {
                audioParam.bitrate = 6000
            }

            "8" -> {
                audioParam.bitrate = 8000
            }

            "16" -> {
                audioParam.bitrate = 16000
            }

            "32" -> {
                audioParam.bitrate = 32000
            }

            "64" -> {
                audioParam.bitrate = 64000
            }

            "128" -> {
                audioParam.bitrate = 128000
            }

            else -> {
                return null
            }
        }

        return audioParam
    }

    /**
     * 返回一个默认配置的 AudioParam 实例。
     *
     * @return 提前设置好参数的 [AudioParam]
     */
    fun createDefaultAudioParam(): AudioParam {
        // Unlike toAudioParam, this also sets channelNum to 1 and bitsPerSample to 16. Converted
        // params keep whatever AudioParam's constructor gives those two fields.
        return AudioParam().apply {
            codecType = 0
            sampleRate = 8000
            bitrate = 128000
            channelNum = 1
            bitsPerSample = 16
        }
    }
}
