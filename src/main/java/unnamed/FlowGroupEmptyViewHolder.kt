/*
 * Holds the empty-list row's refresh icon and root layout. The adapter sends a tap on the icon to
 * onItemClick and sets the root's height to half the screen height.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R

class FlowGroupEmptyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val refreshIcon: ImageView = itemView.findViewById(R.id.refresh_iv)
    val refreshRoot: LinearLayout = itemView.findViewById(R.id.refresh_root)
}
