/*
 * Maps a StreamingChannel XML element with the Simple XML framework: channel name, enabled flag,
 * id and a nested Video block of codec, bitrate, frame-rate and resolution settings. Transport and
 * ControlProtocol describe a list of streaming transports, but no StreamingChannel field refers to
 * Transport.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import java.io.Serializable

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * With strict = false the parser skips any child element this class does not map, so extra fields
 * in a response do not fail parsing.
 */
@Root(name = "StreamingChannel", strict = false)
class StreamingChannel : Serializable {
    /**
     * Every element is optional (required = false), so an element missing from the XML leaves its
     * property null rather than raising an error.
     */
    @field:Element(name = "channelName", required = false)
    var channelName: String? = null

    @field:Element(name = "enabled", required = false)
    var enabled: Boolean? = null

    @field:Element(name = "id", required = false)
    var id: String? = null

    @field:Element(name = "Video", required = false)
    var video: Video? = null

    @Root(name = "Transport", strict = false)
    class Transport : Serializable {
        /**
         * inline = true means the entries sit directly under Transport with no wrapper element;
         * each child element named ControlProtocolList becomes one ControlProtocol.
         */
        @field:ElementList(entry = "ControlProtocolList", inline = true, required = false)
        var controlProtocolList: List<ControlProtocol>? = null
    }

    @Root(name = "ControlProtocol", strict = false)
    class ControlProtocol : Serializable {
        @field:Element(name = "streamingTransport", required = false)
        var streamingTransport: String? = null
    }

    @Root(name = "Video", strict = false)
    class Video : Serializable {
        /**
         * The units of these bitrate and cap values are not fixed here; they are stored as the
         * integers the XML carries.
         */
        @field:Element(name = "constantBitRate", required = false)
        var constantBitRate: Int? = null

        @field:Element(name = "enabled", required = false)
        var enabled: Boolean? = null

        @field:Element(name = "maxFrameRate", required = false)
        var maxFrameRate: Int? = null

        @field:Element(name = "vbrLowerCap", required = false)
        var vbrLowerCap: Int? = null

        @field:Element(name = "vbrUpperCap", required = false)
        var vbrUpperCap: Int? = null

        @field:Element(name = "videoCodecType", required = false)
        var videoCodecType: String? = null

        @field:Element(name = "videoInputChannelID", required = false)
        var videoInputChannelID: String? = null

        @field:Element(name = "videoQualityControlType", required = false)
        var videoQualityControlType: String? = null

        @field:Element(name = "videoResolutionHeight", required = false)
        var videoResolutionHeight: Int? = null

        @field:Element(name = "videoResolutionWidth", required = false)
        var videoResolutionWidth: Int? = null
    }
}
