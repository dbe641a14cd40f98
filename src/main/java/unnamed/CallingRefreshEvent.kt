package unnamed

/** A door-station call changed (its caller could not be looked up): the call log list reloads. */
class CallingRefreshEvent(val callId: String?)
