package unnamed

/** The number of shares waiting for the user, posted on the default EventBus. */
class ShareCountEvent @JvmOverloads constructor(val count: Int, val source: Byte = 0)
