/*
 * Wraps the title row's inflated layout; binding changes nothing in it.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
