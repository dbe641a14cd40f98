package unnamed

/**
 * A link of the topology graph, from a node to one of its children.
 */
data class GraphEdge(val source: TopologyLayoutNode, val target: TopologyLayoutNode)
