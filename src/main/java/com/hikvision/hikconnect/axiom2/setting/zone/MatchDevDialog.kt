/*
 * Shows a bottom-anchored list dialog whose flat item list mixes group heading rows (TitleInfo,
 * type 1) with device rows (DevInfo, type 2) that follow their heading. onCreate binds the views,
 * caps the list height at 70% of the screen through ActionSheetLayoutManager, and tracks which
 * heading sits at the top while scrolling. Each time the dialog is shown, every device's checked
 * flag is reset to its defaultChecked. Clicks go through ItemClickListener, which indexes devices
 * by adapter position, so the adapter must show the items in the same order as devices.
 */
package com.hikvision.hikconnect.axiom2.setting.zone

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hikvision.hikconnect.R as AppResources
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import unnamed.MatchItem
import unnamed.MultiTypeAdapter

class MatchDevDialog(private val context: Context, private val devices: MutableList<MatchItem>) :

        Dialog(context, AppResources.style.ActionSheetDialogStyle) {


    /**
     * Internal so ItemClickListener can refresh the list after changing item state.
     */
    internal var adapter: ChannelListAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var cancelButton: TextView? = null
    private var titleView: TextView? = null
    /**
     * Index in devices of the heading row last reached by scrolling. Only updateSelectedIndex
     * writes it.
     */
    private var selectedIndex: Int = 0
    /**
     * Starts at 500 px and is replaced in onCreate. ActionSheetLayoutManager reads it at measure
     * time.
     */
    private var maxHeight: Float = 500f
    /**
     * -1 means no device is selected. A device checkbox click toggles between -1 and that device's
     * channelId.
     */
    internal var selectedId = -1

    /**
     * Device row. Group heading clicks set checked, and each showing resets it from
     * defaultChecked.
     */
    class DevInfo(
        val name: String, val imageRes: Int, var link: String
    ) : MatchItem {
        val titleId = 0
        val channelId = 0
        var checked: Boolean = false
        var defaultChecked: Boolean = false
        override fun getItemType(): Int = 2
    }

    /**
     * Group heading row. expanded flips on each heading click and decides whether the next click
     * checks or unchecks the group's devices.
     */
    class TitleInfo : MatchItem {
        var id: Int = 0
        var name: String? = null
        var expanded: Boolean = false
        override fun getItemType(): Int = 1
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.dialog_match_dev_list_axiom2_component)
        recyclerView = findViewById(AppResources.id.rv_list)
        cancelButton = findViewById(AppResources.id.tv_cancel)
        titleView = findViewById(AppResources.id.tv_title)
        val certainButton = findViewById<TextView>(AppResources.id.tv_certain)

        // Confirm and cancel both only dismiss. Neither hands a result back from here.
        certainButton.setOnClickListener { dismiss() }
        cancelButton?.setOnClickListener { dismiss() }


        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        // For example, a display 2000 px tall gives a maxHeight of 1400 px.
        maxHeight = displayMetrics.heightPixels * 0.7f
        recyclerView?.layoutManager = ActionSheetLayoutManager(context)
        adapter = ChannelListAdapter(devices)
        recyclerView?.adapter = adapter
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = this@MatchDevDialog.recyclerView?.layoutManager as LinearLayoutManager
                if (dy < 0) {
                    //下拉
                    val firstCompletelyVisibleItemPosition =
                        layoutManager.findFirstCompletelyVisibleItemPosition()

                    // When scrolling back up and a heading becomes the first fully visible row,
                    // the selection moves to the nearest heading before it. With headings at 0, 5
                    // and 9 and row 9 on top, selectedIndex becomes 5. A heading at row 0 has no
                    // earlier heading, so it is skipped.
                    if (devices[firstCompletelyVisibleItemPosition].getItemType() == 1) {
                        if (firstCompletelyVisibleItemPosition != 0) {
                            val last = devices.lastOrNull { it.getItemType() == 1 && devices.indexOf(it) < firstCompletelyVisibleItemPosition }
                            updateSelectedIndex(last)
                        }
                    }
                } else {
                    //上拉
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // When dy is zero or positive and the partly visible top row is a heading,
                    // that heading becomes the selection.
                    if (devices[firstVisibleItemPosition].getItemType() == 1) {
                        updateSelectedIndex(devices[firstVisibleItemPosition])
                    }
                }
            }
        })
        // Anchors the dialog to the bottom edge, full width, with no offset.
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        val params = window?.attributes
        if (null != params) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        if (null != params) {
            params.x = 0
        }
        if (null != params) {
            params.y = 0
        }
        window?.attributes = params
        // Runs on every showing, so check changes left from an earlier showing are dropped.
        setOnShowListener {
            devices.filter { it is DevInfo }.forEach {
                it as DevInfo
                it.checked = it.defaultChecked
            }
            adapter?.notifyDataSetChanged()
        }
        adapter?.setOnItemChildClickListener(ItemClickListener(this))
    }

    /**
     * titleView is only bound in onCreate, so a call made before the dialog is first shown changes
     * nothing.
     */
    fun setTitle(title: String) {
        titleView?.text = title
    }

    override fun show() {
        // The adapter is created in onCreate, which runs inside the first super.show(). The
        // refresh therefore has to come after it.
        super.show()
        adapter?.notifyDataSetChanged()
    }

    /**
     * A null heading leaves the previous selectedIndex in place.
     */
    private fun updateSelectedIndex(last: MatchItem?) {
        if (null != last) {
            selectedIndex = devices.indexOf(last)
        }

    }

    inner class ActionSheetLayoutManager(context: Context) : LinearLayoutManager(context) {

        override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
            // Ignores the height spec passed in and measures with AT_MOST maxHeight. The list
            // wraps short content and scrolls once it is taller than maxHeight.
            super.setMeasuredDimension(childrenBounds, wSpec,
                    View.MeasureSpec.makeMeasureSpec(maxHeight.toInt(), View.MeasureSpec.AT_MOST))
        }
    }

    inner class ChannelListAdapter(
        list: List<@JvmSuppressWildcards MatchItem>
    ) : MultiTypeAdapter(list as MutableList<MatchItem>?) {

        /**
         * These view-type keys match the values returned by getItemType in TitleInfo and DevInfo.
         */
        init {
            this.addItemType(1, AppResources.layout.item_match_dev_img_list_title_dialog_axiom2_component)
            this.addItemType(2, AppResources.layout.item_match_dev_img_list_dialog_axiom2_component)
        }

        /**
         * A null item, or one of any other type, is left unbound.
         */
        override fun convert(holder: ItemViewHolder, item: Any?) {
            val data = item as MatchItem?
            if (null != data && data.getItemType() == 1) {
                data.run {
                    holder.setText(AppResources.id.tv_channel_name, (data as TitleInfo).name)
                }
            } else if (null != data && data.getItemType() == 2) {
                data.run {
                    holder
                        .setImageResource(AppResources.id.img_detector, (data as DevInfo).imageRes)
                        .setText(AppResources.id.tv_channel_name, (data as DevInfo).name)
                        .setText(AppResources.id.tv_channel_link, (data as DevInfo).link)

                }
            }

        }

    }

    class ItemClickListener(private val dialog: MatchDevDialog) :
        BaseRecyclerAdapter.OnItemChildClickListener {
        override fun onItemChildClick(view: View, position: Int) {
            when (view.id) {
                // Sets every DevInfo row after the heading, up to the next non-DevInfo row, to the
                // opposite of expanded, then flips expanded. Example: heading at 3 with expanded
                // false and devices at 4 to 6 sets all three checked; the next click unchecks them
                // all.
                AppResources.id.tv_select -> {
                    val data = dialog.devices[position] as TitleInfo
                    // drop and takeWhile build new lists but keep the same item objects, so the
                    // changes reach devices.
                    dialog.devices.drop(position + 1).takeWhile {
                        it is DevInfo
                    }.forEach {
                        it as DevInfo
                        it.checked = !data.expanded
                    }
                    data.expanded = !data.expanded
                }
                AppResources.id.select_cb -> {
                    val data = dialog.devices[position] as DevInfo

                    // Clicking the device that holds the current selectedId clears it back to -1.
                    dialog.selectedId = if (data.channelId == dialog.selectedId) {
                        -1
                    } else {
                        data.channelId
                    }
                    dialog.adapter?.notifyDataSetChanged()
                }
            }
            dialog.adapter?.notifyDataSetChanged()
        }
    }

}
