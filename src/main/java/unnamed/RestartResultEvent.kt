package unnamed

/**
 * A device's firmware upgrade moved on: updateInfo is a copy of its upgrade task. state carries
 * the task's state code as well, for the add-device page.
 */
class RestartResultEvent(@JvmField val deviceSerial: String?, @JvmField val updateInfo: UpgradeTask?) {

    class State(@JvmField val code: Int)

    @JvmField
    val state: State? = updateInfo?.let { State(it.state) }
}
