/*
 * Gives typed access to one key in an SpStorage: read decodes by the value's Type, write encodes
 * the same way, and reset forgets the storage so it is reopened later. Int, Long, Boolean, Float
 * and String go through the storage's typed getters and putters; every other type is turned into
 * and out of a JSON string with the shared Gson. Storage opens lazily on first read or write,
 * under the name the provider returns at that moment, and PrefFactory builds instances for memory,
 * local and secure sources.
 */
package unnamed

import com.google.gson.Gson
import com.hikvision.hikconnect.sdk.data.sharedpreference.EncryptType
import com.hikvision.hikconnect.sdk.data.sharedpreference.Source
import java.lang.reflect.Type

/**
 * 数据首选项; 读取/写入
 *     封装了 SpStorage 的读、写操作; 保证存储实例在多线程环境下只被初始化一次
 *
 * @property spNameProvider 保存数据(SharedPreferences)的文件名提供者
 * @property source 数据存储的类型枚举(LOCAL; MEMORY; SECURITY)
 * @property key 字典索引
 * @property encryptType 加密类型枚举
 * @property valueType 该数据类型
 * @property defaultValue 默认值
 */
open class Preference<T> protected constructor(
    private val spNameProvider: () -> String?,
    private val source: Source,
    private val key: String,
    private val encryptType: EncryptType,
    private val valueType: Type,
    private val defaultValue: T?
) {

    /**
     * 数据存储; 基于 SharedPreferences
     */
    private var storage: SpStorage? = null

    /**
     * The unlocked first check skips the lock once storage exists; the second check inside the
     * lock stops two threads from each creating one. reset locks the same monitor.
     */
    private
    /**
     * 当 SpStorage 数据存储为空时创建;
     *   线程安全——双检查锁
     */
    fun getStorage(): SpStorage
        = storage ?: synchronized(this) {
        storage ?: SpStorage.create(spNameProvider()?: "default", source).apply { storage = this }
    }

    fun read(): T? {
        return try {
            // Only the exact Class objects listed pick a typed getter; any other Type, including
            // parameterised map types, falls to the JSON branch.
            when (valueType) {
                String::class.java -> getStorage().getString(key, null, encryptType)
                Int::class.java, Int::class.javaPrimitiveType -> getStorage().getInt(key, null, encryptType)
                Long::class.java, Long::class.javaPrimitiveType -> getStorage().getLong(key, null, encryptType)
                Boolean::class.java, Boolean::class.javaPrimitiveType -> getStorage().getBoolean(key, null, encryptType)
                Float::class.java, Float::class.javaPrimitiveType -> getStorage().getFloat(key, null, encryptType)
                else -> PrefFactory.gson.fromJson(getStorage().getString(key, null, encryptType), valueType)
            }
        } catch (e: IllegalStateException) {
            // The exception is logged and treated like a missing value, so the default handling
            // below still applies.
            Logger.e(TAG, e)
            null
        }.run {
            // A missing value is replaced by defaultValue, which is also written so later reads
            // find it; with a null default the result stays null and nothing is written.
            this ?: defaultValue?.let { write(it); defaultValue }
        } as T?
    }

    fun get(): T? = read()

    fun set(value: T?) = write(value)

    /**
     * 写入存储数据; 值为 null 时移除该项
     *
     * @param value 存储数据值
     */
    fun write(value: T?) {
        // Null removes the key through the plain editor, so removal does not depend on
        // encryptType.
        if (value == null) {
            getStorage().edit().remove(key).apply()
            return
        }
        // The first apply is the scope block that fills the editor and returns it; the trailing
        // apply() is the editor's own call that saves the change.
        getStorage().editor(encryptType).apply {
            when (valueType) {
                String::class.java -> { putString(key, value as String) }
                Int::class.java, Int::class.javaPrimitiveType -> { putInt(key, value as Int) }
                Long::class.java, Long::class.javaPrimitiveType -> { putLong(key, value as Long) }
                Boolean::class.java, Boolean::class.javaPrimitiveType -> { putBoolean(key, value as Boolean) }
                Float::class.java, Float::class.javaPrimitiveType -> { putFloat(key, value as Float) }
                else -> { putString(key, PrefFactory.gson.toJson(value)) }
            }
        }.apply()
    }

    /**
     * 重置存储实例; 下次读写时重新创建
     *
     */
    @Synchronized
    fun reset() {
        // Stored data stays; the next access calls the name provider again and may open a
        // different file.
        storage = null
    }

    companion object PrefFactory {

        /**
         * Tag for errors logged by read.
         */
        private val TAG = Preference::class.simpleName

        /** The factory under the name that PreferenceKeys uses. */
        val factory: PrefFactory
            get() = this

        /**
         * 延迟创建 Gson 对象
         *
         */
        val gson: Gson by lazy { Gson() }

        /**
         * 内存存储类型
         *
         * @param key 字典数据索引
         * @param type 数据类型
         * @param value 默认数据值
         * @return Preference
         */
        fun <T> createMemory(
            key: String,
            type: Type,
            value: T?
        ): Preference<T> {
            // Memory handles get no file name, so storage opens as default, and they always use
            // NO_ENCRYPT.
            return Preference(NullSpNameMemory,
                Source.MEMORY, key, EncryptType.NO_ENCRYPT, type, value)
        }

        /**
         * The only public factory that gives a scalar handle its own file-name provider; the
         * handle is local and unencrypted.
         */
        fun <T> createWithSpName(key: String, type: Type, value: T?, spName: () -> String?): Preference<T> =
            createLocal(key, type, value, spName, EncryptType.NO_ENCRYPT)

        @JvmStatic
        private fun <T> createLocal(
                key: String, type: Type, value: T?,
                spName: () -> String?, encryptType: EncryptType
        ): Preference<T> {
            return Preference(spName, Source.LOCAL, key, encryptType, type, value)
        }

        /**
         * Local handles without a name provider open the file default.
         */
        @JvmStatic
        fun <T> createLocal(
            key: String,
            type: Type,
            value: T?,
            encryptType: EncryptType
        ): Preference<T> = createLocal(key, type, value, NullSpNameLocal, encryptType)

        fun <T> createLocal(key: String, type: Type, value: T?): Preference<T> =
            createLocal(key, type, value, EncryptType.NO_ENCRYPT)

        fun <T> createLocalDefault(key: String, type: Type, value: T?): Preference<T> = createLocal(key, type, value)

        fun <T> createLocalEncrypted(key: String, type: Type, value: T?, encryptType: EncryptType): Preference<T> =
            createLocal(key, type, value, encryptType)

        /**
         * 安全存储类型
         *
         * @param key 字典数据索引
         * @param type 数据类型
         * @param value 默认数据值
         * @param encryptType 加密类型
         * @return Preference
         */
        @JvmStatic
        fun <T> createSecure(
            key: String,
            type: Type,
            value: T?,
            encryptType: EncryptType
        ): Preference<T> {
            // Secure handles likewise open default, and pass Source.SECURITY to SpStorage.create.
            return Preference(NullSpNameSecurity, Source.SECURITY, key, encryptType, type, value)
        }

        fun <T> createSecure(key: String, type: Type, value: T?): Preference<T> =
            createSecure(key, type, value, EncryptType.NO_ENCRYPT)

        fun <T> createSecureDefault(key: String, type: Type, value: T?): Preference<T> = createSecure(key, type, value)

        /**
         * 不指定文件名 ----> 内存存储
         *
         */
        private object NullSpNameMemory: (() -> String?) {
            override fun invoke(): String? = null
        }

        /**
         * 不指定文件名 ----> 本地存储
         *
         */
        private object NullSpNameLocal: (() -> String?) {
            override fun invoke(): String? = null
        }

        /**
         * 不指定文件名 ----> 安全存储
         *
         */
        private object NullSpNameSecurity: (() -> String?) {
            override fun invoke(): String? = null
        }
    }
}
