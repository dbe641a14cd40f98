/*
 * Carries one channel's audio settings as text fields plus an enabled flag, and makes them
 * Parcelable so they can travel in an Intent or Bundle. The parcel constructor and writeToParcel
 * must keep the same field order, and CREATOR is the entry point Android uses to rebuild
 * instances.
 */
package com.hikvision.hikconnect.audioprocess.config.channel.model

import android.os.Parcel
import android.os.Parcelable

/**
 * <p>
 *     通道音频参数
 * </p>
 */
class ChannelAudioParam() : Parcelable {

    var id: String = ""
    var name: String = ""
    var codec: String = ""
    var sampleRate: String = ""
    var channelNo: String = ""
    var bitrate: String = ""
    var encoding: String = ""
    var format: String = ""
    var enabled = false


    /**
     * Reads fields in exactly the order writeToParcel wrote them; a null string from the parcel
     * becomes an empty string.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        codec = parcel.readString() ?: ""
        sampleRate = parcel.readString() ?: ""
        channelNo = parcel.readString() ?: ""
        bitrate = parcel.readString() ?: ""
        encoding = parcel.readString() ?: ""
        format = parcel.readString() ?: ""
        // Any value other than 1 reads as disabled.
        enabled = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(codec)
        parcel.writeString(sampleRate)
        parcel.writeString(channelNo)
        parcel.writeString(bitrate)
        parcel.writeString(encoding)
        parcel.writeString(format)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class AudioParamCreator : Parcelable.Creator<ChannelAudioParam>{
        override fun createFromParcel(parcel: Parcel): ChannelAudioParam {
            return ChannelAudioParam(parcel)
        }

        override fun newArray(size: Int): Array<ChannelAudioParam?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR = AudioParamCreator()
    }
}
