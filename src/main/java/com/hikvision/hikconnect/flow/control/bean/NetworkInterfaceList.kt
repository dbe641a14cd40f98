/*
 * Parses a NetworkInterfaceList XML document with Simple XML into interfaces, each with an id and
 * a nested address, and ignores elements it does not map.
 */
package com.hikvision.hikconnect.flow.control.bean

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "NetworkInterfaceList", strict = false)
class NetworkInterfaceList @JvmOverloads constructor(@field:ElementList(entry = "NetworkInterface", inline = true, required = false)
                                                     var networkInterface: List<NetworkInterface>? = ArrayList()) {

    /**
     * NetworkInterface entries are inline children of the root, and each needs both id and
     * IPAddress because Simple XML elements are required by default.
     */
    @Root(name = "NetworkInterface", strict = false)
    data class NetworkInterface constructor(@field:Element(name = "id")
                                                          var id: Int = 0,
                                                          @field:Element(name = "IPAddress")
                                                          var ipAddress: IPAddress? = null)

    @Root(name = "IPAddress", strict = false)
    data class IPAddress @JvmOverloads constructor(@field:Element(name = "ipAddress")
                                                   var ipAddress: String? = null)
}
