package unnamed

/**
 * TimeMeter tells it when its countdown has run out, before the workers hear of it.
 */
interface TimeoutListener {

    fun onTimeout()
}
