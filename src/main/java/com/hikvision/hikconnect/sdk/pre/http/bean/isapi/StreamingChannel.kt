/*
 * Binds a StreamingChannel XML element with Simple XML. It holds the channel id, name and enabled
 * flag, plus an optional Video block giving codec, resolution, bitrate limits, frame rate and
 * snapshot settings. All fields are nullable and optional, and strict = false skips unmapped
 * elements. The nested Transport type holds a list of ControlProtocol entries, each with a
 * streamingTransport string.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "StreamingChannel", strict = false)
class StreamingChannel : Serializable {
    @field:Element(name = "id", required = false)
    var id: String? = null

    @field:Element(name = "channelName", required = false)
    var channelName: String? = null

    /**
     * The nullable Boolean keeps an absent element (null) apart from an explicit false.
     */
    @field:Element(name = "enabled", required = false)
    var enabled: Boolean? = null

    /**
     * Maps the capitalised Video child element and stays null when it is absent.
     */
    @field:Element(name = "Video", required = false)
    var video: Video? = null


    @Root(name = "Video", strict = false)
    class Video : Serializable {
        @field:Element(name = "enabled", required = false)
        var enabled: Boolean? = null

        @field:Element(name = "videoInputChannelID", required = false)
        var videoInputChannelID: String? = null

        @field:Element(name = "videoCodecType", required = false)
        var videoCodecType: String? = null

        @field:Element(name = "videoResolutionWidth", required = false)
        var videoResolutionWidth: Int? = null

        @field:Element(name = "videoResolutionHeight", required = false)
        var videoResolutionHeight: Int? = null

        @field:Element(name = "videoQualityControlType", required = false)
        var videoQualityControlType: String? = null

        @field:Element(name = "constantBitRate", required = false)
        var constantBitRate: Int? = null

        @field:Element(name = "vbrUpperCap", required = false)
        var vbrUpperCap: Int? = null

        @field:Element(name = "vbrLowerCap", required = false)
        var vbrLowerCap: Int? = null

        @field:Element(name = "maxFrameRate", required = false)
        var maxFrameRate: Int? = null


        @field:Element(name = "snapShotImageType", required = false)
        var snapShotImageType: String? = null

        @field:Element(name = "fixedQuality", required = false)
        var fixedQuality: String? = null

    }

    @Root(name = "Transport", strict = false)
    class Transport : Serializable {
        /**
         * For an inline list Simple matches the entry name, so each ControlProtocolList element
         * directly under Transport becomes one ControlProtocol. The ControlProtocol root name is
         * not what is matched here.
         */
        @field:ElementList(entry = "ControlProtocolList", required = false, inline = true)
        var controlProtocolList: List<ControlProtocol>? = null

    }

    @Root(name = "ControlProtocol", strict = false)
    class ControlProtocol : Serializable {
        @field:Element(name = "streamingTransport", required = false)
        var streamingTransport: String? = null
    }

}
