package unnamed

/** A user action for the statistics log: key names the action, type the product part ("hc"). */
class LogEvent @JvmOverloads constructor(val key: Int, val type: String? = null) : SystemName("app_event")
