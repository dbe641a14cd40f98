/*
 * Takes the head task from a shared lock-free task queue, but only if it has the requested mode.
 * It reads and updates the current core's packed head and tail state with compare-and-set. When
 * the core is frozen, the queue moves on to the next core and the whole read is retried.
 */
package kotlinx.coroutines.scheduling

import kotlinx.coroutines.internal.LockFreeTaskQueue
import unnamed.QueueCore

internal open class GlobalQueue : LockFreeTaskQueue<Task>() {
    // Removes the first task if it has the given mode; moves on to the next core when the current one is frozen.
    fun a(taskMode: TaskMode): Task? {
        while (true) {
            val core = `_cur$internal` as QueueCore
            var result: Any? = null
            // This inner loop repeats only when another consumer may have raced on the same slot.
            // Every other outcome leaves it through the break at the end.
            while (true) {
                val state = core.`_state$internal`
                result = null
                // Bit 60 marks a frozen core
                if ((0x1000000000000000L and state) != 0L) {
                    result = QueueCore.REMOVE_FROZEN
                    break
                }
                // Bits 0..29 hold the head index, bits 30..59 the tail index
                val head = ((0x3fffffffL and state) shr 0).toInt()
                val tail = ((0xfffffffc0000000L and state) shr 30).toInt()
                // Equal masked head and tail indexes mean the core is empty, so null is returned.
                if ((core.mask and tail) == (core.mask and head)) {
                    break
                }
                val element = core.array.get(core.mask and head)
                // A slot at the head that is still null is re-read while several consumers share
                // the core. A single consumer returns null instead.
                if (element == null) {
                    if (!core.singleConsumer) {
                        continue
                    }
                } else if (element !is QueueCore.Placeholder) {
                    if ((element as Task).f() == taskMode) {
                        // The head index wraps within its 30 bits. For example, 0x3fffffff plus
                        // one gives 0.
                        val newHead = (head + 1) and 0x3fffffff
                        // The slot is cleared only after the head moves forward, so no other
                        // consumer can take the same task.
                        if (QueueCore.stateUpdater.compareAndSet(core, state, QueueCore.updateHead(state, newHead))) {
                            core.array.set(core.mask and head, null)
                        } else {
                            // With several consumers, a failed compare-and-set re-reads the state.
                            // A single consumer keeps the element and completes the removal
                            // through removeSlowPath on each core it returns, until that is null.
                            if (!core.singleConsumer) {
                                continue
                            }
                            var cur = core
                            while (true) {
                                cur = cur.removeSlowPath(head, newHead) ?: break
                            }
                        }
                        result = element
                    }
                }
                break
            }
            // Any result that is not REMOVE_FROZEN is final, whether a task or null.
            if (result !== QueueCore.REMOVE_FROZEN) return result as Task?
            LockFreeTaskQueue.a_3.compareAndSet(this, core, core.next())
        }
    }
}
