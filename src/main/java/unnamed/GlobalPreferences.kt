package unnamed

/**
 * Facts about the phone that hold for every user.
 */
object GlobalPreferences {
    @JvmField val isSupportGoogleService = Preference.factory.createLocalDefault("IS_SUPPORT_GOOGLE_SERVICE", Boolean::class.java, false)
}
