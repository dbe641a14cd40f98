package com.hikvision.hikconnect.topo.graph

/**
 * The gaps of a tree's layout, in dp: between neighbouring nodes of a level and between levels.
 */
class TreeConfiguration private constructor(val siblingSeparation: Int, val levelSeparation: Int) {

    class Builder {
        var siblingSeparation = 30
        var levelSeparation = 30

        fun build() = TreeConfiguration(siblingSeparation, levelSeparation)
    }
}
