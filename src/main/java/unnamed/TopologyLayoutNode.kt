package unnamed

import com.hikvision.hikconnect.topo.graph.Vector
import com.hikvision.hikconnect.topo.model.TopologyNode

/**
 * Starts with exactly one TopologyNode in nodes. size stays 0 by 0 until setSize is called.
 */
class TopologyLayoutNode(data: TopologyNode, index: Int) {

    val nodes: MutableList<TopologyNode> = arrayListOf()
    var position = Vector()
    var size = NodeSize(0, 0)

    var selected = false
    var collapsed = false
    var marked = false
    var index = index

    /** The node's level in the tree: the root device is 0. */
    val level: Int
        get() = index

    /** Its children are shown. */
    var expanded = false

    /** It reaches its parent through a wireless link. */
    var dashed = false

    /** Its device is online (a node without device data counts as online). */
    val online: Boolean
        get() = (nodes.firstOrNull() as? DeviceTopologyNode)?.online ?: true

    init {
        nodes.add(data)
    }

    val `x`: Float
        get() = position.x
    val `y`: Float
        get() = position.y

    fun setSize(width: Int, height: Int) {
        this.size = NodeSize(width, height)
    }

    override fun toString(): String {
        return "Node{pos=${position}, dataSize=${nodes.size}, size=${size}}"
    }
}
