/*
 * The dialog builds its list from the items given at construction. onCreate inflates the sheet
 * layout, hides the title, wires cancel to dismiss, and pins the window to the bottom at full
 * width. Each row shows an item's name with its check mark hidden. A tap dismisses the dialog
 * before passing the row's position to the listener.
 */
package com.hikvision.hikconnect.acusence.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R

/**
 * A sheet at the bottom of the screen that lists the items by name; tapping one closes the sheet
 * and tells the listener its position.
 */
class ActionSheetListDialog<T : ActionSheetListDialog.ItemInfo>(
    context: Context,
    private val items: List<T>,
    private val listener: SheetItemClickListener
) : Dialog(context, R.style.ActionSheetDialogStyle) {

    interface SheetItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_action_sheet_list_axiom2_component)
        findViewById<View>(R.id.tv_title).visibility = View.GONE
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        val list = findViewById<RecyclerView>(R.id.rv_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = SheetAdapter()
        // These window settings place the sheet at the bottom, spanning the screen width, with a
        // height that wraps the rows.
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private inner class SheetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_action_sheet_list_dialog_axiom2_component, parent, false)
            // An anonymous holder is enough because the row's views are looked up by id on each
            // bind.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.tv_name).text = items[position].name
            holder.itemView.findViewById<View>(R.id.iv_checked).visibility = View.GONE
            holder.itemView.setOnClickListener {
                dismiss()
                // adapterPosition is read at tap time rather than captured from position, so it
                // gives the row's place when it is tapped.
                listener.onItemClick(holder.adapterPosition)
            }
        }

        override fun getItemCount(): Int = items.size
    }

    /** A row of the sheet: the name it shows and the kind of item it is. */
    open class ItemInfo(val name: String?, val type: Int)
}
