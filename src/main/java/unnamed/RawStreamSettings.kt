package unnamed

object RawStreamSettings {
    private var primaryFlag: Boolean = false
    private var secondaryFlag: Boolean = false

    /** The flags' holder itself, which callers lock on. */
    @JvmStatic
    val instance: RawStreamSettings
        get() = this

    /** Whether the raw stream of live plays is saved (the raw-stream test page's switch); kept in the preferences. */
    var savePlaySource: Boolean
        @Synchronized get() = secondaryFlag
        @Synchronized set(value) {
            secondaryFlag = value
            PreferenceKeys.streamSavePlaySource.set(value)
        }

    /** Whether the raw stream of cloud downloads is saved; kept in the preferences. */
    var saveDownloadSource: Boolean
        @Synchronized get() = primaryFlag
        @Synchronized set(value) {
            primaryFlag = value
            PreferenceKeys.streamSaveDownloadSource.set(value)
        }

    @JvmStatic
    fun loadFlags() {
        // "== true" turns a null or false preference into false.
        primaryFlag = PreferenceKeys.streamSaveDownloadSource.get() == true
        secondaryFlag = PreferenceKeys.streamSavePlaySource.get() == true
    }
}
