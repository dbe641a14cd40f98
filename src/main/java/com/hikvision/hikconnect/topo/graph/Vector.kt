package com.hikvision.hikconnect.topo.graph

/**
 * A point of the graph's plane, in pixels.
 */
class Vector(var x: Float = 0f, var y: Float = 0f) {
    override fun toString() = "($x, $y)"
}
