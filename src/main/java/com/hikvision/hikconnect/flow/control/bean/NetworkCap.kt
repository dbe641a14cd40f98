/*
 * Parses the NetworkCap XML element for the isSupportBond flag and ignores any other elements.
 */
package com.hikvision.hikconnect.flow.control.bean

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "NetworkCap", strict = false)
class NetworkCap @JvmOverloads constructor(@field:Element(name = "isSupportBond")
                            var isSupportBond: Boolean = false)
