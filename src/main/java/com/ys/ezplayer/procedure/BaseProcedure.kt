/*
 * Wraps a work lambda as a Procedure that runs when get is called. It runs on the caller's thread,
 * or on the executor once one is set, with the caller blocking for the result.
 */
package com.ys.ezplayer.procedure

import com.ys.ezplayer.error.NoException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

class BaseProcedure<T, E : Throwable> private constructor(private val work: () -> T) : Procedure<T, E> {
    private var executor: Executor? = null

    override fun executor(executor: Executor): Procedure<T, E> {
        this.executor = executor
        return this
    }

    override fun get(): T {
        val executor = executor ?: return work()
        val task = FutureTask<T>(work)
        executor.execute(task)
        try {
            return task.get()
        } catch (e: ExecutionException) {
            // Throws the work's own throwable taken out of the ExecutionException. The wrapper
            // itself is thrown only when it has no cause.
            throw e.cause ?: e
        }
    }

    companion object {
        /** A work that cannot fail. */
        @JvmStatic
        fun <T> create(work: () -> T): BaseProcedure<T, NoException> = BaseProcedure(work)
    }
}
