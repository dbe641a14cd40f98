package unnamed

/**
 * Tells the registered parts that the phone moved to another network (another router).
 */
object NetworkSwitchNotifier {
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<Runnable>()

    @JvmStatic
    fun addListener(listener: Runnable) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: Runnable) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun notifySwitch() {
        listeners.forEach { it.run() }
    }
}
