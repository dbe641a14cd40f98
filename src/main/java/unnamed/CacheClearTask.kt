/*
 * Runnable that, holding DeviceCache.lock, empties the cached map and then drops it.
 */
package unnamed

internal object CacheClearTask : Runnable {
    override fun run() {
        synchronized(DeviceCache.lock) {
            val cache = DeviceCache.cache
            cache?.clear()
            DeviceCache.clearCache()
        }
    }
}
