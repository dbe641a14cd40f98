/*
 * Reads go through raw(), which takes the key from the file's map or the in-memory map. value()
 * then decrypts text when an encryption type is given, and each typed getter converts the result.
 * Writes queue in an Editor and land in apply(), which first encrypts the text of each non-null
 * value. The companion picks the store by Source and derives keys from the install and, for
 * USER_LEVEL, the signed-in user's id.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.hikvision.hikconnect.sdk.data.sharedpreference.EncryptType
import com.hikvision.hikconnect.sdk.data.sharedpreference.Source
import java.util.concurrent.ConcurrentHashMap

/**
 * The store behind a Preference: a SharedPreferences file for LOCAL and SECURITY (a file of its
 * own, "secure_<name>"), a map per name that lasts as long as the process for MEMORY. An encrypted value
 * is kept as hex text of its AES form; SYSTEM_LEVEL uses a key made from the install, USER_LEVEL
 * one made from the install and the signed-in user's id.
 */
class SpStorage private constructor(private val prefs: SharedPreferences?) {

    /**
     * Used only when prefs is null, that is for MEMORY stores.
     */
    private val memory = ConcurrentHashMap<String, Any>()

    private fun raw(key: String): Any? = if (prefs != null) prefs.all[key] else memory[key]

    /** The stored text for an encrypted value, else the value as stored. */
    private fun value(key: String, encryptType: EncryptType): Any? {
        val stored = raw(key) ?: return null
        // Non-String values pass through even when an encryption type is given, because only text
        // is ever encrypted.
        if (encryptType == EncryptType.NO_ENCRYPT || stored !is String) {
            return stored
        }
        // A value that fails to decrypt does not fall back to the default. This includes one
        // written under another user's id with USER_LEVEL, or any bad hex that decrypt() turns
        // into null.
        return decrypt(stored, encryptType) ?: throw IllegalStateException("$key does not decrypt")
    }

    fun getString(key: String, def: String?, encryptType: EncryptType): String? =
        value(key, encryptType)?.toString() ?: def

    /**
     * Encrypted numbers come back as text, so the string branch parses them. Stored "42" gives 42,
     * while "4x" gives def.
     */
    fun getInt(key: String, def: Int?, encryptType: EncryptType): Int? =
        when (val v = value(key, encryptType)) {
            null -> def
            is Number -> v.toInt()
            else -> v.toString().toIntOrNull() ?: def
        }

    fun getLong(key: String, def: Long?, encryptType: EncryptType): Long? =
        when (val v = value(key, encryptType)) {
            null -> def
            is Number -> v.toLong()
            else -> v.toString().toLongOrNull() ?: def
        }

    fun getFloat(key: String, def: Float?, encryptType: EncryptType): Float? =
        when (val v = value(key, encryptType)) {
            null -> def
            is Number -> v.toFloat()
            else -> v.toString().toFloatOrNull() ?: def
        }

    /**
     * toBooleanStrictOrNull accepts only "true" or "false", so "TRUE" or "1" gives def.
     */
    fun getBoolean(key: String, def: Boolean?, encryptType: EncryptType): Boolean? =
        when (val v = value(key, encryptType)) {
            null -> def
            is Boolean -> v
            else -> v.toString().toBooleanStrictOrNull() ?: def
        }

    fun edit(): Editor = Editor(EncryptType.NO_ENCRYPT)

    fun editor(encryptType: EncryptType): Editor = Editor(encryptType)

    /** Collects changes and stores them on apply(); an encrypted value is stored as text. */
    inner class Editor internal constructor(private val encryptType: EncryptType) {

        // Keeps the order of the puts. A later put or remove of the same key replaces the earlier
        // one, and null marks a removal.
        private val changes = LinkedHashMap<String, Any?>()

        fun putString(key: String, value: String?) = apply { changes[key] = value }

        fun putInt(key: String, value: Int) = apply { changes[key] = value }

        fun putLong(key: String, value: Long) = apply { changes[key] = value }

        fun putFloat(key: String, value: Float) = apply { changes[key] = value }

        fun putBoolean(key: String, value: Boolean) = apply { changes[key] = value }

        fun remove(key: String) = apply { changes[key] = null }

        fun apply() {
            val editor = prefs?.edit()
            for ((key, value) in changes) {
                // Values are encrypted through their toString. So putInt(7) with SYSTEM_LEVEL
                // stores the hex text of encrypted "7", which getInt parses back.
                val stored: Any? = if (value == null || encryptType == EncryptType.NO_ENCRYPT) value else encrypt(value.toString(), encryptType)
                if (editor == null) {
                    // MEMORY stores change the map at once, with no separate commit.
                    if (stored == null) memory.remove(key) else memory[key] = stored
                    continue
                }
                when (stored) {
                    null -> editor.remove(key)
                    is String -> editor.putString(key, stored)
                    is Int -> editor.putInt(key, stored)
                    is Long -> editor.putLong(key, stored)
                    is Float -> editor.putFloat(key, stored)
                    is Boolean -> editor.putBoolean(key, stored)
                }
            }
            // Nothing reaches the file before this single apply, which SharedPreferences writes to
            // disk asynchronously.
            editor?.apply()
        }
    }

    companion object {

        private const val ITERATIONS = 3

        private val memoryStores = ConcurrentHashMap<String, SpStorage>()

        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        /** Sets the context that the files are opened with; without it, LocalInfo's is used. */
        @JvmStatic
        fun init(context: Context) {
            appContext = context.applicationContext ?: context
        }

        private fun context(): Context = appContext ?: LocalInfo.getInstance().context
            ?: throw IllegalStateException("no context for preferences")

        @JvmStatic
        fun create(name: String, source: Source): SpStorage = when (source) {
            // MEMORY instances are cached by name. File-backed ones are new on each call but open
            // the same SharedPreferences file.
            Source.MEMORY -> memoryStores.getOrPut(name) { SpStorage(null) }
            Source.SECURITY -> SpStorage(context().getSharedPreferences("secure_$name", Context.MODE_PRIVATE))
            else -> SpStorage(context().getSharedPreferences(name, Context.MODE_PRIVATE))
        }

        private fun secret(encryptType: EncryptType): ByteArray {
            val context = context()
            val install = context.packageName + ":" +
                (Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
            // A missing ANDROID_ID or user id becomes empty text, so a key is still derived. A
            // change of user id changes the USER_LEVEL key.
            val seed = if (encryptType == EncryptType.USER_LEVEL) install + ":" + (PreferenceKeys.userId.read() ?: "") else install
            return IteratedSha256.hashIterated(seed, ITERATIONS)
        }

        private fun encrypt(text: String, encryptType: EncryptType): String {
            val key = secret(encryptType)
            // The IV is the first 16 bytes of the derived key, and the ciphertext is stored as hex
            // text.
            return HexUtils.toHex(AesCipher.encrypt(key, key.copyOf(16), text.toByteArray()))
        }

        private fun decrypt(text: String, encryptType: EncryptType): String? = try {
            val key = secret(encryptType)
            String(AesCipher.decrypt(key, key.copyOf(16), HexUtils.fromHex(text)))
        } catch (e: Exception) {
            null
        }
    }
}
