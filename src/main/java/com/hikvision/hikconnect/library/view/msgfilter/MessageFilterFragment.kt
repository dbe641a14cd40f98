package com.hikvision.hikconnect.library.view.msgfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.FilterListAdapter

/**
 * The row of active filter chips above a message list. Deleting a chip removes it here and tells
 * onItemDelete its position in the list last given to updateFilters. One the system recreates has
 * no listener and no chips; its host adds a fresh one.
 */
class MessageFilterFragment(private val onItemDelete: (Int) -> Unit = {}) : Fragment() {

    private val filters: MutableList<FilterBean> = ArrayList()
    private var adapter: FilterListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.HORIZONTAL, false)
        adapter = FilterListAdapter(inflater.context, filters, onItemDelete)
        list.adapter = adapter
        return list
    }

    fun updateFilters(beans: List<FilterBean>) {
        filters.clear()
        filters.addAll(beans)
        adapter?.notifyDataSetChanged()
    }

    fun updateFilterBeans(beans: List<FilterBean>) = updateFilters(beans)

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }
}
