/*
 * Holds the Wi-Fi topology for a screen and publishes it through topologyResult. loadTopology
 * marks the result LOADING and builds the levels on the IO dispatcher from searchKeyWord. It then
 * publishes an empty success, an ERROR with the exception message, or passes the levels to
 * applyTopology. applyTopology can reset graph, adds layout nodes and parent-child edges, stores
 * node counters on graph and publishes the builder. topologyList derives the per-level node lists
 * from topologyResult through LayerListMapper.
 */
package com.hikvision.hikconnect.devicesetting.wifitopo.model

import android.util.Log
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hikvision.hikconnect.topo.graph.Graph
import com.hikvision.hikconnect.topo.model.TopologyNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.GraphEdge
import unnamed.Resource
import unnamed.TopologyLayoutNode
import unnamed.TopologyLevelBuilder
import unnamed.WifiCascadeRepository

class TopologyRootViewModel : ViewModel() {

    /**
     * Read inside the IO block, so it must be set before load is called to affect that load.
     */
    var searchKeyWord: String = ""
    private val reloadEvent = SingleLiveEvent<Boolean>()
    /**
     * applyTopology with rebuild set swaps in a new Graph, so references taken earlier keep the
     * previous instance.
     */
    var graph = Graph()

    companion object {

        private const val TAG = "TopologyRootViewModel"

        @JvmStatic
        fun loadTopology(viewModel: TopologyRootViewModel) {
            // viewModelScope cancels this job when the ViewModel is cleared, and its main
            // dispatcher makes the direct value writes legal.
            viewModel.viewModelScope.launch {
                viewModel.topologyResult.value = Resource(Status.LOADING, null)
                try {
                    val topologyLevelBuilder =
                        withContext(Dispatchers.IO) { WifiCascadeRepository.buildTopology(viewModel.searchKeyWord) }
                    // A null builder is reported as success with an empty list, not as an error.
                    if (topologyLevelBuilder != null) {
                        applyTopology(viewModel, topologyLevelBuilder, true)
                    } else {
                        viewModel.topologyResult.value = Resource.success(emptyList())
                    }
                } catch (e: Exception) {
                    // Exceptions from the repository or from applyTopology both end here as an
                    // ERROR result with no data.
                    Log.w(TAG, "load fail", e)
                    viewModel.topologyResult.value = Resource(Status.ERROR, null, e.localizedMessage)
                }
            }
        }

        private fun applyTopology(
            viewModel: TopologyRootViewModel,
            data: TopologyLevelBuilder,
            rebuild: Boolean
        ) {
            if (rebuild) {
                viewModel.graph = Graph()
            }
            // Both counters grow by one for every node in every level, so they end equal; levels
            // of sizes 1 and 3 give 4 for each.
            var totalLevelNodeNum = 0
            var totalSubLevelNodeNum = 0
            data.getLevels().forEachIndexed { index, list ->
                val subLevel = index.plus(1)
                list.forEach { topoNode ->
                    totalLevelNodeNum += 1
                    totalSubLevelNodeNum += 1
                    // With rebuild false the graph is left as it is, and only the counters and the
                    // result are refreshed.
                    if (rebuild) {
                        // Reuses a layout node for this level that already contains topoNode, such
                        // as one added earlier as another node's child.
                        var layoutNode: TopologyLayoutNode? =
                            viewModel.graph.layoutNodes[index]
                                ?.find { it.nodes.contains(topoNode) }
                        if (layoutNode == null) {
                            layoutNode = TopologyLayoutNode(topoNode, index).apply {
                                // Only new root-level nodes are forced to start unselected and
                                // collapsed; deeper new nodes keep TopologyLayoutNode's defaults.
                                if (index == 0) {
                                    this.selected = false
                                    this.expanded = false
                                }
                            }
                            viewModel.graph.addNode(layoutNode)
                        }
                        topoNode.children.forEach {
                            // A new layout node is made for each child link, and it carries the
                            // link's dashed flag.
                            val subNode = TopologyLayoutNode(it.child, subLevel).apply {
                                this.dashed = it.dashLink
                                this.selected = false
                                this.expanded = false
                            }
                            val graphEdge = GraphEdge(layoutNode, subNode)
                            viewModel.graph.addNode(graphEdge.source)
                            viewModel.graph.addNode(graphEdge.target)
                            // Register the edge only once and notify the graph listeners
                            if (!viewModel.graph.edges.contains(graphEdge)) {
                                viewModel.graph.edges.add(graphEdge)
                                viewModel.graph.listeners.forEach { listener -> listener.onGraphChanged() }
                            }
                        }
                    }
                }
            }
            // Both node windows start at zero and span all counted nodes.
            viewModel.graph.totalLevelNodeStart = 0
            viewModel.graph.totalLevelNodeNum = totalLevelNodeNum
            viewModel.graph.levelNodeStart = 0
            viewModel.graph.levelNodeNum = totalSubLevelNodeNum
            // The published list always holds exactly this one builder.
            viewModel.topologyResult.value = Resource.success(mutableListOf<TopologyLevelBuilder>().apply { add(data) })
        }
    }

    /** Loads the topology of the device named by searchKeyWord. */
    fun load() = loadTopology(this)

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Set to LOADING at the start of each load, then to success or ERROR when the load finishes.
     */
    val topologyResult = MutableLiveData<Resource<List<TopologyLevelBuilder>>>()

    /**
     * This must stay below topologyResult, because properties initialize in declaration order and
     * map needs a non-null source.
     */
    private val topologyList: LiveData<List<List<List<TopologyNode>>>> =
        Transformations.map(topologyResult, LayerListMapper)

    object LayerListMapper : Function<Resource<List<TopologyLevelBuilder>>, List<List<List<TopologyNode>>>> {
        override fun apply(input: Resource<List<TopologyLevelBuilder>>): List<List<List<TopologyNode>>> {
            // Null data, as in LOADING or ERROR results, maps to an empty list; otherwise each
            // builder becomes its list of levels of nodes.
            return input.data?.let { list ->
                list.map {
                    it.getLevels()
                }
            } ?: emptyList()
        }
    }
}
