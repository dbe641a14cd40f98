package unnamed

/**
 * A play window that plays live through a LivePlayProxy (the intercom controller starts and stops
 * the voice talk on it).
 */
interface LivePlayer {

    /** Null until the window's play has started. */
    val player: LivePlayProxy?
}
