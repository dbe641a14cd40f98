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
