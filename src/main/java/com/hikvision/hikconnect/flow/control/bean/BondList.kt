/*
 * Reads a BondList XML document into nested Bond and IPAddress objects with Simple XML and ignores
 * elements it does not map.
 */
package com.hikvision.hikconnect.flow.control.bean

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Bond entries sit directly under the root because the list is inline.
 */
@Root(name = "BondList", strict = false)
class BondList @JvmOverloads constructor(@field:ElementList(entry = "Bond", inline = true, required = false)
                              var bondList: List<Bond>? = ArrayList()) {

    /**
     * A Bond must carry an IPAddress element, and that element's own ipAddress child is also
     * required.
     */
    @Root(name = "Bond", strict = false)
    data class Bond @JvmOverloads constructor(@field:Element(name = "IPAddress")
                                   var ipAddress: IPAddress? = null)

    @Root(name = "IPAddress", strict = false)
    data class IPAddress @JvmOverloads constructor(@field:Element(name = "ipAddress")
                                    var ipAddress: String? = null)
}
