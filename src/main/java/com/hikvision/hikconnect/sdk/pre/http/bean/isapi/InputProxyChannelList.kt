/*
 * Maps an InputProxyChannelList XML document, through Simple XML annotations, into a list of
 * InputProxyChannel entries. Each entry can carry a SourceInputPortDescriptor with the address,
 * port, protocol and credentials of its source. Data runs from the root to channelList, then to
 * each channel, then to its descriptor. convert() then copies part of the descriptor into a new
 * SourceDescriptorReq. Every element is optional, and strict = false lets XML elements with no
 * matching field pass without failing the parse.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi

import java.io.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Order
import org.simpleframework.xml.Root

@Root(name = "InputProxyChannelList", strict = false)
class InputProxyChannelList {
    /**
     * With inline = true the InputProxyChannel elements sit directly under the root with no
     * wrapping list element; when there are none, the field keeps its null default rather than
     * becoming empty.
     */
    @field:ElementList(entry = "InputProxyChannel", inline = true, required = false)
    var channelList: List<InputProxyChannel>? = null

    /**
     * The Order annotation fixes id before name when this element is written.
     */
    @Root(name = "InputProxyChannel", strict = false)
    @Order(
        elements = [
            "id",
            "name"
        ]
    )
    class InputProxyChannel : Serializable {
        /**
         * Because id is a primitive Int, a missing id reads as 0, so absence can't be told apart
         * from an id of zero.
         */
        @field:Element(name = "id", required = false)
        var id: Int = 0

        @field:Element(name = "name", required = false)
        var name: String? = null

        /**
         * Unlike id, channelID is nullable, so a missing element stays null.
         */
        @field:Element(name = "channelID", required = false)
        var channelID: Int? = null

        @field:Element(name = "sourceInputPortDescriptor", required = false)
        var sourceInputPortDescriptor: SourceInputPortDescriptor? = null

    }

    /**
     * This list sets the element order when a descriptor is serialized.
     */
    @Order(
        elements = [
            "adminProtocol",
            "addressingFormatType",
            "hostName",
            "ipAddress",
            "ipv6Address",
            "managePortNo",
            "srcInputPort",
            "userName",
            "password",
            "streamType",
            "deviceID",
            "serialNumber",
            "encryptionMethod",
        ]
    )
    @Root(name = "sourceInputPortDescriptor", strict = false)
    class SourceInputPortDescriptor : Serializable {
        @field:Element(name = "adminProtocol", required = false)
        var adminProtocol: String? = null

        @field:Element(name = "addressingFormatType", required = false)
        var addressingFormatType: String? = null

        @field:Element(name = "hostName", required = false)
        var hostName: String? = null

        @field:Element(name = "ipAddress", required = false)
        var ipAddress: String? = null

        @field:Element(name = "ipv6Address", required = false)
        var ipv6Address: String? = null

        /**
         * This is a primitive Int defaulting to 0, so an absent port is read as 0 and convert()
         * passes that 0 on.
         */
        @field:Element(name = "managePortNo", required = false)
        var managePortNo: Int = 0

        @field:Element(name = "srcInputPort", required = false)
        var srcInputPort: Int? = null

        @field:Element(name = "userName", required = false)
        var userName: String? = null

        @field:Element(name = "password", required = false)
        var password: String? = null

        @field:Element(name = "streamType", required = false)
        var streamType: String? = null

        @field:Element(name = "deviceID", required = false)
        var deviceID: String? = null

        @field:Element(name = "serialNumber", required = false)
        var serialNumber: String? = null

        @field:Element(name = "encryptionMethod", required = false)
        var encryptionMethod: String? = null


        /**
         * Sets eight fields on a fresh SourceDescriptorReq: userName, password, managePortNo, both
         * addresses, hostName, adminProtocol and addressingFormatType. Nulls are copied as null.
         * srcInputPort, streamType, deviceID, serialNumber and encryptionMethod are not carried
         * over.
         */
        fun convert(): SourceDescriptorReq {
            val sourceDescriptorReq = SourceDescriptorReq()
            sourceDescriptorReq.userName = userName
            sourceDescriptorReq.password = password
            sourceDescriptorReq.managePortNo = managePortNo
            sourceDescriptorReq.ipv6Address = ipv6Address
            sourceDescriptorReq.ipAddress = ipAddress
            sourceDescriptorReq.hostName = hostName
            sourceDescriptorReq.adminProtocol = adminProtocol
            sourceDescriptorReq.addressingFormatType = addressingFormatType
            return sourceDescriptorReq
        }
    }
}
