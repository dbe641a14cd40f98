/*
 * Defines the contract BaseMenuDialog uses to fill its list, title and layout manager and to
 * report taps; OnSelectListener has the same tap signature.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import androidx.recyclerview.widget.RecyclerView

interface MenuProvider {
    fun getMenuItems(context: Context): List<MenuItemBean>

    fun onSelect(dialog: Dialog, position: Int)

    fun createLayoutManager(context: Context): RecyclerView.LayoutManager

    fun getTitle(context: Context): String

    interface OnSelectListener {
        fun onSelect(dialog: Dialog, position: Int)
    }
}
