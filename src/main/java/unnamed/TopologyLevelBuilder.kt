/*
 * Splits a topology tree into levels by breadth-first traversal from the root, and caches the
 * result after the first call. Each level holds the nodes at one depth in queue order.
 */
package unnamed

import com.hikvision.hikconnect.topo.model.TopologyNode

import java.util.ArrayDeque
import java.util.Queue

class TopologyLevelBuilder(
    private val root: TopologyNode
) {

    private var levels: List<List<TopologyNode>>? = null

    fun getLevels(): List<List<TopologyNode>> {
        return levels ?: buildLevels().also { levels = it }
    }

    private fun buildLevels(): List<List<TopologyNode>> {
        val result = arrayListOf<List<TopologyNode>>()

        var current = arrayListOf<TopologyNode>()
        // targetCount is the size of the level being filled, and next counts the children queued
        // for the following level. When count reaches targetCount, the level is closed and next
        // becomes the new target.
        var targetCount = 1
        var count = 0
        var next = 0
        val queue: Queue<TopologyNode> = ArrayDeque<TopologyNode>()
        queue.add(root)

        while (!queue.isEmpty()) {
            // For example, take a root with children A and B. The root fills level 0 (target 1)
            // and sets next to 2, so A and B then form level 1.
            if (count == targetCount) {
                result.add(current)
                current = arrayListOf()
                targetCount = next
                next = 0
                count = 0
            }

            queue.poll()?.let { node ->
                current.add(node)
                node.children.forEach {
                    queue.add(it.child)
                    next++
                }
                count++
            }
        }

        // Adds the final level, which the loop never closes by itself because the queue empties
        // first.
        if (targetCount > 0) {
            result.add(current)
        }
        return result
    }
}
