/*
 * Maps an AdminAccessProtocolList XML document to objects with Simple XML, and strict = false
 * makes the parser skip elements it does not map.
 */
package com.hikvision.hikconnect.flow.control.bean

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Admin access protocol
 *
 */
@Root(name = "AdminAccessProtocolList", strict = false)
class AdminAccessProtocolList @JvmOverloads constructor(@field:ElementList(entry = "AdminAccessProtocol", inline = true, required = false)
                                                        var adminAccessProtocol: List<AdminAccessProtocol>? = ArrayList()) {

    /**
     * In each entry the id, protocol and portNo elements are required by default, so one missing
     * element makes parsing fail, while the entry list itself may be absent.
     */
    @Root(name = "AdminAccessProtocol", strict = false)
    data class AdminAccessProtocol constructor(@field:Element(name = "id")
                                                             var id: Int = 0,
                                                             @field:Element(name = "protocol")
                                                             var protocol: String? = null,
                                                             @field:Element(name = "portNo")
                                                             var portNo: Int = 0)
}
