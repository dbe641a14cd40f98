/*
 * Holder that adds nothing to BaseViewHolder and only carries the item view.
 */
package unnamed

import android.view.View

class EmptyViewHolder3(itemView: View) : BaseViewHolder(itemView)
