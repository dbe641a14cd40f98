package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** Tells the parts that keep per-user state that the user logged out. */
object LogoutNotifier {

    private val listeners = CopyOnWriteArrayList<Runnable>()

    @JvmStatic
    fun addListener(listener: Runnable) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun notifyLogout() {
        listeners.forEach { it.run() }
    }
}
