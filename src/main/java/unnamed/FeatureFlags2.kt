package unnamed

object FeatureFlags2 {
    private var primaryFlag: Boolean = false
    private var secondaryFlag: Boolean = false

    /** The flags' holder itself, which callers lock on. */
    @JvmStatic
    val instance: FeatureFlags2
        get() = this

    @JvmStatic
    fun loadFlags() {
        // "== true" turns a null or false preference into false.
        primaryFlag = PreferenceKeys.streamSaveDownloadSource.get() == true
        secondaryFlag = PreferenceKeys.streamSavePlaySource.get() == true
    }
}
