/*
 * A topology node for a device or a cascaded channel, with online and WLAN flags.
 */
package unnamed

import com.hikvision.hikconnect.topo.model.TopologyNode

class DeviceTopologyNode(
        val name: String,
        val serial: String,
        val ip: String,
        val online: Boolean,
        val wlan: Boolean
) : TopologyNode()
