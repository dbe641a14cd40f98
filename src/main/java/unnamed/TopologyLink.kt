/*
 * Parent-child edge in the topology, holding the child's port and whether the link is dashed.
 */
package unnamed

import com.hikvision.hikconnect.topo.model.TopologyNode

class TopologyLink(
    val childPort: Int,
    val child: TopologyNode,
    val parent: TopologyNode,
    val dashLink: Boolean
)
