/*
 * Supplies four scene-mode rows (arrive, leave, sleep, custom) shown in a vertical list. The row
 * whose index equals mode starts selected. Taps are forwarded unchanged to the listener.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R

class SceneModeMenuProvider(
    private val mode: Int,
    private val listener: MenuProvider.OnSelectListener
) : MenuProvider {

    /**
     * List order fixes the positions reported on tap: 0 arrive, 1 leave, 2 sleep, 3 custom. With
     * mode 2 only sleep starts selected; a mode outside 0 to 3 leaves no row selected.
     */
    override fun getMenuItems(context: Context): List<MenuItemBean> {
        val list = mutableListOf<MenuItemBean>()
        list.add(
            MenuItemBean(
                context.resources.getString(R.string.vis_scene_mode_arrive),
                R.drawable.icon_stayhome,
                mode == 0
            )
        )
        list.add(
            MenuItemBean(
                context.resources.getString(R.string.vis_scene_mode_leave),
                R.drawable.icon_awayhome,
                mode == 1
            )
        )
        list.add(
            MenuItemBean(
                context.resources.getString(R.string.vis_scene_mode_sleep),
                R.drawable.icon_sleep,
                mode == 2
            )
        )
        list.add(
            MenuItemBean(
                context.resources.getString(R.string.vis_scene_mode_custom),
                R.drawable.icon_custom,
                mode == 3
            )
        )
        return list
    }

    override fun onSelect(dialog: Dialog, position: Int) {
        // Because of that ordering, the forwarded position uses the same numbering as mode.
        listener.onSelect(dialog, position)
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        // Vertical and not reversed, so position 0 is at the top.
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun getTitle(context: Context): String {
        return context.resources.getString(R.string.vis_scene_switch_title)
    }
}
