/*
 * Reads an XML BondList whose Bond entries each wrap an IPAddress element that holds one address
 * string.
 */
package com.hikvision.hikconnect.thermometry.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Bond entries appear inline under the root and may be missing entirely; unknown elements are
 * ignored.
 */
@NoArgConstructor
@Root(name = "BondList", strict = false)
class BondList(
    @field:ElementList(entry = "Bond", inline = true, required = false)
    var bondList: MutableList<Bond>? = mutableListOf()
) {
    /**
     * IPAddress uses Element's default required setting even though the property is nullable.
     */
    @NoArgConstructor
    @Root(name = "Bond", strict = false)
    data class Bond(
        @field:Element(name = "IPAddress")
        var ipAddress: IPAddress?
    )

    @NoArgConstructor
    @Root(name = "IPAddress", strict = false)
    data class IPAddress(
        @field:Element(name = "ipAddress")
        var ipAddress: String?
    )
}
