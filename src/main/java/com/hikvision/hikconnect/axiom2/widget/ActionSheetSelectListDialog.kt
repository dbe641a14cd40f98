/*
 * Shows a bottom-anchored, full-width single-choice dialog whose list is capped at half the screen
 * height. onCreate reads the title and cancelVisible once and sets up the layout manager and
 * adapter, and show rebinds every row. A row shows a checkmark when its value equals
 * selectedValue, and it is greyed and unclickable when its value is in disabledValues. Tapping an
 * enabled row dismisses the dialog, reports the position to the listener, then records that row's
 * value as selectedValue.
 */
package com.hikvision.hikconnect.axiom2.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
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
 * Actionsheet pop-up select List Box
 */
class ActionSheetSelectListDialog<T : ActionSheetSelectListDialog.ItemInfo>(
    private val context: Context,
    private val items: List<T>,
    private val listener: SelectItemClickListener
) : Dialog(context, AppResources.style.ActionSheetDialogStyle) {
    private val inflater: LayoutInflater
    private var recyclerView: RecyclerView? = null
    var cancelButton: TextView? = null
    private var titleView: TextView? = null
    private var title: String? = null
    /**
     * Placeholder until onCreate sets it to half the display height, for example 960f on a
     * 1920-pixel display; the layout manager caps the list with it.
     */
    private var dialogHeight = 500f
    private var adapter: SelectAdapter? = null
    var selectedValue: String? = null
    /**
     * Checked at bind time, so changes take effect on the next show or rebind.
     */
    var disabledValues = HashSet<String>()
    /**
     * Read only in onCreate, so it must be set before the first show.
     */
    var cancelVisible = true

    interface SelectItemClickListener {
        fun onItemClick(position: Int)
    }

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
        if (cancelVisible) {
            cancelButton?.visibility = View.VISIBLE
        } else {
            cancelButton?.visibility = View.GONE
        }
        titleView?.text = title
        cancelButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@ActionSheetSelectListDialog.dismiss()
            }
        })

        //Set The dialog width full screen
        val dm = DisplayMetrics()
        val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.getDefaultDisplay().getMetrics(dm)
        dialogHeight = dm.heightPixels * 0.5f
        recyclerView?.setLayoutManager(ActionSheetLayoutManager(context))
        adapter = SelectAdapter()
        recyclerView?.adapter = adapter
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        val lp = this.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.x = 0
        lp?.y = 0
        this.window?.attributes = lp
    }

    /**
     * Visibility is not changed here, so a title first set after onCreate stays hidden if there
     * was none then.
     */
    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        title = context.getString(titleId)
        titleView?.text = title
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // A null title is ignored and the stored title is kept.
        if (title != null) {
            this.title = title.toString()
            titleView?.text = this.title
        }
    }

    override fun show() {
        super.show()
        // super.show runs onCreate on first use, so the adapter is ready; rebinding applies any
        // changed selectedValue or disabledValues.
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
            // AT_MOST lets short lists wrap their rows, while longer ones stop at dialogHeight and
            // scroll.
            super.setMeasuredDimension(
                childrenBounds,
                wSpec,
                View.MeasureSpec.makeMeasureSpec(dialogHeight.toInt(), View.MeasureSpec.AT_MOST)
            )
        }
    }

    inner class SelectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Parsed once per adapter rather than on every bind.
         */
        private val enabledColor = Color.parseColor("#4c4c4c")
        private val disabledColor = Color.parseColor("#bdbdbd")
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val h = holder as SelectViewHolder
            val item = items[position]
            h.nameView.text = item.name
            // Plain equality is used, so a row whose value is null is checked when selectedValue
            // is also null.
            h.checkedView.visibility =
                if (selectedValue == item.value) View.VISIBLE else View.GONE
            if (disabledValues.contains(item.value)) { // disabled items are greyed out and not clickable
                h.nameView.setTextColor(disabledColor)
                // Clearing the listener matters because holders are recycled; otherwise a reused
                // row could keep an enabled item's click handler.
                h.rootLayout.setOnClickListener(null)
            } else {
                h.nameView.setTextColor(enabledColor)
                h.rootLayout.setOnClickListener {
                    this@ActionSheetSelectListDialog.dismiss()
                    listener.onItemClick(position)
                    // Set after the callback, so the listener still sees the previous
                    // selectedValue during onItemClick.
                    selectedValue = item.value
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = inflater.inflate(
                AppResources.layout.item_action_sheet_list_select_dialog_axiom2_component,
                parent,
                false
            )
            return SelectViewHolder(v)
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Caches the row's name, checkmark and clickable root views.
     */
    class SelectViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val nameView: TextView
        val rootLayout: LinearLayout
        val checkedView: ImageView

        init {
            nameView = itemView.findViewById(AppResources.id.tv_name)
            rootLayout = itemView.findViewById(AppResources.id.ly_root)
            checkedView = itemView.findViewById(AppResources.id.iv_checked)
        }
    }

    init {
        // Set at construction, so it exists before onCreateViewHolder inflates rows.
        inflater = LayoutInflater.from(context)
    }

    /**
     * value drives both the checkmark and the disabled check, and name is the text shown.
     */
    open class ItemInfo(val name: String? = null, val value: String? = null)

}
