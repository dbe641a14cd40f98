/*
 * A bottom action-sheet dialog that lists zones grouped under title rows and lets the user pick a
 * single zone number. Title rows (TitleInfo, type 1) and zone rows (ZoneInfo, type 2) share one
 * items list with the inner multi-type adapter. Row child clicks change the selection, and
 * confirming passes selectedZoneNo to onSelected. While the list scrolls, a fixed header shows the
 * current group's title. The list height is capped at 70% of the screen by a custom layout
 * manager.
 */
package com.hikvision.hikconnect.axiom2.setting.zone

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R as AppResources
import unnamed.BaseRecyclerAdapter
import unnamed.ItemViewHolder
import unnamed.MultiItemAdapter
import unnamed.MultiItemEntity

class CrossAreaSelectDialog(context: Context, items: MutableList<MultiItemEntity>?) :
        Dialog(context, AppResources.style.ActionSheetDialogStyle) {

    private var recyclerView: RecyclerView? = null
    private var cancelView: TextView? = null
    private var titleView: TextView? = null
    private var channelNameView: TextView? = null
    /**
     * Set in onCreate and read by ActionSheetLayoutManager. For example, a 2000 px tall screen
     * gives a 1400 px cap.
     */
    private var maxHeight = 0f
    private var context: Context? = context
    var adapter: ZoneListAdapter? = null

    /**
     * It is -1 after the chosen zone is unchecked, and confirm passes that value as it is.
     */
    var selectedZoneNo: Int = 0
    private var items: MutableList<MultiItemEntity>? = items
    private var currentIndex = 0
    /**
     * This must be assigned before the user taps confirm, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSelected: (zoneNo: Int) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.dialog_cross_area_list_axiom2_component)
        recyclerView = findViewById(AppResources.id.rv_list)
        cancelView = findViewById(AppResources.id.tv_cancel)
        titleView = findViewById(AppResources.id.tv_title)
        channelNameView = findViewById(AppResources.id.tv_channel_name)
        
        findViewById<TextView>(AppResources.id.tv_certain).setOnClickListener {
            onSelected(selectedZoneNo)
            dismiss()
        }
        
        cancelView?.setOnClickListener {
            dismiss()
        }
        val manager = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(outMetrics)
        maxHeight = outMetrics.heightPixels * 0.7f
        recyclerView?.layoutManager = ActionSheetLayoutManager(context!!)
        adapter = ZoneListAdapter(this.items)
        recyclerView?.adapter = adapter
        recyclerView?.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = this@CrossAreaSelectDialog.recyclerView?.layoutManager as LinearLayoutManager
                // When scrolling up and the first fully visible row is a title, the header
                // switches to the nearest earlier title. For example, with titles at 0 and 5 and
                // row 5 at the top, the header shows title 0. If no earlier title exists, null is
                // passed and the header is left unchanged.
                if (dy < 0) {
                    val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (first > 0 && items!![first].itemType == 1) {
                        updateTitle(items!!.findLast { it.itemType == 1 && items!!.indexOf(it) < first })
                    }
                } else {
                    // When scrolling down (or when dy is 0), a title row reaching the top becomes
                    // the header.
                    val first = layoutManager.findFirstVisibleItemPosition()
                    if (first >= 0 && items!![first].itemType == 1) {
                        updateTitle(items!![first])
                    }

                }

            }

        })
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.x = 0
        attributes?.y = 0
        window?.attributes = attributes
        // On every show, each zone's selected flag is reset from its checked flag, so each showing
        // starts from the checked values.
        setOnShowListener {
            items?.forEach {
                if (it is ZoneInfo) {
                    it.selected = it.checked
                }
            }
            adapter?.notifyDataSetChanged()
        }
        adapter?.setOnItemChildClickListener(object : BaseRecyclerAdapter.OnItemChildClickListener {
            override fun onItemChildClick(view: View, position: Int) {
                when (view.id) {
                    // The group button sets every zone whose zoneId equals the title's groupId to
                    // the inverse of the title's checked state, then flips that state. For
                    // example, if checked was false, the zones become selected and checked becomes
                    // true.
                    AppResources.id.tv_select -> {
                        val data = items!![position] as TitleInfo
                        items?.forEach {
                            if (it is ZoneInfo) {
                                if (it.zoneId == data.groupId) {
                                    it.selected = !data.checked
                                }
                            }
                        }
                        data.checked = !data.checked
                    }
                    AppResources.id.select_cb -> {
                        val data = items!![position] as ZoneInfo
                        // Tapping the chosen zone again clears the choice to -1, while tapping
                        // another zone replaces it, so at most one zone is chosen.
                        selectedZoneNo = if (data.zoneNo == selectedZoneNo) -1 else data.zoneNo
                        adapter?.notifyDataSetChanged()
                    }
                }
                adapter?.notifyDataSetChanged()

            }

        })
    }

    /**
     * The cast assumes the caller passes a title row; the scroll listener only passes rows of type
     * 1.
     */
    private fun updateTitle(c: MultiItemEntity?) {
        if (c != null) {
            val tital = c as TitleInfo
            currentIndex = items!!.indexOf(c)
            channelNameView?.text = tital.title
        }
    }

    class ZoneInfo: MultiItemEntity {

        var zoneId = 0

        var zoneNo = 0

        var name: String? = null

        var imageRes: Int = 0
        var linked = false
        var selected = false
        var checked = false

        /**
         * Type 2 selects the zone row layout registered in ZoneListAdapter.
         */
        override val itemType: Int
            get() = 2
    }

    /**
     * Item type 1; groupId matches ZoneInfo.zoneId for the zones under it.
     */
    class TitleInfo: MultiItemEntity {
        var groupId = 0
        var title: String? = null
        var checked = false
        
        override val itemType: Int
            get() = 1

    }
    /**
     * It is inner so that convert can compare each row with the dialog's selectedZoneNo.
     */
    inner class ZoneListAdapter constructor (data: MutableList<MultiItemEntity>?) :
            MultiItemAdapter(data) {

        init {
            addItemType(1, AppResources.layout.item_cross_area_img_list_title_dialog_axiom2_component)
            addItemType(2, AppResources.layout.item_cross_area_img_list_dialog_axiom2_component)

        }

        /**
         * Title rows get their text and a click target on tv_select. Zone rows get an image, a
         * name and the linked or not-linked text. The checkbox is checked only when zoneNo equals
         * selectedZoneNo, not from the selected flag. Registered child clicks are routed to
         * onItemChildClick.
         */
        override fun convert(viewHolder: ItemViewHolder?, item: Any?) {
            val c = item as MultiItemEntity?
            if (c != null && c.itemType == 1) {
                val tital = c as TitleInfo
                viewHolder!!.setText(AppResources.id.tv_channel_name, tital.title)
                        .addOnClickListener(AppResources.id.tv_select)
            } else if (c != null && c.itemType == 2) {

                val data = c as ZoneInfo
                viewHolder!!.setImageResource(AppResources.id.img_detector, data.imageRes)
                        .setText(AppResources.id.tv_channel_name, data.name)
                        .setTextRes(AppResources.id.tv_channel_link,
                                if (data.linked) AppResources.string.defend_cross_zone_linked else AppResources.string.not_link)
                        .setChecked(AppResources.id.select_cb, data.zoneNo == selectedZoneNo)
                        .addOnClickListener(AppResources.id.select_cb)

            }

        }

    }


    inner class ActionSheetLayoutManager (context: Context) : LinearLayoutManager(context) {
        /**
         * The AT_MOST height spec lets the list wrap its rows but never grow taller than
         * maxHeight.
         */
        override fun setMeasuredDimension(childrenBounds: Rect?, wSpec: Int, hSpec: Int) {
            super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(maxHeight.toInt(), View.MeasureSpec.AT_MOST))
        }
    }
}
