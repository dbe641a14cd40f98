/*
 * Produces one tag view per subsystem string for a FlowLayout, using its own tag layout but the
 * same tv_tag id as PermissionTagAdapter.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.hikvision.hikconnect.axiom2.widget.tag.FlowLayout
import com.hikvision.hikconnect.R as AppResources

internal class SubsysTagAdapter(private val context: Context, data: List<String?>?) : TagAdapter<String?>(data) {
    public override fun getView(parent: FlowLayout, o: Any): View {
        // Fetches a LayoutInflater from the context on every call instead of caching one.
        val view: View = LayoutInflater.from(context)
            .inflate(AppResources.layout.tag_subsys_tag_layout_axiom2_component, parent, false)
        val tv: TextView = view.findViewById<TextView>(AppResources.id.tv_tag)
        tv.setText(o as String?)
        return view
    }
}
