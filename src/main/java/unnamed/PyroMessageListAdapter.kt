/*
 * Shows Pyronix messages in a list where a row can be expanded to an event detail view or, in
 * check mode, selected with a checkbox. Each bound row stores its position as a view tag, which
 * the click, long-click and checked-change callbacks read back to find the message in items. Check
 * state is kept in checkStates by message id, so it survives updateMessages for ids that are still
 * present. Expansion is kept in each message's showDetail flag. Tapping a row outside check mode
 * also marks the message read, while selection changes and long presses go to the
 * ItemActionListener.
 */
package unnamed

import androidx.core.text.TextUtilsCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hikvision.hikconnect.library.view.recyclerview.widget.DensityUtil
import com.hikvision.hikconnect.msg.detail.event.view.EventDetailHolderView
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pyronix.bean.PyroMsgInfo
import com.ys.devicemgr.DeviceManager
import java.text.ParseException
import java.util.Locale
import com.hikvision.hikconnect.R as AppResources

class PyroMessageListAdapter(private val context: Context) : BaseRecycleViewAdapter<PyroMsgInfo>(),
    View.OnClickListener, View.OnLongClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Last message opened by a tap, so its showDetail can be cleared when another row is opened.
     */
    private var expandedInfo: PyroMsgInfo? = null
    private var checkMode = false
    /**
     * Set on every view creation from the default locale, and read to choose the scroll direction
     * in check mode.
     */
    private var isRtl = false
    @JvmField
    var checkStates = HashMap<String, Boolean>()
    @JvmField
    var listener: ItemActionListener? = null
    /**
     * Used on row taps to save the message once isRead is set to 1.
     */
    private var readManager = PyroMsgSender.getInstance(context)

    /**
     * A null list leaves items, check states and the view untouched.
     */
    fun updateMessages(list: List<PyroMsgInfo>?) {
        if (list == null) return
        items.clear()
        // The old map is kept and a fresh one installed, so checked ids missing from the new list
        // are dropped and false entries are not copied.
        val prevStates = checkStates
        checkStates = HashMap()
        try {
            for (item in list) {
                val id = item.msgId.toString()
                items.add(item)
                // keep the check state of messages that are still in the list
                if (prevStates?.get(id) == true) {
                    checkStates[id] = true
                }
            }
        } catch (e: ParseException) {
        }
        notifyDataSetChanged()
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        val locale = Locale.getDefault()
        val direction = TextUtilsCompat.getLayoutDirectionFromLocale(locale)
        // 1 is the right-to-left layout direction
        isRtl = direction == 1
        return LayoutInflater.from(parent.context).inflate(AppResources.layout.pyro_message_event_list_item, parent, false)
    }

    override fun onBindItemView(itemHolder: BaseRecycleViewAdapter.ItemViewHolder, position: Int, viewType: Int) {
        val view = itemHolder.itemView
        // Row position stored as a tag so onClick and onLongClick can find the message in items.
        view.findViewById<LinearLayout>(AppResources.id.message_layout).setTag(AppResources.id.tag_key_position, position)
        if (checkMode) {
            // The tag is set before isChecked is assigned below, so the checked-change callback
            // fired by that assignment writes under this row's message id, not an old one from a
            // recycled view.
            view.findViewById<CheckBox>(AppResources.id.message_check).setTag(AppResources.id.tag_key_position, position)
            view.findViewById<CheckBox>(AppResources.id.message_check).setOnCheckedChangeListener(this)
            view.findViewById<CheckBox>(AppResources.id.message_check).setOnClickListener(this)
            // Scrolls the row content by 30dp to make room for the checkbox; the sign is flipped
            // for right-to-left layouts.
            view.scrollTo(DensityUtil.dp2px(view.context, if (isRtl) 30f else -30f), 0)
            Logger.log("PyroMessageListAdapter", "checkMode tag_key_position:${position}")
        } else {
            view.scrollTo(DensityUtil.dp2px(view.context, 0f), 0)
            Logger.log("PyroMessageListAdapter", "tag_key_position:${position}")
        }
        view.findViewById<LinearLayout>(AppResources.id.message_layout).setOnClickListener(this)
        view.findViewById<LinearLayout>(AppResources.id.message_layout).setOnLongClickListener(this)
        val cb = view.findViewById<CheckBox>(AppResources.id.message_check)
        cb.visibility = if (checkMode) View.VISIBLE else View.GONE

        val msgInfo = items[position]
        // showDetail true passes false here, which makes the detail view visible.
        updateExpandState(view.findViewById<LinearLayout>(AppResources.id.message_layout), !msgInfo.showDetail)
        if (checkMode) {
            // An id with no entry counts as unchecked.
            view.findViewById<CheckBox>(AppResources.id.message_check).isChecked = checkStates.getOrElse(msgInfo.msgId.toString()) { false }
        }

        // If eventDetail throws, the row shows the unknown alarm type string instead.
        try {
            view.findViewById<TextView>(AppResources.id.message_type).text = msgInfo.eventDetail
        } catch (ex: Exception) {
            view.findViewById<TextView>(AppResources.id.message_type).text =
                view.context.getString(AppResources.string.alarm_type_unknown)
        }

        // Shows the device name when the panel is known to DeviceManager, otherwise the raw
        // panelId.
        val deviceInfoExt = DeviceManager.getDevice(msgInfo.panelId).local() as DeviceInfoExt?
        if (deviceInfoExt != null) {
            view.findViewById<TextView>(AppResources.id.message_from).text =
                (deviceInfoExt).deviceInfo.name
        } else {
            view.findViewById<TextView>(AppResources.id.message_from).text = msgInfo.panelId
        }
        if (msgInfo.time == null || msgInfo.time.isEmpty()) {
            view.findViewById<TextView>(AppResources.id.message_time).text = ""
        } else {
            // show the time part only, cut down to hours and minutes
            view.findViewById<TextView>(AppResources.id.message_time).text = msgInfo.time.split(" ".toRegex()).toTypedArray().getOrNull(1).let {
                // For a time whose second space-separated field is 09:41:27, this gives 09:41.
                // With no space the field is null and the text is set to null. A field without a
                // colon is shown unchanged.
                if (it == null || it.isEmpty()) it else it.split(":".toRegex()).let { parts ->
                    if (parts.size >= 2) parts[0] + ":" + parts[1] else it
                }
            }
        }

        // Only isRead 0 shows the unread mark; INVISIBLE keeps its space in the row so the layout
        // does not shift.
        view.findViewById<ImageView>(AppResources.id.message_unread).visibility =
            when (msgInfo.isRead) {
                0 -> View.VISIBLE
                else -> View.INVISIBLE
            }

        val layout = view.findViewById<EventDetailHolderView>(AppResources.id.message_detail_layout)
        // The adapter's context must be an AppCompatActivity or this cast throws.
        layout.show(
            context as AppCompatActivity,
            true,
            msgInfo.convertAlarmInfo()
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            AppResources.id.message_layout -> {
                val position = v.getTag(AppResources.id.tag_key_position) as Int
                if (!checkMode) {
                    // The previous message's flag is cleared before the toggle, so
                    // notifyDataSetChanged below rebinds it collapsed and at most one row stays
                    // open.
                    if (expandedInfo != null) {
                        expandedInfo!!.showDetail = false
                    }
                    val detailLayout =
                        v.findViewById<EventDetailHolderView>(AppResources.id.message_detail_layout)
                    val msgInfo = items[position]
                    // Flips the flag from what is shown now. If the detail is visible, showDetail
                    // becomes false and updateExpandState hides it.
                    msgInfo.showDetail = !(detailLayout.visibility == View.VISIBLE)
                    updateExpandState(v, detailLayout.visibility == View.VISIBLE)
                    expandedInfo = msgInfo
                    notifyDataSetChanged()
                    msgInfo.isRead = 1
                    readManager?.updateMessage(msgInfo)
                    // Marks the message read and saves it if readManager is present, then requests
                    // a background update.
                    BackgroundSync.getInstance().update(context)
                } else {
                    val cb = v.findViewById<View>(AppResources.id.message_check) as CheckBox
                    // toggle fires onCheckedChanged, which updates checkStates before the listener
                    // is told of the change.
                    cb.toggle()
                    listener?.onSelectionChanged()
                }
            }

            AppResources.id.message_check -> {
                val position = v.getTag(AppResources.id.tag_key_position) as Int
                val cb = v as CheckBox
                // CheckBox clicks toggle before calling this, so checkStates already holds the new
                // value when the listener runs.
                listener?.onSelectionChanged()
            }
        }
    }

    /**
     * isExpand true collapses the row: the detail view is hidden and the sub layout is shown.
     * False does the reverse, so callers pass the opposite of "show detail".
     */
    private fun updateExpandState(view: View, isExpand: Boolean) {
        val detail = view.findViewById<View>(AppResources.id.message_detail_layout)
        val subLayout = view.findViewById<View>(AppResources.id.message_sub_layout)
        val expandImageView = view.findViewById<View>(AppResources.id.expand_iv)
        if (!isExpand) {
            subLayout.visibility = View.GONE
            expandImageView.visibility = View.VISIBLE
            detail.visibility = View.VISIBLE
        } else {
            subLayout.visibility = View.VISIBLE
            expandImageView.visibility = View.GONE
            detail.visibility = View.GONE
        }
    }

    override fun onLongClick(v: View): Boolean {
        when (v.id) {
            AppResources.id.message_layout -> {
                val position = v.getTag(AppResources.id.tag_key_position) as Int
                listener?.onItemLongClick(position)
            }
        }
        // Returning true consumes the long press, so no click follows it.
        return true
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val position = buttonView.getTag(AppResources.id.tag_key_position) as Int
        val msgInfo = items[position]
        if (msgInfo is PyroMsgInfo) {
            // Stores false as well as true, which getCheckedIds and isAllChecked then filter.
            checkStates[msgInfo.msgId.toString()] = isChecked
        }
    }

    fun setCheckMode(checkMode: Boolean) {
        // Checks are cleared only when the mode actually changes, and clearChecks rebinds the rows
        // to show or hide the checkboxes.
        if (this.checkMode != checkMode) {
            this.checkMode = checkMode
            clearChecks()
        }
    }

    val isAllChecked: Boolean
        get() {
        for (info in items) {
            val checked = checkStates[info.msgId.toString()]
            if (checked == null || !checked) {
                return false
            }
        }
        return true
    }

    fun clearChecks() {
        checkStates.clear()
        // Rebinds so visible checkboxes drop their old state.
        notifyDataSetChanged()
    }

    fun getCheckedIds(): List<String> {
        // Only ids mapped to true are returned, in HashMap order rather than list order.
        val result = ArrayList<String>()
        for (entry in checkStates.entries) {
            val mid = entry.key
            val checked = entry.value
            if (checked) {
                result.add(mid)
            }
        }
        return result
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Receives selection changes in check mode and long presses on rows by position.
     */
    interface ItemActionListener {
        fun onSelectionChanged()

        fun onItemLongClick(position: Int)
    }

    companion object
}
