package unnamed

/** Told the door status text that StatusNotifier holds, at once and on each change. */
interface StatusListener {
    fun onStatusChanged(msg: String?)
}
