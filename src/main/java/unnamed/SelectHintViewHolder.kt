package unnamed

import android.view.View
import android.widget.TextView

/**
 * Child row whose hint text shows when the camera is selectable.
 */
class SelectHintViewHolder(view: View) : BaseSelectViewHolder(view) {
    val hintText: TextView

    init {
        hintText = view.findViewById(AppResources2.IdRes.select_hint_tv)
    }
}
