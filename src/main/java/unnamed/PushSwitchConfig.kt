package unnamed

/**
 * The alarm push switches. When enabled, a pushed alarm is also parked in AlarmStateHolder, so
 * the alarm detail screen can show it when it is opened without one.
 */
object PushSwitchConfig {

    @JvmStatic
    fun isEnabled(): Boolean = PreferenceKeys.pushConfiguration.get() == true

    /** Enabled, and the user takes message pushes. */
    @JvmStatic
    fun isOpen(): Boolean = isEnabled() && LocalInfo.getInstance()?.isMessagePushOn() == true
}
