/*
 * Caches the hint text view of a selectable camera child row for SelectChildDelegate.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.R

class SelectHintViewHolder(view: View) : BaseSelectViewHolder(view) {
    val hintText: TextView

    init {
        hintText = view.findViewById(R.id.select_hint_tv)
    }
}
