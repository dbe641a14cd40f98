package unnamed

/**
 * The permissions of a requested share were set on its camera page: the request (serialCode, the
 * share's id) is then accepted with them. Posted sticky on the default EventBus.
 */
class ShareRefreshEvent(@JvmField val serialCode: String, @JvmField val channelPermission: Int) {
    override fun toString(): String = "ShareRefreshEvent(serialCode=$serialCode, channelPermission=$channelPermission)"
}
