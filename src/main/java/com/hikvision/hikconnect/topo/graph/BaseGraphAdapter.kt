package com.hikvision.hikconnect.topo.graph

import android.view.ViewGroup
import unnamed.TopoViewHolder
import unnamed.TopologyLayoutNode

/**
 * Gives the graph view a view for each node of the graph (its nodes level by level) and the
 * algorithm that places them.
 */
abstract class BaseGraphAdapter<VH : TopoViewHolder>(val graph: Graph) {

    var algorithm: TreeAlgorithm? = null
        private set

    fun setAlgorithm(algorithm: TreeAlgorithm) {
        this.algorithm = algorithm
    }

    val count: Int
        get() = graph.nodes.size

    fun getNodeAt(position: Int): TopologyLayoutNode? = graph.nodes.getOrNull(position)

    open fun getItemViewType(position: Int): Int = 0

    abstract fun onCreateNodeViewHolder(parent: ViewGroup, type: Int): VH

    abstract fun onBindNodeViewHolder(holder: VH?, node: Any?, position: Int)

    /** The graph's data changed: its views draw it again. */
    open fun notifyDataChanged() {
        graph.observers.forEach { it.notifyChanged() }
    }
}
