/*
 * Treats one stored map as a key-value store: every lookup reads and decodes the whole map, and
 * every change reads it, edits the decoded map and writes the whole map back as JSON through
 * Preference. None of its handles has a default, so an absent map reads as null and nothing is
 * written on read.
 */
package unnamed

import com.hikvision.hikconnect.sdk.data.sharedpreference.EncryptType
import com.hikvision.hikconnect.sdk.data.sharedpreference.Source
import java.lang.reflect.Type

class MapPreference<T, R> protected constructor(
    spName: (() -> String?),
    source: Source,
    key: String,
    encryptType: EncryptType,
    type: Type
) : Preference<Map<T, R>>(spName, source, key, encryptType, type, null) {

    /**
     * A null key and an absent map both yield false.
     */
    fun containsKey(key: T?) = if (key == null) false else read()?.containsKey(key) ?: false

    fun getEntry(key: T?) = if (key == null) null else read()?.get(key)

    fun get(key: T?) = getEntry(key)

    fun put(key: T?, value: R?) = putEntry(key, value)

    /**
     * Example: stored {a=1}; putEntry(b, 2) writes {a=1, b=2}, then putEntry(a, null) writes
     * {b=2}. With nothing stored yet, an empty HashMap is used, so the first put creates the map.
     */
    fun putEntry(key: T?, value: R?) {
        if (key == null) return
        ((read() ?: HashMap<T, R>()) as MutableMap<T, R>).apply {
            if (value == null) remove(key) else set(key, value)
        }.let { write(it) }
    }

    companion object MapPrefFactory {

        /** The factory under the name that PreferenceKeys and VerifyCodeSettings use. */
        val factory: MapPrefFactory
            get() = this

        /**
         * Delegates to the overload without spName, so storage opens under the name default.
         */
        @JvmStatic
        fun <T, R> createLocalDefault(key: String, encryptType: EncryptType, type: Type): MapPreference<T, R> =
            createLocal(key, encryptType, type)

        @JvmStatic
        fun <T, R> createLocal(
            key: String,
            spName: () -> String?,
            encryptType: EncryptType,
            type: Type
        ): MapPreference<T, R> {
            return MapPreference(spName, Source.LOCAL, key, encryptType, type)
        }

        @JvmStatic
        fun <T, R> createLocal(key: String, encryptType: EncryptType, type: Type): MapPreference<T, R> =
            createLocal<T, R>(key, NullSpName, encryptType, type)

        @JvmStatic
        fun <T, R> createSecure(
            key: String,
            spName: () -> String?,
            encryptType: EncryptType,
            type: Type
        ): MapPreference<T, R> {
            return MapPreference(spName, Source.SECURITY, key, encryptType, type)
        }

        // 未指定首选项文件名
        private object NullSpName : (() -> String?) {
            override fun invoke(): String? = null
        }
    }
}
