package unnamed

/**
 * A play window's controller that can make room for a voice talk.
 */
interface PlayControllerImpl {
    /** A talk starts in this window: the live sound is turned off while it lasts. */
    fun startTalking()
}
