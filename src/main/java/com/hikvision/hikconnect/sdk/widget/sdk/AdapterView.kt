package com.hikvision.hikconnect.sdk.widget.sdk

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.widget.Adapter
import android.widget.FrameLayout

/**
 * A view that shows the items of an adapter and keeps one of them selected. Subclasses lay the
 * items out; a change of the selection goes to the OnItemSelectedListener.
 */
abstract class AdapterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    private var adapter: Adapter? = null
    private var selected = -1
    private var onItemSelectedListener: OnItemSelectedListener? = null
    private val observer = object : DataSetObserver() {
        override fun onChanged() {
            val count = adapter?.count ?: 0
            if (selected >= count) selected = count - 1
            if (selected < 0 && count > 0) selected = 0
            onItemsChanged()
        }
    }

    fun setAdapter(adapter: Adapter?) {
        this.adapter?.unregisterDataSetObserver(observer)
        this.adapter = adapter
        adapter?.registerDataSetObserver(observer)
        selected = -1
        observer.onChanged()
    }

    fun getAdapter(): Adapter? = adapter

    fun getCount(): Int = adapter?.count ?: 0

    fun getSelectedItemPosition(): Int = selected

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    /** Selects the item at the given position and tells the listener. */
    open fun setSelection(position: Int) {
        if (position < 0 || position >= getCount()) return
        selected = position
        onItemsChanged()
        onItemSelectedListener?.onItemSelected(position)
    }

    /** Shows the items again after the adapter or the selection changed. */
    protected abstract fun onItemsChanged()
}
