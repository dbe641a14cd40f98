package unnamed

object RawStreamSettings {
    private var downloadSourceSaved: Boolean = false
    private var playSourceSaved: Boolean = false

    /** The flags' holder itself, which callers lock on. */
    @JvmStatic
    val instance: RawStreamSettings
        get() = this

    /** Whether the raw stream of live plays is saved (the raw-stream test page's switch); kept in the preferences. */
    var savePlaySource: Boolean
        @Synchronized get() = playSourceSaved
        @Synchronized set(value) {
            playSourceSaved = value
            PreferenceKeys.streamSavePlaySource.set(value)
        }

    /** Whether the raw stream of cloud downloads is saved; kept in the preferences. */
    var saveDownloadSource: Boolean
        @Synchronized get() = downloadSourceSaved
        @Synchronized set(value) {
            downloadSourceSaved = value
            PreferenceKeys.streamSaveDownloadSource.set(value)
        }

    @JvmStatic
    fun loadFlags() {
        // "== true" turns a null or false preference into false.
        downloadSourceSaved = PreferenceKeys.streamSaveDownloadSource.get() == true
        playSourceSaved = PreferenceKeys.streamSavePlaySource.get() == true
    }
}
