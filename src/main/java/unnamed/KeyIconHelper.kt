package unnamed

import android.content.Context
import com.hikvision.hikconnect.R

/** The icons of a key fob's keys in its status list. */
object KeyIconHelper {

    /** Key "3" is key I and "4" key II; any other value is a key combination such as "13". */
    fun resolveIcon(context: Context, key: Any?): Int = when (key?.toString()) {
        "3" -> R.drawable.ax2_icon_title_list_key_one
        "4" -> R.drawable.ax2_icon_title_list_key_two
        else -> R.drawable.ax2_icon_title_list_key_combination
    }
}
