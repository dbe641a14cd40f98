package unnamed

import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.R as AppResources2

/**
 * Child row whose hint text shows when the camera is selectable.
 */
class SelectHintViewHolder(view: View) : BaseSelectViewHolder(view) {
    val hintText: TextView

    init {
        hintText = view.findViewById(AppResources2.id.select_hint_tv)
    }
}
