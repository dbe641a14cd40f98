package unnamed

/**
 * Readies the app when an alarm's detail screen is the first screen opened (nothing else of the
 * app is showing): the home screen it opens next loads the alarm list afresh, and the alarm parked
 * by the push is dropped, as the screen hands its alarm on in AlarmMessageStore.pendingAlarm.
 */
object AppStartup {

    @JvmStatic
    fun prepare() {
        AlarmMessageStore.getInstance().clearAlarms()
        AlarmStateHolder.reset()
    }
}
