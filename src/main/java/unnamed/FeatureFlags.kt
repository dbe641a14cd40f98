package unnamed

/**
 * Switches of features that the build may turn on. The gated features (hardware decoding first
 * among them) are off in this build; the guest sign-in follows what the cloud reported.
 */
object FeatureFlags {

    @JvmStatic
    fun getInstance(): FeatureFlags = this

    @JvmStatic
    fun isEnabled(): Boolean = false

    /** The cloud offers signing in as a guest in the user's area. */
    @JvmStatic
    fun isGuestLoginSupported(): Boolean = PreferenceKeys.supportGuest.get() == true

    /** The decode setting, under the name that the player's settings use. */
    @JvmStatic
    val hardDecodeFirst: Preference<Boolean>
        get() = DecodeSettings.hardDecodeFirst
}
