/*
 * Simple XML bean where strict = false lets unknown elements be skipped on read, and required =
 * false lets any element be absent.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The address and credentials of the device behind an input proxy channel, as a request sends
 * them.
 */
@Root(name = "sourceInputPortDescriptor", strict = false)
class SourceDescriptorReq {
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
     * An Int, so it reads 0 when the element is missing.
     */
    @field:Element(name = "managePortNo", required = false)
    var managePortNo: Int = 0

    @field:Element(name = "userName", required = false)
    var userName: String? = null

    @field:Element(name = "password", required = false)
    var password: String? = null
}
