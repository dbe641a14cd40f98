/*
 * Keeps the latest status message for the whole process and pushes it to the registered listeners,
 * in the order they were added.
 */
package unnamed

object StatusNotifier {

    private var status: Int = 0
    private val listeners = ArrayList<StatusListener>()
    private var message = ""

    fun addListener(listener: StatusListener) {
        listeners.add(listener)
        // A new listener gets the current message at once, so it does not wait for the next
        // setStatus.
        listener.onStatusChanged(message)
    }

    fun removeListener(listener: StatusListener) {
        listeners.remove(listener)
    }

    fun setStatus(status: Int, message: String) {
        // status is stored, but listeners only receive the message.
        this.status = status
        this.message = message

        listeners.forEach {
            it.onStatusChanged(message)
        }
    }
}
