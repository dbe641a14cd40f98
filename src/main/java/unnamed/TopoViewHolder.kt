package unnamed

import android.view.View

/**
 * The view of one node of a topology graph.
 */
open class TopoViewHolder(val itemView: View)
