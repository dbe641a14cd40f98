package unnamed

/** A SaaS service message was opened (posted on the default EventBus): its push status, id and list position (-1: none). */
class SaasMessageEvent(val pushStatus: Int, val messageId: String?, val position: Int)
