/*
 * Binds a list of alarm log entries to RecyclerView rows, showing each event's type text and icon,
 * its source, its time, a thumbnail and an expandable detail panel. setData replaces the items and
 * keeps only selections whose alarmLogId is still present, and onBindItemView then rebuilds every
 * part of a recycled row from the item and the adapter state. Selection lives in checkStates,
 * keyed by alarmLogId; the checkbox change listener writes it, and isAllChecked and getCheckedIds
 * read it. checkMode decides whether rows show checkboxes. Clicks and long presses go through
 * companion helpers that update item or selection state and then report to the optional
 * ItemActionListener.
 */
package unnamed

import androidx.core.text.TextUtilsCompat
import com.bumptech.glide.Glide
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hikvision.hikconnect.library.view.recyclerview.widget.DensityUtil
import com.hikvision.hikconnect.msg.detail.event.view.EventDetailHolderView
import com.hikvision.hikconnect.sdk.alarm.AlarmExpandInfoUtils
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx
import com.hikvision.hikconnect.sdk.alarm.AlarmType
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter.ItemViewHolder
import com.hikvision.hikconnect.sdk.device.LTSDisplayNameTools
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.widget.ProgressBarHaveText
import com.ys.devicemgr.DeviceManager
import com.ys.universalimageloader.core.DisplayImageOptions
import com.ys.universalimageloader.core.ImageLoader
import com.ys.universalimageloader.core.assist.FailReason
import com.ys.universalimageloader.core.download.DecryptFileInfo
import com.ys.universalimageloader.core.listener.ImageLoadingListener
import com.ys.universalimageloader.core.listener.ImageLoadingProgressListener
import java.io.File
import java.text.ParseException
import java.util.Locale
import com.hikvision.hikconnect.R

/**
 * The activity passed in is the scope for Glide requests and is handed to the detail panel, while
 * row views are inflated from the parent's context.
 */
@Suppress("DEPRECATION")
class EventMessageListAdapter(private val context: AppCompatActivity) : BaseRecycleViewAdapter<AlarmLogInfoEx>() {

    /**
     * Optional receiver of row events; every callback is skipped while it is null.
     */
    var listener: ItemActionListener? = null
    /**
     * While true, rows show checkboxes and a row click toggles selection instead of expanding the
     * row; it changes only through setCheckMode.
     */
    private var checkMode = false
    /**
     * Recomputed from the default locale each time a row view is created; it is true when the
     * layout direction equals 0, the left-to-right constant, and it picks the sign of the
     * check-mode scroll.
     */
    private var rtlLayout = false
    /**
     * Selection keyed by alarmLogId; a missing key and false both mean unchecked.
     */
    private var checkStates: HashMap<String, Boolean> = HashMap()

    /**
     * onItemLongPressed receives the adapter position of the pressed row, and onSelectionChanged
     * fires after a checkbox or a check-mode row click.
     */
    interface ItemActionListener {
        fun onItemMarkedRead() // called on item click outside check mode
        fun onItemLongPressed(position: Int)
        fun onSelectionChanged()
    }

    /**
     * A null list leaves both the items and the selection unchanged, rather than clearing the
     * list.
     */
    fun setData(data: List<AlarmLogInfoEx>?) {
        if (data == null) return
        this.items.clear()
        this.items.addAll(data)
        // The old map is swapped out so that only ids present in the new data carry their check
        // over; for example, checked {A, B} with new data [B, C] leaves {B}.
        val checkedState = checkStates
        checkStates = HashMap<String, Boolean>()
        try {
            for (item in data) {
                val isChecked = checkedState[item.alarmLogId]
                if (isChecked != null && isChecked) {
                    checkStates[item.alarmLogId!!] = true
                }
            }
        } catch (e: ParseException) {
        }

        // A full refresh is used because both the rows and the selection may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        rtlLayout = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 0
        return LayoutInflater.from(parent.context).inflate(
            R.layout.message_event_list_item, parent, false)
    }

    override fun onBindItemView(holder: ItemViewHolder, position: Int, viewType: Int) {
        // The position tag is reset on every bind because recycled views still carry the tag of
        // their previous row.
        holder.itemView.findViewById<LinearLayout>(R.id.message_layout).setTag(R.id.tag_key_position, position)

        if (checkMode) {
            holder.itemView.findViewById<CheckBox>(R.id.message_check).setTag(R.id.tag_key_position, position)
            // This listener is replaced before the isChecked restore further down, so the change
            // that restore triggers is written under this row's id and not under a recycled row's
            // old position.
            holder.itemView.findViewById<CheckBox>(R.id.message_check).setOnCheckedChangeListener { buttonView, isChecked ->
                setItemChecked(this@EventMessageListAdapter, isChecked, position)
            }
            holder.itemView.findViewById<CheckBox>(R.id.message_check).setOnClickListener { view ->
                onItemClick(this@EventMessageListAdapter, view, position)
            }
            // Check mode scrolls the row content 30dp sideways to make room for the checkbox; the
            // direction flips with rtlLayout.
            if (rtlLayout) {
                holder.itemView.scrollTo(DensityUtil.dp2px(holder.itemView.context, -30f), 0)
            } else {
                holder.itemView.scrollTo(DensityUtil.dp2px(holder.itemView.context, 30f), 0)
            }
            Logger.log("EventMessageListAdapter", "checkMode tag_key_position:$position")
        } else {
            // The offset is reset because the view may come from a row that was bound in check
            // mode.
            holder.itemView.scrollTo(DensityUtil.dp2px(holder.itemView.context, 0f), 0)
            Logger.log("EventMessageListAdapter", "tag_key_position:$position")
        }

        holder.itemView.findViewById<LinearLayout>(R.id.message_layout).setOnClickListener { view ->
            onItemClick(this@EventMessageListAdapter, view, position)
        }
        holder.itemView.findViewById<LinearLayout>(R.id.message_layout).setOnLongClickListener { view ->
            onItemLongClick(this@EventMessageListAdapter, view, position)
        }
        // GONE, not INVISIBLE, so outside check mode the checkbox takes no space at all.
        holder.itemView.findViewById<CheckBox>(R.id.message_check).visibility =
            if (checkMode) View.VISIBLE else View.GONE

        val item = items[position]

        // A missing entry counts as unchecked; setting isChecked here fires the change listener
        // above, which stores the same value again.
        if (checkMode) {
            val isChecked = checkStates[item.alarmLogId]
            holder.itemView.findViewById<CheckBox>(R.id.message_check).isChecked = isChecked ?: false
        }

        val alarmType = item.enumAlarmType

        try {
            // Doorbell alarms show their own alarmName, and every other type shows its text
            // resource, in both the collapsed header and the detail header.
            holder.itemView.findViewById<TextView>(R.id.message_type).text = if (alarmType == AlarmType.DOORBELL_ALARM) {
                item.alarmName
            } else {
                holder.itemView.context.getString(alarmType.getTextResId())
            }

            holder.itemView.findViewById<TextView>(R.id.detail_message_type).text = if (alarmType == AlarmType.DOORBELL_ALARM) {
                item.alarmName
            } else {
                holder.itemView.context.getString(alarmType.getTextResId())
            }
        } catch (e: Exception) {
            // Any exception while resolving the type text falls back to the unknown-type string in
            // both headers.
            holder.itemView.findViewById<TextView>(R.id.message_type).text =
                holder.itemView.context.getString(R.string.alarm_type_unknown)

            holder.itemView.findViewById<TextView>(R.id.detail_message_type).text =
                holder.itemView.context.getString(R.string.alarm_type_unknown)
        }

        val typeIcon = holder.itemView.findViewById<ImageView>(R.id.message_type_icon)
        val detailTypeIcon = holder.itemView.findViewById<ImageView>(R.id.detail_message_type_icon)
        // A single resolved icon is used for both the collapsed header and the detail header.
        val iconId = AlarmIconResolver.resolveIcon(item, item.enumAlarmType.getId())
        typeIcon.setImageResource(iconId)
        detailTypeIcon.setImageResource(iconId)

        // With no source name, the row shows the locally cached device's display name, or the raw
        // serial when the device is not cached.
        if (TextUtils.isEmpty(item.sourceName)) {
            val dev = DeviceManager.getDevice(item.deviceSerial).local() as DeviceInfoExt?
            holder.itemView.findViewById<TextView>(R.id.message_from).text = if (dev != null) {
                LTSDisplayNameTools.getDisplayName(dev.deviceInfo.getName(), dev.deviceInfo.getFullSerial())
            } else {
                item.deviceSerial
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.message_from).text = item.sourceName
        }
        if (item.alarmOccurTime.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.message_time).text = ""
        } else {
            // Only the part after the first space is shown, trimmed to hours and minutes; a second
            // part of "14:30:45" splits into three pieces and becomes "14:30", while a part with
            // no colon is shown as it is.
            val dateTimeParts = item.alarmOccurTime.split(" ".toRegex()).toTypedArray()
            var onlyTime = dateTimeParts[1]
            if (!onlyTime.isNullOrEmpty()) {
                val timeParts = onlyTime.split(":".toRegex()).toTypedArray()
                if (timeParts.size >= 2) {
                    onlyTime = timeParts[0] + ":" + timeParts[1]
                }
            }
            holder.itemView.findViewById<TextView>(R.id.message_time).text = onlyTime
        }
        // The progress bar starts visible at 0 on every bind; the branches below hide it once no
        // download is pending or a load ends.
        holder.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).progress = 0
        holder.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).visibility = View.VISIBLE

        // Drops any local-picture request still bound to this recycled ImageView.
        Glide.with(context).clear(holder.itemView.findViewById<ImageView>(R.id.message_image))
        // Thumbnail source cascade: the first related alarm's picture, then the item's own picture
        // URL, then the related alarm again with fewer conditions, then a local file for video
        // alarms, and finally a detector-type image or no image.
        val listRelatedVm = item.relationAlarms
        val alarmexpand = item.expandInfo.get("type") as String?
        val siteId = ConvergenceRepository.getSiteIdByDevice(item.deviceSerial).local()

        // The first branch applies only when the expand type is neither "1008" nor "10", no site
        // id is found for the device, and the alarm is not a video alarm.
        if (listRelatedVm != null && listRelatedVm.size > 0 && "1008" != alarmexpand && "10" != alarmexpand &&
            TextUtils.isEmpty(siteId) && !AlarmExpandInfoUtils.isVideoAlarm(item)
        ) {
            val picAlarm = listRelatedVm[0]
            loadAlarmImage(
                holder,
                picAlarm.isEncrypted,
                picAlarm.deviceSerial,
                picAlarm.secureKey,
                picAlarm.alarmPicUrl
            )
        } else if (!item.alarmPicUrl.isNullOrEmpty()) {
            // The item's own picture URL wins over related alarms whenever the first branch was
            // skipped.
            loadAlarmImage(holder, item.isEncrypted, item.deviceSerial, item.secureKey, item.alarmPicUrl)
        } else if (listRelatedVm != null && listRelatedVm.size > 0 && TextUtils.isEmpty(siteId) &&
            !AlarmExpandInfoUtils.isVideoAlarm(item)
        ) {
            val picAlarm = listRelatedVm[0]
            loadAlarmImage(
                holder,
                picAlarm.isEncrypted,
                picAlarm.deviceSerial,
                picAlarm.secureKey,
                picAlarm.alarmPicUrl
            )
        } else if (AlarmExpandInfoUtils.isVideoAlarm(item) && item.localPicPath != null) {
            // The ImageLoader task is cancelled before Glide loads the local file, so an earlier
            // download bound to this recycled view cannot replace the local picture when it
            // finishes.
            holder.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).visibility =
                View.GONE
            ImageLoader.getInstance().cancelDisplayTask(holder.itemView.findViewById<ImageView>(R.id.message_image))
            holder.itemView.findViewById<RelativeLayout>(R.id.message_image_layout).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.message_image).setBackgroundDrawable(null)
            // The cover drawable shows until the local file is decoded, and the image is
            // center-cropped into the frame.
            Glide.with(context)
                .load(File(item.localPicPath))
                .placeholder(R.drawable.my_cover620)
                .centerCrop()
                .into(holder.itemView.findViewById<ImageView>(R.id.message_image))
        } else {
            // No download is started in this branch, so any pending task for this view is
            // cancelled and the progress bar is hidden below.
            ImageLoader.getInstance().cancelDisplayTask(holder.itemView.findViewById<ImageView>(R.id.message_image))
            val type = AlarmExpandInfoUtils.getDetectorType(item)
            // A known detector type shows its small image on a fixed background; otherwise the
            // image is cleared and its whole frame collapses.
            if (type != null) {
                holder.itemView.findViewById<RelativeLayout>(R.id.message_image_layout).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.message_image).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.message_image).setImageResource(type.smallImg)
                holder.itemView.findViewById<ImageView>(R.id.message_image).setBackgroundResource(R.drawable.message_a1_bg)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.message_image).setImageDrawable(null)
                holder.itemView.findViewById<ImageView>(R.id.message_image).setBackgroundDrawable(null)
                holder.itemView.findViewById<RelativeLayout>(R.id.message_image_layout).visibility = View.GONE
            }
            holder.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).visibility =
                View.GONE
        }

        // The detail panel is filled only for expanded items; collapsed rows keep whatever content
        // it already has, but it stays hidden.
        if (item.isExpanded) {
            holder.itemView.findViewById<EventDetailHolderView>(R.id.message_detail_layout).show(
                context,
                false, item
            )
        }

        val itemView = holder.itemView.findViewById<LinearLayout>(R.id.message_layout)
        val showDetail = item.isExpanded
        // Expanded rows show the detail layout in place of the normal row body; exactly one of the
        // two is visible.
        itemView.findViewById<View>(R.id.message_detail_parent_layout).visibility =
            if (showDetail) View.VISIBLE else View.GONE
        itemView.findViewById<View>(R.id.message_unread).apply {
            if (showDetail) visibility = View.GONE
        }
        itemView.findViewById<View>(R.id.item_parent_layout).visibility =
            if (!showDetail) View.VISIBLE else View.GONE

        // A readState of 0 shows the unread dot; any other value uses INVISIBLE, so the dot keeps
        // its space and the row layout does not shift.
        holder.itemView.findViewById<ImageView>(R.id.message_unread).visibility =
            if (item.readState == 0) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

    }

    /**
     * Calling it with the current mode does nothing; a real switch in either direction drops every
     * selection and redraws all rows.
     */
    fun setCheckMode(isCheckMode: Boolean) {
        if (checkMode != isCheckMode) {
            checkMode = isCheckMode
            clearChecks()
        }
    }


    /**
     * Items without an id are ignored, so an empty list or a list holding only id-less entries
     * reports true.
     */
    fun isAllChecked(): Boolean {
        for (item in items) {
            if (item.alarmLogId.isNullOrEmpty()) { // entries without an id are skipped
                continue
            }
            val isChecked = checkStates[item.alarmLogId]
            if (isChecked == null || !isChecked) {
                return false
            }
        }
        return true
    }

    /**
     * Only items with a non-empty id are marked, which matches the entries that isAllChecked
     * counts.
     */
    fun checkAll() {
        if (items == null) return
        items.forEach { item ->
            if (!item.alarmLogId.isNullOrEmpty()) {
                checkStates[item.alarmLogId] = true
            }
        }
        notifyDataSetChanged()
    }

    fun clearChecks() {
        checkStates.clear()
        notifyDataSetChanged()
    }

    /**
     * Only ids mapped to true are returned, in HashMap iteration order, which has no link to the
     * list order.
     */
    fun getCheckedIds(): List<String> {
        val ids = ArrayList<String>()
        val entries = checkStates.entries
        for (entry in entries) {
            val id = entry.key
            val isChecked = entry.value
            if (isChecked != null && isChecked) {
                ids.add(id)
            }
        }

        return ids
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object {

        /**
         * Runs from the checkbox change listener and records the new state under the alarmLogId of
         * the row at this position.
         */
        private fun setItemChecked(adapter: EventMessageListAdapter, checked: Boolean, position: Int) {
            val item = adapter.items[position]
            adapter.checkStates[item.alarmLogId] = checked
        }

        /**
         * Row clicks either toggle the selection in check mode or expand the row, while checkbox
         * clicks only report the selection change.
         */
        private fun onItemClick(adapter: EventMessageListAdapter, v: View, position: Int) {
            when (v.id) {
                R.id.message_layout -> {
                    if (adapter.checkMode) {
                        // The checkbox is looked up beneath the clicked row layout; toggle() fires
                        // its change listener, which updates checkStates before onSelectionChanged
                        // is reported.
                        val checkBox = v.findViewById<CheckBox>(R.id.message_check)
                        checkBox.toggle()
                        adapter.listener?.let { listener ->
                            checkBox.isChecked
                            listener.onSelectionChanged()
                        }
                        return
                    } else {
                        // Accordion behaviour: every item sharing the clicked row's alarmLogId
                        // flips its expanded flag and all other items collapse, so at most one id
                        // stays open.
                        for (item in adapter.items) {
                            if (adapter.items[position].alarmLogId == item.alarmLogId) {
                                item.isExpanded = !item.isExpanded
                            } else {
                                item.isExpanded = false
                            }
                        }
                    }

                    // Outside check mode, every row is redrawn to show the new expand state and
                    // then onItemMarkedRead is reported.
                    adapter.notifyDataSetChanged()
                    adapter.listener?.onItemMarkedRead()
                }
                // The CheckBox has already toggled itself, and its change listener stored the
                // state, so this branch only reports the selection change.
                R.id.message_check -> {
                    val checkBox = v as CheckBox
                    adapter.listener?.let { listener ->
                        checkBox.isChecked
                        listener.onSelectionChanged()
                    }
                }
            }
        }

        /**
         * Returning true consumes the long press, so no click follows it, even when no listener is
         * set.
         */
        private fun onItemLongClick(adapter: EventMessageListAdapter, v: View, position: Int): Boolean {
            when (v.id) {
                R.id.message_layout -> {
                    adapter.listener?.let { listener ->
                        listener.onItemLongPressed(position)
                    }
                }
            }
            return true
        }

        /**
         * Shared by the three URL branches of onBindItemView; an empty URL hides the image frame
         * and starts no download.
         */
        private fun loadAlarmImage(
            holder: ItemViewHolder,
            isEncrypted: Boolean,
            deviceSerial: String,
            secureKey: String?,
            url: String
        ) {
            holder.itemView.findViewById<ImageView>(R.id.message_image).setBackgroundDrawable(null)
            if (url.isNullOrEmpty()) {
                holder.itemView.findViewById<RelativeLayout>(R.id.message_image_layout).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.message_image).setImageDrawable(null)
                return
            }
            holder.itemView.findViewById<RelativeLayout>(R.id.message_image_layout).visibility = View.VISIBLE
            // A placeholder is shown at once, so the recycled view does not show the previous
            // row's picture while the download runs.
            holder.itemView.findViewById<ImageView>(R.id.message_image).setImageResource(R.drawable.notify_bg)
            // Images are cached in memory and on disk, and they are decrypted when isEncrypted is
            // set, using the device serial and the secure key (null becomes empty) passed to the
            // downloader; failure and decrypt failure each get their own drawable.
            val imageOptions = DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .needDecrypt(isEncrypted)
                .showImageForEmptyUri(R.drawable.img_message_list_failed_load)
                .showImageOnFail(R.drawable.img_message_list_failed_load)
                .showImageOnDecryptFail(R.drawable.img_message_list_locked)
                .extraForDownloader(DecryptFileInfo(deviceSerial, secureKey ?: ""))
                .build()

            val loader = ImageLoader.getInstance()
            loader.displayImage(
                url, holder.itemView.findViewById<ImageView>(R.id.message_image),
                imageOptions,
                object : ImageLoadingListener {

                    override fun onLoadingStarted(imageUri: String?, view: View?) {

                        // The callbacks write through the captured holder, so they update
                        // whichever row that holder shows when they run.
                        val progressBar = holder.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress)
                        progressBar.progress = 0
                        progressBar.visibility = View.VISIBLE
                    }

                    // Failure, completion and cancellation all hide the progress bar and leave the
                    // image to the options above.
                    override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                        holder.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).visibility =
                            View.GONE
                    }

                    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                        holder.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).visibility =
                            View.GONE
                    }

                    override fun onLoadingCancelled(imageUri: String?, view: View?) {
                        holder.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).visibility =
                            View.GONE
                    }

                },
                object : ImageLoadingProgressListener {
                    override fun onProgressUpdate(imageUri: String?, view: View?, current: Int, total: Int) {
                        Logger.log("EventMessageListAdapter", "current=" + current + ",total=" + total)
                        // A zero total shows 0 and avoids a division by zero; otherwise the
                        // percentage uses integer division, so current 512 of total 2048 gives 25.
                        if (total == 0) {
                            holder.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).progress = 0
                        } else {
                            holder.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).progress =
                                current * 100 / total
                        }
                    }
                }
            )
        }
    }
}
