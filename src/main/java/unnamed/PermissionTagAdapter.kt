/*
 * Supplies one inflated tag view per permission string to a FlowLayout, setting the item's text on
 * the tv_tag TextView.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.hikvision.hikconnect.axiom2.widget.tag.FlowLayout
import com.hikvision.hikconnect.R as AppResources

class PermissionTagAdapter(private val context: Context, data: List<String?>?) : TagAdapter<String?>(data) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Inflates against the parent with attachToRoot false, so layout params come from the
     * FlowLayout but the view is not attached here.
     */
    public override fun getView(parent: FlowLayout, o: Any): View {
        val view: View = inflater.inflate(AppResources.layout.item_permission_tag_layout_axiom2_component, parent, false)
        val tvTag: TextView = view.findViewById<TextView>(AppResources.id.tv_tag)
        tvTag.setText(o as String?)
        return view
    }
}
