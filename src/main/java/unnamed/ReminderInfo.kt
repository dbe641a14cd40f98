package unnamed

/**
 * The row recommending the value-added services the account supports (flow and temperature).
 */
class ReminderInfo(val isFlowSupport: Boolean, val isTempSupport: Boolean)
