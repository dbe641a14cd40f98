/*
 * Lists ConsumptionModeItem rows in a RecyclerView, binding each row into a holder built from
 * ConsumptionModeItemBinding. Taps go through ItemClickListener, which calls onItemSelected with
 * the row's mode. Items can only be replaced through setItems, which redraws the whole list.
 */
package com.hikvision.hikconnect.devicesetting.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.AdapterItemDecoration
import unnamed.ConsumptionModeItem
import unnamed.ConsumptionModeItemBinding

class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemSelected: ((ConsumptionModeEnum) -> Unit)? = null
    var items: List<ConsumptionModeItem> = emptyList()
        private set

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AdapterItemDecoration).apply {
            // The cast assumes that every holder was made by onCreateViewHolder. Each bind
            // installs a new listener that holds the position at bind time.
            adapter.viewModel = items[position]
            itemView.setOnClickListener(ItemClickListener(this@ItemAdapter, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = AdapterItemDecoration(ConsumptionModeItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    fun setItems(items: List<ConsumptionModeItem>) {
        this.items = items
        // A full refresh with no diffing, so every visible row rebinds and receives a listener for
        // its new position.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
