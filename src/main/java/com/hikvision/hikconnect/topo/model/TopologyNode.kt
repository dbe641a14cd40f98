/*
 * Holds a node's optional parent link and its mutable list of child links.
 */
package com.hikvision.hikconnect.topo.model

import unnamed.TopologyLink

open class TopologyNode {
    @JvmField
    var parent: TopologyLink? = null
    @JvmField
    val children = mutableListOf<TopologyLink>()
}
