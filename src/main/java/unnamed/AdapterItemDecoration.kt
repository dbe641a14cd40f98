/*
 * A RecyclerView holder whose item view is the consumption-mode binding's root.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class AdapterItemDecoration(val adapter: ConsumptionModeItemBinding) : RecyclerView.ViewHolder(adapter.root)
