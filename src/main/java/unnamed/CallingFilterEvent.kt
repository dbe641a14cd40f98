package unnamed

/**
 * The message filter's choice, posted sticky by the filter screen: the device serial and the day
 * ("MM-dd"); "-1" or blank means not filtered.
 */
class CallingFilterEvent(val deviceFilter: String?, val typeFilter: String?) {
    override fun toString(): String = "CallingFilterEvent(deviceFilter=$deviceFilter, typeFilter=$typeFilter)"
}
