package com.hikvision.hikconnect.topo.graph

import unnamed.TopologyLayoutNode

/**
 * Lays a tree out from the top: each level in a row below the one before, the nodes of a row side
 * by side in their order, each row centred on the widest.
 */
class TreeAlgorithm(private val configuration: TreeConfiguration) {

    /** Places the shown nodes (their sizes set) and returns the width and height they take. */
    fun run(nodes: List<TopologyLayoutNode>, density: Float): Pair<Int, Int> {
        val sibling = configuration.siblingSeparation * density
        val levelGap = configuration.levelSeparation * density
        val rows = nodes.filter { !it.collapsed }.groupBy { it.level }.toSortedMap().values
        val rowWidth = rows.map { row -> row.sumOf { it.size.width } + sibling * (row.size - 1) }
        val width = rowWidth.maxOrNull() ?: 0f
        var y = 0f
        rows.forEachIndexed { index, row ->
            var x = (width - rowWidth[index]) / 2
            for (node in row) {
                node.position = Vector(x, y)
                x += node.size.width + sibling
            }
            y += (row.maxOfOrNull { it.size.height } ?: 0) + levelGap
        }
        return Pair(width.toInt(), (y - levelGap).coerceAtLeast(0f).toInt())
    }
}
