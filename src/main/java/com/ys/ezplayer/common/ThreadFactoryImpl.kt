/*
 * Supplies named daemon threads to a pool, numbering them per factory instance.
 */
package com.ys.ezplayer.common

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Daemon threads named after the pool: "player-i/o-1", "player-i/o-2", ... */
class ThreadFactoryImpl(private val name: String) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread {
        // incrementAndGet makes the first name end in 1.
        val thread = Thread(runnable, name + "-" + count.incrementAndGet())
        // Daemon threads do not keep the JVM alive.
        thread.isDaemon = true
        return thread
    }
}
