package unnamed

/** The count of unread SaaS service messages, which the message tab's badge shows. */
object SaasUnreadCounter {
    @JvmStatic
    var unreadCount: Int = 0
}
