package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Values the screens keep on the phone while they run; a screen calls init with its context before
 * they are read.
 */
object RealTimeValues {

    private var preferences: SharedPreferences? = null

    fun init(context: Context) {
        if (preferences == null) {
            preferences = context.applicationContext.getSharedPreferences("real_time_values", Context.MODE_PRIVATE)
        }
    }

    /** The user has seen the tip shown before accepting a site delivery. */
    val transferTip = Flag("TRANSFER_TIP")

    class Flag(private val key: String) {
        fun get(): Boolean = preferences?.getBoolean(key, false) ?: false

        fun set(value: Boolean) {
            preferences?.edit()?.putBoolean(key, value)?.apply()
        }
    }
}
