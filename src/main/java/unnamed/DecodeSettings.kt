/*
 * Holds one decode setting whose default comes from FeatureFlags.isEnabled().
 */
package unnamed

object DecodeSettings {
    @JvmField val hardDecodeFirst = Preference.factory.createLocalDefault("HARD_DECODE_FIRST", Boolean::class.java, FeatureFlags.isEnabled())
}
