package unnamed

/**
 * The size of a node's view in the graph, in pixels.
 */
data class NodeSize(val width: Int, val height: Int)
