package com.ys.ezplayer.procedure

import java.util.concurrent.Executor

/**
 * A piece of player work with a typed result and error. It runs when asked for its result, on
 * the executor given to it (or on the caller's thread).
 */
interface Procedure<T, E : Throwable> {
    fun executor(executor: Executor): Procedure<T, E>

    /** Runs the work and waits for its result; its failure is thrown. */
    @Throws(Throwable::class)
    fun get(): T
}
