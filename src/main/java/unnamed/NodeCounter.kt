/*
 * Counts every node below a node: its direct child edges plus, recursively, each child's own
 * count.
 */
package unnamed

import com.hikvision.hikconnect.topo.model.TopologyNode

object NodeCounter {
    fun countDescendants(node: TopologyNode): Int {
        var count = node.children.size
        for (edge in node.children) {
            count += countDescendants(edge.child)
        }
        return count
    }
}
