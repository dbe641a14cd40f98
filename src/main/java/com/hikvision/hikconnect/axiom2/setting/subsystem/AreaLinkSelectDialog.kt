/*
 * Shows a bottom sheet of zones with checkboxes and reports the confirmed selection as a set of
 * zone ids. Selection lives on the shared AreaItem objects: checked holds the on-screen state and
 * initialChecked holds the last confirmed one. Confirming copies checked into initialChecked and
 * calls okSelect, while closing skips that step. The show listener later restores checked from
 * initialChecked, which discards unconfirmed taps. A custom layout manager caps the list height at
 * 70% of the screen.
 */
package com.hikvision.hikconnect.axiom2.setting.subsystem

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R as AppResources
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import unnamed.MultiTypeItem

@SuppressLint("NotifyDataSetChanged")
class AreaLinkSelectDialog(private val context: Context,
                           private val zones: List<AreaItem>,
                           private val okSelect: (Set<Int>) -> Unit): Dialog(context, AppResources.style.ActionSheetDialogStyle) {
    private var recyclerView: RecyclerView? = null
    private var adapter: ZoneAdapter? = null

    private var channelNameView: TextView? = null
    /**
     * Public, but only assigned in onCreate, so it stays null until the dialog has been created.
     */
    var titleView: TextView? = null
    private var selectView: TextView? = null

    /**
     * A linked value of null hides the link label, while true or false picks between the linked
     * and not-linked texts.
     */
    class AreaItem(
        val subsysId: Int,
        var subsysName: String,
        val zoneId: Int,
        val zoneName: String,
        val imgId: Int,
        var checked: Boolean,
        var linked: Boolean? = null): MultiTypeItem{

        /**
         * Last confirmed state, starting from the constructor's checked value.
         */
        var initialChecked: Boolean = checked

        override fun getItemType(): Int {
            return 2
        }
    }

    /**
     * When true, taps behave as single choice: checking one item unchecks all the others.
     */
    var selectAll = false
    /**
     * Replaced in onCreate by 70% of the screen height, e.g. a screen 2000 px tall gives 1400.
     */
    private var maxHeight = 500f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.dialog_area_link_list_axiom2_component)

        recyclerView = findViewById(AppResources.id.rv_list)
        channelNameView = findViewById(AppResources.id.tv_channel_name)
        titleView = findViewById(AppResources.id.tv_title)
        selectView = findViewById(AppResources.id.tv_select)

        findViewById<ImageView?>(AppResources.id.iv_confirm)?.setOnClickListener {
            val selectSet = mutableSetOf<Int>()
            zones.forEach {
                // Committing here lets the show listener restore this selection next time instead
                // of the one from before the dialog opened.
                it.initialChecked = it.checked
                if (it.checked) {
                    selectSet.add(it.zoneId)
                }
            }

            // Duplicate zone ids collapse into one entry because the result is a set.
            okSelect.invoke(selectSet)
            dismiss()
        }
        findViewById<ImageView?>(AppResources.id.iv_close)?.setOnClickListener {
            dismiss()
        }
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        maxHeight = metrics.heightPixels * 0.7f

        recyclerView?.layoutManager = ActionSheetLayoutManager(context)
        adapter = ZoneAdapter(zones)
        recyclerView?.adapter = adapter
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.x = 0
        params?.y = 0
        window?.attributes = params

        // Runs on every show, so taps made before a close without confirming are rolled back to
        // initialChecked.
        setOnShowListener {
            zones.forEach {
                it.checked = it.initialChecked
            }
            adapter?.notifyDataSetChanged()
        }

        adapter?.setOnItemChildClickListener(ZoneCheckListener(this))
    }

    inner class ActionSheetLayoutManager(context: Context): LinearLayoutManager(context) {
        override fun setMeasuredDimension(childrenBounds: Rect?, wSpec: Int, hSpec: Int) {
            // An AT_MOST spec makes the list wrap short content and stop at maxHeight for long
            // content, which then scrolls.
            super.setMeasuredDimension(
                childrenBounds,
                wSpec,
                View.MeasureSpec.makeMeasureSpec(maxHeight.toInt(), View.MeasureSpec.AT_MOST)
            )
        }
    }

    inner class ZoneAdapter(list: List<AreaItem>): BaseRecyclerAdapter<AreaItem>(AppResources.layout.item_linked_area_img_list_dialog_axiom2_component, list){
        override fun convert(holder: ItemViewHolder?, item: AreaItem?) {
            holder!!.setImageResource(AppResources.id.img_detector, item!!.imgId)
                .setText(AppResources.id.tv_channel_name, item.zoneName)
                .setText(AppResources.id.tv_channel_subsys, item.subsysName)
                .setChecked(AppResources.id.select_cb, item.checked)
                .addOnClickListener(intArrayOf(AppResources.id.select_cb))
            if (item.linked != null) {
                holder.setVisible(AppResources.id.tv_channel_link, true).setText(AppResources.id.tv_channel_link, if (item.linked!!) AppResources.string.defend_cross_zone_linked else AppResources.string.not_link)
            } else {
                holder.setVisible(AppResources.id.tv_channel_link, false)
            }
        }

    }

    class ZoneCheckListener(var dialog: AreaLinkSelectDialog): BaseRecyclerAdapter.OnItemChildClickListener {
        override fun onItemChildClick(view: View, position: Int) {
            when(view.id) {
                AppResources.id.select_cb -> {
                    // The adapter was built from this same zones list, so the adapter position
                    // indexes it directly.
                    val zoneItem = dialog.zones[position]
                    if (dialog.selectAll) {
                        // single choice: clear the others before checking this one
                        if (!zoneItem.checked) {
                            dialog.zones.forEach {
                                it.checked = false
                            }
                        }
                        // If the tapped item was already checked, nothing is cleared and the item
                        // just turns off, leaving no item checked. For example, with A checked,
                        // tapping B clears A and checks B, and tapping B again leaves none
                        // checked.
                        zoneItem.checked = !zoneItem.checked
                    } else {
                        zoneItem.checked = !zoneItem.checked
                    }
                }
            }
            // The whole list is refreshed because, in single-choice mode, one tap can change
            // several rows.
            dialog.adapter?.notifyDataSetChanged()
        }

    }
}
