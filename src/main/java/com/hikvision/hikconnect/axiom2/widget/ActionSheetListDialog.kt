/*
 * Shows a bottom-anchored, full-width dialog that lists items by name, with the list capped at
 * half the screen height. onCreate inflates the layout, reads the title and selectedValue set
 * before it, and installs the height-limiting layout manager and the adapter; show then rebinds
 * all rows. Tapping a row dismisses the dialog and passes the row position to the listener, while
 * the cancel button only dismisses. When selectedValue is set, the list acts as a picker: names
 * are start-aligned, the matching row is checked and cancel is hidden.
 */
package com.hikvision.hikconnect.axiom2.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R as AppResources

/**
 * Actionsheet Popup List box
 */
class ActionSheetListDialog<T : ActionSheetListDialog.ItemInfo>(
    private val context: Context,
    private val items: List<T>,
    private val listener: SheetItemClickListener
) : Dialog(context, AppResources.style.ActionSheetDialogStyle) {
    private val inflater: LayoutInflater
    private var recyclerView: RecyclerView? = null
    var cancelButton: TextView? = null
    private var titleView: TextView? = null
    private var title: String? = null
    /**
     * Placeholder until onCreate replaces it with half the display height; the layout manager
     * reads it on each measure.
     */
    private var dialogHeight = 500f
    private var adapter: SheetAdapter? = null
    /**
     * Must be set before the dialog is first shown to hide cancel, since onCreate checks it only
     * once; rows read it on every bind.
     */
    var selectedValue: String? = null

    interface SheetItemClickListener {
        fun onItemClick(position: Int)
    }

    /** The same listener, under the name some screens use. */
    interface OnItemClickListener : SheetItemClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.dialog_action_sheet_list_axiom2_component)
        recyclerView = findViewById(AppResources.id.rv_list)
        cancelButton = findViewById(AppResources.id.tv_cancel)
        titleView = findViewById(AppResources.id.tv_title)
        if (title == null) {
            titleView?.visibility = View.GONE
        } else {
            titleView?.visibility = View.VISIBLE
        }
        if (selectedValue != null) {
            cancelButton?.visibility = View.GONE
        }
        titleView?.text = title
        cancelButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@ActionSheetListDialog.dismiss()
            }
        })

        //Set the dialog width full screen
        val dm = DisplayMetrics()
        val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.getDefaultDisplay().getMetrics(dm)
        // For example, a display 1920 pixels tall gives 960f, the most height the list may take.
        dialogHeight = dm.heightPixels * 0.5f
        recyclerView?.setLayoutManager(ActionSheetLayoutManager(context))
        adapter = SheetAdapter()
        recyclerView?.adapter = adapter
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        val lp = this.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.x = 0
        lp?.y = 0
        this.window?.attributes = lp
    }

    /**
     * Before onCreate titleView is null, so the title is only stored and is applied when the
     * layout is created.
     */
    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        title = context.getString(titleId)
        titleView?.text = title
        titleView?.visibility = View.VISIBLE
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // A null title is ignored, so any earlier title stays visible.
        if (title != null) {
            this.title = title.toString()
            titleView?.text = this.title
            titleView?.visibility = View.VISIBLE
        }
    }

    override fun show() {
        super.show()
        // super.show runs onCreate on first use, so the adapter exists by now; rebinding lets a
        // changed selectedValue update checkmarks and alignment.
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
    }

    inner class ActionSheetLayoutManager(context: Context?) :
        LinearLayoutManager(context) {
        // Limits the list height to at most half of the screen height
        override fun setMeasuredDimension(
            childrenBounds: Rect,
            wSpec: Int,
            hSpec: Int
        ) {
            // AT_MOST lets short lists wrap their content, while longer ones stop at dialogHeight
            // and scroll.
            super.setMeasuredDimension(
                childrenBounds,
                wSpec,
                View.MeasureSpec.makeMeasureSpec(dialogHeight.toInt(), View.MeasureSpec.AT_MOST)
            )
        }
    }

    inner class SheetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val h = holder as SheetViewHolder
            val item = items[position]
            h.checkedView.visibility =
                if (selectedValue != null && selectedValue == item.value) View.VISIBLE else View.GONE
            h.nameView.text = item.name
            // Names are centred only when no selection is set.
            h.nameView.gravity = if (selectedValue == null) Gravity.CENTER else Gravity.START
            h.rootLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The dialog is dismissed before the callback, and the position passed is the
                    // one captured at bind time.
                    this@ActionSheetListDialog.dismiss()
                    listener.onItemClick(position)
                }
            })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = inflater.inflate(
                AppResources.layout.item_action_sheet_list_dialog_axiom2_component, parent, false
            )
            return SheetViewHolder(v)
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    class SheetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootLayout: LinearLayout
        val nameView: TextView
        val checkedView: ImageView

        init {
            nameView = itemView.findViewById(AppResources.id.tv_name)
            checkedView = itemView.findViewById(AppResources.id.iv_checked)
            rootLayout = itemView.findViewById(AppResources.id.ly_root)
        }
    }

    init {
        // Created at construction, so it is ready before the adapter inflates any row.
        inflater = LayoutInflater.from(context)
    }

    /**
     * value is what selectedValue is compared against, and name is the displayed text.
     */
    open class ItemInfo(val name: String? = null, val value: String? = null) {
        /** The value, under the name some screens read it. */
        val subscript: String?
            get() = value
    }
}
