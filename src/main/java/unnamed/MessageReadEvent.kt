package unnamed

/** A service message was answered: its push type, its id and the answer (1 accepted, 0 refused). */
class MessageReadEvent(val pushType: Int, val tenantId: String?, val authStatus: Int)
