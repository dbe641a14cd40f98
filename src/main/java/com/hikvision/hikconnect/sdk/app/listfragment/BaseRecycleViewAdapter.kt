/*
 * Generic RecyclerView adapter that keeps its rows in one list, also exposed as models and data,
 * and leaves view creation and binding to subclasses. Every holder is a plain ItemViewHolder, so
 * onBindItemView receives that holder together with the position and view type for the subclass to
 * fill in.
 */
package com.hikvision.hikconnect.sdk.app.listfragment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * des:recycleView的基类adapter
 */
abstract class BaseRecycleViewAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<T> = ArrayList()

    /** The rows, under the names the custom-sound screens use. */
    val models: MutableList<T>
        get() = items

    val data: MutableList<T>
        get() = items

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindItemView(holder as ItemViewHolder,position,getItemViewType(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(onCreateItemView(parent,viewType))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    abstract fun onCreateItemView(parent: ViewGroup,viewType: Int):View

    abstract fun onBindItemView(holder: ItemViewHolder,position: Int,viewType: Int)

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    fun isEmpty():Boolean{
        return items.size == 0
    }

    /**
     * The given rows are copied in after the clear, so later changes to the passed list don't
     * reach the adapter; an empty list leaves the adapter empty and still triggers a redraw.
     */
    fun replaceItems(list: ArrayList<T>){
        if (items.isNotEmpty()){
            items.clear()
        }
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun clearItems(){
        if (items.isNotEmpty()){
            items.clear()
        }
        notifyDataSetChanged()
    }
}
