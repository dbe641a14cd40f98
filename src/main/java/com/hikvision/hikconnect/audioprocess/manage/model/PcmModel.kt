package com.hikvision.hikconnect.audioprocess.manage.model

import com.hikconnect.lib.audioprocess.AudioParam

/**
 * A recorded custom sound (8 kHz 16-bit mono PCM file), keyed by the MD5 of its content, with the
 * name the user gave it, its duration in seconds and the addresses it was uploaded to for each
 * device format.
 */
class PcmModel {
    var md5: String? = null
    var fileName: String = ""
    var name: String = ""
    var path: String = ""
    var duration: String = ""
    var isSelected = false
    var isPlaying = false
    var urlModels: MutableList<UrlModel> = ArrayList()

    /** The key the model is saved under. */
    val id: String
        get() = md5.orEmpty()

    var selected: Boolean
        get() = isSelected
        @JvmName("putSelected")
        set(value) {
            isSelected = value
        }

    var customName: String
        get() = name
        set(value) {
            name = value
        }

    var localPath: String
        get() = path
        set(value) {
            path = value
        }

    var extra: String
        get() = duration
        set(value) {
            duration = value
        }

    val filePath: String
        get() = path

    val pcmPath: String
        get() = path

    /** One upload of the sound in a device's format. */
    class UrlModel {
        var id: String = ""
        var fileUrl: String = ""
        var fileUrlHttp: String = ""
        var audioParam: AudioParam = AudioParam()
    }
}
