package hik.pm.tool.statusbar

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View

/**
 * Gives a page a light status bar with dark icons, as the pages drawn on white use.
 */
object StatusBarUtil {

    @JvmStatic
    fun setStatusBar(activity: Activity) {
        val window = activity.window
        window.statusBarColor = Color.WHITE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
