package com.hikvision.hikconnect.devicesetting.wifitopo.bean

import com.google.gson.annotations.SerializedName

/**
 * A wireless NVR's cascade of cameras (GET /ISAPI/ContentMgmt/InputProxy/Cascade?format=json): one
 * entry per channel, with the channels that reach the NVR through it.
 */
class WifiCascadeInfo {

    @SerializedName("NVRCascadeInput")
    var nvrCascadeInput: List<NVRCascadeInputEntity>? = null

    /** One channel's camera in the cascade. */
    class NVRCascadeInputEntity {
        /** The channel's id, from 0 (channel 1). */
        var channelID = 0
        var channelName = ""
        var ipAddress = ""
        var isOnline = false
        /** How the camera is linked (see LinkMode). */
        var linkMode: String? = null
        /** "true" when the channel passes other cameras on. */
        var cascadeEnable: String? = null
        /** The ids of the channels that reach the NVR through this one. */
        var childNodeList: List<Int>? = null

        /** The entries of childNodeList, joined when the topology is built. */
        @Transient
        var childEntry: MutableList<NVRCascadeInputEntity>? = null

        /** The entry whose childNodeList names this one. */
        @Transient
        var parentEntry: NVRCascadeInputEntity? = null
    }
}
