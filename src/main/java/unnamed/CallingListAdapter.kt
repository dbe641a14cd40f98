/*
 * Shows a list of calling records, where each row can expand into a detail view and, in selection
 * mode, shows a check box. updateData replaces the items and keeps only the checks whose calling
 * id is still in the new list. checkStates maps calling id to checked state, and isAllChecked and
 * getCheckedIds both read it. Click handlers are set on each bind and call static helpers in the
 * companion object, which flip isOpen on items or toggle check boxes and then notify the listener.
 * Row pictures load through the image loader, with ImageLoadListener and ImageProgressListener
 * driving the row's progress bar.
 */
package unnamed

import androidx.core.text.TextUtilsCompat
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
import com.hikvision.hikconnect.msg.detail.calling.view.CallingDetailHolderView
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter
import com.hikvision.hikconnect.sdk.device.LTSDisplayNameTools
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.message.CallingInfo
import com.hikvision.hikconnect.sdk.widget.ProgressBarHaveText
import com.ys.devicemgr.DeviceManager
import com.ys.universalimageloader.core.DisplayImageOptions
import com.ys.universalimageloader.core.ImageLoader
import com.ys.universalimageloader.core.download.DecryptFileInfo
import java.text.ParseException
import java.util.Locale
import com.hikvision.hikconnect.R

/**
 * The activity is passed on only to the detail view's bindInfo when a row is expanded.
 */
class CallingListAdapter(private val activity: AppCompatActivity) :
        BaseRecycleViewAdapter<CallingInfo>() {

    /**
     * Recomputed each time a row view is created, from whether the default locale's layout
     * direction equals 0. It only picks the sign of the 30dp scroll offset used in selection mode.
     */
    private var isRtl: Boolean = false;

    /**
     *  Selected call messages
     */
    var checkStates: HashMap<String, Boolean> = HashMap()

    /**
     * Receives item clicks, long clicks and selection changes from the companion helpers. When it
     * is null, those events only change adapter state.
     */
    var listener: OnItemActionListener? = null;

    /**
     *  Selection mode, shows the check boxes
     */
    private var checkMode = false

    /**
     *  Switches selection mode and clears the selection when it changes
     */
    fun setCheckMode(checkMode: Boolean) {
        // Only a real change clears the selection, so calling with the current mode keeps the
        // existing checks.
        if (this.checkMode != checkMode) {
            this.checkMode = checkMode
            // clearChecks also calls notifyDataSetChanged, so every row rebinds and shows or hides
            // its check box.
            clearChecks()
        }
    }

    /**
     *  Whether every item with a calling id is checked
     */
    fun isAllChecked(): Boolean {
            for (info in items) {
                val callingId = info.callingId
                // Items without a calling id are skipped, so an empty list, or one made only of
                // such items, counts as all checked.
                if (callingId != null) {
                    val value: Boolean? = checkStates[callingId]
                    // A missing entry and a stored false both count as unchecked.
                    if (value != null && value) {
                        continue
                    }
                    return false
                }
            }
            return true
        }

    /**
     *  Clears all check states
     */
    fun clearChecks() {
        checkStates.clear()
        notifyDataSetChanged()
    }

    /**
     *  Calling ids of the checked items
     */
    fun getCheckedIds(): List<String> {
            val list: MutableList<String> = ArrayList()
            val set = checkStates.entries
            for ((key, value) in set) {
                // Entries set to false by unchecking stay in the map, so only true values are
                // collected. The order follows the hash map, not the list.
                if (value != null && value) {
                    list.add(key)
                }
            }
            return list
        }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateData(infoList: List<CallingInfo>?) {
        // Null input leaves the items and checks untouched and sends no notification.
        if (infoList == null) {
            return
        }
        items.clear()
        items.addAll(infoList)

        // Rebuilding the map from the new list drops checks for calling ids that are gone, along
        // with every false entry. Example: old {a=true, b=false, c=true} with new items a and b
        // gives {a=true}.
        val old = checkStates
        checkStates = HashMap()
        try {
            for (info in infoList) {
                val callingId = info.callingId
                val bool = old[callingId]
                if (bool != null) {
                    if (bool) {
                        checkStates[callingId!!] = true
                    }
                }
            }
        } catch (e: ParseException) {
        }
        notifyDataSetChanged()
    }

    /**
     * Inflates the row without attaching it; the parent is passed only so the layout parameters
     * resolve.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 0
        return LayoutInflater.from(parent.context).inflate(
                R.layout.message_call_list_item, parent, false
        )
    }

    /**
     * Rows are recycled, so every view is set or reset in both branches below. The position is
     * captured by the listeners created here.
     */
    override fun onBindItemView(holder: BaseRecycleViewAdapter.ItemViewHolder, position: Int, type: Int) {
        holder.itemView.findViewById<LinearLayout>(R.id.message_layout)
                .setTag(R.id.tag_key_position, position)
        // In selection mode the whole row is scrolled sideways by 30dp, negative when isRtl is
        // set. Outside selection mode the scroll is put back to 0, because a recycled row keeps
        // its offset.
        if (checkMode) {
            holder.itemView.findViewById<CheckBox>(R.id.message_check)
                    .setTag(R.id.tag_key_position, position)
            // This listener is set before isChecked is assigned further down, so that assignment
            // can fire it and store the shown state in checkStates.
            holder.itemView.findViewById<CheckBox>(R.id.message_check)
                    .setOnCheckedChangeListener { compoundButton, isChecked ->
                        setItemChecked(this, isChecked, position)
                    }
            // On a direct tap the box has already toggled itself, so the click handler only
            // notifies the listener.
            holder.itemView.findViewById<CheckBox>(R.id.message_check)
                    .setOnClickListener { view ->
                        handleItemClick(this, view, position)
                    }
            if (isRtl) {
                holder.itemView.scrollTo(
                        DensityUtil.dp2px(holder.itemView.context, -30f), 0
                )
            } else {
                holder.itemView.scrollTo(
                        DensityUtil.dp2px(holder.itemView.context, 30f), 0
                )
            }
        } else {
            holder.itemView.scrollTo(
                    DensityUtil.dp2px(holder.itemView.context, 0f), 0
            )
        }
        holder.itemView.findViewById<LinearLayout>(R.id.message_layout)
                .setOnClickListener(View.OnClickListener { view ->
                    handleItemClick(this, view, position)
                })
        holder.itemView.findViewById<LinearLayout>(R.id.message_layout)
                .setOnLongClickListener(View.OnLongClickListener { view ->
                    handleItemLongClick(this, view, position)
                })
        val checkBox = holder.itemView.findViewById<CheckBox>(R.id.message_check)
        checkBox.visibility = if (checkMode) View.VISIBLE else View.GONE
        val info = items[position]
        val typeTextColor = holder.itemView.resources
                .getColor(R.color.c3)
        val valueTextColor = holder.itemView.resources
                .getColor(R.color.c4)
        if (checkMode) {
            // A calling id with no entry is shown unchecked.
            val selected: Boolean? = checkStates[info.callingId]
            val checkBox1 = holder.itemView.findViewById<CheckBox>(R.id.message_check)
            checkBox1.isChecked = selected ?: false
        }
        holder.itemView.findViewById<TextView>(R.id.message_type)
                .text = holder.itemView.context.getString(R.string.someone_is_visiting)
        holder.itemView.findViewById<TextView>(R.id.detail_message_type)
                .text = holder.itemView.context.getString(R.string.someone_is_visiting)
        // A callingStatus of 2 shows the answered icon; any other value shows the not-answered
        // icon.
        holder.itemView.findViewById<ImageView>(R.id.message_type_icon)
                .setImageResource(if (info.callingStatus == 2) R.drawable.icon_answered
                else R.drawable.icon_not_answered)
        holder.itemView.findViewById<ImageView>(R.id.detail_message_type_icon)
                .setImageResource(if (info.callingStatus == 2) R.drawable.icon_answered
                else R.drawable.icon_not_answered)
        // The name comes from the device manager's local device record when there is one;
        // otherwise the raw device serial is shown.
        val ext = DeviceManager.getDevice(info.deviceSerial).local() as DeviceInfoExt?
        holder.itemView.findViewById<TextView>(R.id.message_from)
                .text = if (ext != null) LTSDisplayNameTools.getDisplayName(ext.deviceInfo.name, ext.deviceInfo.fullSerial) else info.deviceSerial
        if (!info.callingTime.isNullOrEmpty()) {
            // time part of "date time", cut down to hours and minutes
            var time = info.callingTime.split(Regex(" ")).toTypedArray()[1]
            if (!time.isNullOrEmpty()) {
                val parts = time.split(Regex(":")).toTypedArray()
                // Example: "14:05:33" splits into three parts and becomes "14:05". A part with no
                // colon is shown unchanged.
                if (parts.size >= 2) {
                    time = parts[0] + ":" + parts[1]
                }
            }
            holder.itemView.findViewById<TextView>(R.id.message_time)
                    .text = time
        } else {
            // Cleared so a recycled row does not keep an earlier time.
            holder.itemView.findViewById<TextView>(R.id.message_time)
                    .text = ""
        }
        // The progress bar is reset and shown before the branch below, and the branch without a
        // picture hides it again.
        holder.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).setProgress(0)
        holder.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).visibility = View.VISIBLE

        if (!TextUtils.isEmpty(info.picUrl)) {
            holder.itemView.findViewById<RelativeLayout>(R.id.message_image_layout).visibility = View.VISIBLE
            // Any nonzero crypt value turns on decryption, with the serial and checksum handed to
            // the downloader. A failed decryption shows the locked image instead of the
            // failed-load image.
            val isEncrypted = info.crypt != 0
            val serial = info.deviceSerial
            val checksum = info.checksum
            val uri = info.picUrl
            // The placeholder is set first so a recycled row's earlier picture is not shown while
            // the new one loads.
            holder.itemView.findViewById<ImageView>(R.id.message_image)
                    .setBackgroundDrawable(null)
            holder.itemView.findViewById<ImageView>(R.id.message_image).setImageResource(R.drawable.notify_bg)
            val options = DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .needDecrypt(isEncrypted)
                    .showImageForEmptyUri(R.drawable.img_message_list_failed_load)
                    .showImageOnFail(R.drawable.img_message_list_failed_load)
                    .showImageOnDecryptFail(R.drawable.img_message_list_locked)
                    .extraForDownloader(DecryptFileInfo(serial, checksum))
                    .build()
            // Both listeners hold this holder and update its progress bar, so they are created
            // fresh on each bind.
            ImageLoader.getInstance().displayImage(
                    uri, holder.itemView.findViewById<ImageView>(R.id.message_image), options,
                    ImageLoadListener(holder),
                    ImageProgressListener(holder))
        } else {
            // Cancels any load still pending for this recycled image view, so it cannot fill in a
            // row that now has no picture.
            ImageLoader.getInstance().cancelDisplayTask(holder.itemView.findViewById<ImageView>(R.id.message_image))
            holder.itemView.findViewById<RelativeLayout>(R.id.message_image_layout).visibility = View.GONE;
            holder.itemView.findViewById<ImageView>(R.id.message_image).setBackgroundDrawable(null)
            holder.itemView.findViewById<ImageView>(R.id.message_image).setImageDrawable(null)
            holder.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).visibility = View.GONE
        }
        // The detail view is bound only for expanded rows; collapsed rows just hide it below,
        // without rebinding.
        if (info.isOpen) {
            holder.itemView.findViewById<CallingDetailHolderView>(R.id.call_detail_layout)
                    .bindInfo(activity, info)
        }

        val layout = holder.itemView.findViewById<LinearLayout>(R.id.message_layout)
        val isOpen = info.isOpen
        val detailLayout = layout.findViewById<View>(R.id.call_detail_parent_layout)
        val itemLayout = layout.findViewById<View>(R.id.item_parent_layout)
        // Exactly one of the detail layout and the summary layout is visible.
        detailLayout.visibility = if (isOpen) View.VISIBLE else View.GONE
        itemLayout.visibility = if (!isOpen) View.VISIBLE else View.GONE
        // A msgStatus of 0 shows the unread marker. INVISIBLE rather than GONE keeps the marker's
        // space in the row.
        holder.itemView.findViewById<ImageView>(R.id.message_unread).visibility =
                if (info.msgStatus != 0) View.INVISIBLE else View.VISIBLE
    }

    /**
     * onSelectionChanged fires after each check box change in selection mode; getCheckedIds and
     * isAllChecked give the state at that point.
     */
    interface OnItemActionListener {
        fun onItemClick(position: Int)
        fun onItemLongClick(position: Int)
        fun onSelectionChanged()
    }

    companion object {
        /**
         * These helpers take the adapter as a parameter because they live in the companion object,
         * yet they can still read its private checkMode.
         */
        private fun handleItemClick(adapter: CallingListAdapter, view: View, position: Int) {
            val id = view.id
            if (id == R.id.message_layout) {
                if (!adapter.checkMode) {
                    // expand the clicked item, collapse all others
                    for (i in adapter.items.indices) {
                        // Items are matched by calling id, so every item sharing the clicked id is
                        // toggled. If the clicked id is null, all items with null ids toggle
                        // together.
                        val findCallingId = adapter.items[position].callingId
                        val currentCallingId = adapter.items[i].callingId
                        if (findCallingId == currentCallingId) {
                            adapter.items[i].isOpen = !adapter.items[i].isOpen
                        } else {
                            adapter.items[i].isOpen = false
                        }
                    }
                    // A full refresh is needed because any number of rows may have changed their
                    // open state.
                    adapter.notifyDataSetChanged()
                    adapter.listener?.onItemClick(position)
                    return
                }
                // In selection mode a row click toggles its check box. That fires the check
                // listener, which updates checkStates before onSelectionChanged is called.
                val checkBox = view.findViewById<View>(R.id.message_check) as CheckBox
                checkBox.toggle()

                adapter.listener?.run {
                    val isChecked = checkBox.isChecked
                    onSelectionChanged()
                }

            } else if (id == R.id.message_check) {
                val checkBox = view as CheckBox

                adapter.listener?.run {
                    val isChecked = checkBox.isChecked()
                    onSelectionChanged()
                }
            }
        }

        /**
         * Stores false as well as true, so unchecked ids stay in the map until updateData or
         * clearChecks removes them.
         */
        private fun setItemChecked(adapter: CallingListAdapter, isChecked: Boolean, position: Int) {
            val info = adapter.items[position]
            adapter.checkStates[info.callingId] = isChecked
        }

        /**
         * Always returns true, so the long press is consumed and no click follows, even when the
         * view is not message_layout.
         */
        private fun handleItemLongClick(adapter: CallingListAdapter, view: View, position: Int): Boolean {
            if (view.id == R.id.message_layout) {
                adapter.listener?.onItemLongClick(position)
            }
            return true
        }
    }
}
