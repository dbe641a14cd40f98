package unnamed

/** The hub as its settings screen shows it: the account's record of it and its services. */
data class HostInfo(
    val deviceId: String?,
    var name: String?,
    val isShared: Boolean = false,
    var upgradeAvailable: Boolean = false,
    var trustServiceSupported: Boolean = false,
    var trustServiceOpened: Boolean = false,
    var trustAuthorized: Boolean = false
)
