/*
 * Hands XML encoding, single-value reads and single-value updates to XmlUtils; reads may return
 * null, and updates accept a null value.
 */
package unnamed

import com.hikvision.hikconnect.sdk.util.XmlUtils

object XmlHelper {

    fun toXml(obj: Any): String {
        return XmlUtils.toXml(obj)
    }

    fun getXmlValue(xmlStr: String, name: String): String? {
        return XmlUtils.getXmlValue(xmlStr, name)
    }

    fun updateXmlValue(xr: String, name: String, value: String?) = XmlUtils.updateXmlValue(xr, name, value)

}
