package unnamed

/** Tells the screens that an unread count changed: the counts are posted again (UnreadMessageEvent). */
class UnreadCountNotifier private constructor() {

    fun notifyChanged() {
        BackgroundSync.getInstance().refresh()
    }

    companion object {
        private val instance = UnreadCountNotifier()

        @JvmStatic
        fun getInstance(): UnreadCountNotifier = instance
    }
}
