/*
 * Shows or hides a view, using GONE so a hidden view takes no layout space.
 */
package unnamed

import android.view.View

/**
 * View相关的工具类
 */
object ViewUtils {

    /**
     * 给View设置可见性
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
