/*
 * Lifecycle hooks that TimeMeter calls on start, on every tick, on timeout and on stop.
 */
package unnamed

interface TickWorker<T> {

    fun onStart()

    fun onTick(mElapased: Int)

    fun onTimeout()

    fun onStop()
}
