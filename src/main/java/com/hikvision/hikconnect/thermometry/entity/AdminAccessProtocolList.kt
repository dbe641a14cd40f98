/*
 * Reads an XML list of admin access protocols, each given by an id, a protocol name and a port
 * number.
 */
package com.hikvision.hikconnect.thermometry.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Entries sit directly under the root with no wrapper element, unknown elements are skipped, and a
 * list with no entries is accepted. Each entry's id, protocol and portNo use Element's default
 * required setting, so an entry missing any of them fails to parse.
 */
@NoArgConstructor
@Root(name = "AdminAccessProtocolList", strict = false)
class AdminAccessProtocolList(
    @field:ElementList(entry = "AdminAccessProtocol", inline = true, required = false)
    var adminAccessProtocol: MutableList<AdminAccessProtocol>? = mutableListOf()
) {
    // 内部次点元素的映射
    @NoArgConstructor
    @Root(name = "AdminAccessProtocol", strict = false)
    data class AdminAccessProtocol(
        @field:Element(name = "id")
        var id: Int,
        @field:Element(name = "protocol")
        var protocol: String?,
        @field:Element(name = "portNo")
        var portNo: Int
    )
}
