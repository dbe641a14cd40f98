/*
 * Parses an XML NetworkInterfaceList with Simple XML. Each NetworkInterface element, listed inline
 * with no wrapping element, becomes one entry holding its id and a nested IPAddress element that
 * carries the address string.
 */
package com.hikvision.hikconnect.thermometry.entity

import java.util.ArrayList

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@NoArgConstructor
@Root(name = "NetworkInterfaceList", strict = false)
class NetworkInterfaceList(
    @field:ElementList(entry = "NetworkInterface", inline = true, required = false)
    var networkInterface: List<NetworkInterface> = ArrayList()
) {

    @NoArgConstructor
    @Root(name = "NetworkInterface", strict = false)
    data class NetworkInterface(
        @field:Element(name = "id")
        var id: Int,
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
