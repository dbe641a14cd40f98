package com.hikvision.hikconnect.topo.graph

import unnamed.GraphEdge
import unnamed.TopologyLayoutNode

/**
 * The topology as a tree of layout nodes, kept level by level (the root at level 0), with the
 * edges from each node to its children. Observers (the views that draw it) are told when what is
 * shown changes; listeners when an edge is added.
 */
class Graph {

    /** Hears a change of what the graph shows. */
    interface Observer {
        fun notifyChanged()
    }

    /** Hears an edge being added. */
    interface Listener {
        fun onGraphChanged()
    }

    /** The nodes of each level, in the order they were added. */
    val layoutNodes = LinkedHashMap<Int, MutableList<TopologyLayoutNode>>()
    val edges = mutableListOf<GraphEdge>()
    val observers = mutableListOf<Observer>()
    val listeners = mutableListOf<Listener>()

    var totalLevelNodeStart = 0
    var totalLevelNodeNum = 0
    var levelNodeStart = 0
    var levelNodeNum = 0

    /** The same lists as layoutNodes, by level. */
    val nodesByLevel: Map<Int, List<TopologyLayoutNode>>
        get() = layoutNodes

    /** Adds the node to its level once. */
    fun addNode(node: TopologyLayoutNode) {
        val level = layoutNodes.getOrPut(node.level) { mutableListOf() }
        if (!level.contains(node)) {
            level.add(node)
        }
    }

    /** Every node, level by level. */
    val nodes: List<TopologyLayoutNode>
        get() = layoutNodes.keys.sorted().flatMap { layoutNodes.getValue(it) }

    fun getSuccessors(node: TopologyLayoutNode): List<TopologyLayoutNode> =
        edges.filter { it.source === node }.map { it.target }

    fun getPredecessor(node: TopologyLayoutNode): TopologyLayoutNode? =
        edges.firstOrNull { it.target === node }?.source

    /** Folds the node: everything under it is hidden, and the node can be opened again. */
    fun collapse(node: TopologyLayoutNode) {
        fun hide(parent: TopologyLayoutNode) {
            for (child in getSuccessors(parent)) {
                child.collapsed = true
                child.expanded = false
                hide(child)
            }
        }
        hide(node)
        node.expanded = false
        node.selected = true
        observers.forEach { it.notifyChanged() }
    }

    /** The devices below the root. */
    private val devices: List<TopologyLayoutNode>
        get() = nodes.filter { it.level > 0 }

    /** Devices that pass others on. */
    val switchCount: Int
        get() = devices.count { getSuccessors(it).isNotEmpty() }

    /** Devices at the ends of the links. */
    val terminalCount: Int
        get() = devices.count { getSuccessors(it).isEmpty() }

    val abnormalCount: Int
        get() = devices.count { !it.online }

    val normalCount: Int
        get() = devices.count { it.online }
}
