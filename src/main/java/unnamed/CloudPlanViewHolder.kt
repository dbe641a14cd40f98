/*
 * Open base for the cloud plan row holders; it adds no members of its own to BaseViewHolder.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class CloudPlanViewHolder(itemView: View) : BaseViewHolder(itemView) {

}
