/*
 * Holds the checkbox and its clickable surrounding layout for a camera child row;
 * CheckboxChildDelegate casts to this type to reach them.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.hikvision.hikconnect.R

class CheckboxChildViewHolder(view: View) : BaseSelectViewHolder(view) {
    val selectCheckBox: CheckBox
    val selectLayout: ViewGroup

    init {
        selectCheckBox = view.findViewById(R.id.select_cb)
        selectLayout = view.findViewById(R.id.select_layout)
    }
}
