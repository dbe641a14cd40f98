/*
 * Binds a sectioned grid of cloud recordings, where header rows show an hour label and item rows
 * show a cover, a start time, a duration and a selection check box. Selection state is read from
 * selectionChecker on every bind. Taps on the cover or the check box are forwarded to
 * clickListener. Cover images are loaded by a CoverLoader tied to the device passed in.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.SectionEntity
import com.hikvision.hikconnect.playback.cloud.list.CloudGridData
import com.hikvision.hikconnect.sdk.cloud.CloudFile
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.util.EZDateFormat
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.R

class CloudGridAdapter(private val deviceInfo: DeviceInfoEx, private val context: Context, sectionHeadResId: Int, layoutResId: Int, data: List<CloudGridData>) :
        BaseSectionQuickAdapter<SectionEntity<*>, BaseViewHolder>(layoutResId, sectionHeadResId, data) {

    private val coverLoader = CoverLoader(context, deviceInfo)
    var selectionChecker: SelectionChecker? = null

    var clickListener: OnFileCheckedListener? = null

    /**
     * Adds one fixed header view above the list. It is full width and wraps its height (-1 and -2
     * are MATCH_PARENT and WRAP_CONTENT), with 10 dp of padding on every side.
     */
    init {
        val view = TextView(context)
        view.setText(R.string.cloud_list_of_the_day_load_all)
        view.setTextColor(ContextCompat.getColor(context, R.color.c11))
        val padding = Utils.dp2px(view.context, 10.0f)
        view.setPadding(padding, padding, padding, padding)
        view.setTextSize(14.0f)
        view.gravity = Gravity.CENTER_HORIZONTAL
        view.layoutParams = RecyclerView.LayoutParams(-1, -2)
        addHeaderView(view)
    }

    override fun convertHead(helper: BaseViewHolder?, item: SectionEntity<*>?) {
        // A null item or holder leaves the row unchanged.
        val data = item as CloudGridData?
        if (data != null && data.isHeader && helper != null) {
            helper.setText(R.id.hour_of_day, data.header)
        }
    }

    override fun convert(helper: BaseViewHolder, item: SectionEntity<*>) {
        val data = item as CloudGridData
        if (!data.isHeader) {
            val layout = helper.getView<ViewGroup>(R.id.cloud_today_layout)
            val coverImage = helper.getView<ImageView>(R.id.cover_image)
            val timeTB = helper.getView<TextView>(R.id.time_tv)
            val checkBox = helper.getView<CheckBox>(R.id.check_cloud)
            val duration = helper.getView<TextView>(R.id.duration)
            val cloudFile = data.data
            // Views are recycled, so every bind resets them: the extra layout is hidden, the cover
            // is shown and any old click on the layout is cleared.
            layout.visibility = View.GONE
            coverImage.visibility = View.VISIBLE
            layout.setOnClickListener(null)
            // The duration is in whole seconds, with fractions dropped. For example, a start of
            // 1000 ms and a stop of 61000 ms gives 60.
            duration.text =
                    EZDateFormat.formatDuration(EZDateFormat.DurationFormat.QUOTES, ((cloudFile.stopTime - cloudFile.startTime) / 1000).toInt())
            timeTB.text = EZDateFormat.format("HH:mm", cloudFile.startTime)

            // With no checker, the box is hidden and unchecked.
            checkBox.visibility = if (this.selectionChecker != null && this.selectionChecker!!.isSelectionMode()) View.VISIBLE else View.GONE
            checkBox.isChecked = this.selectionChecker != null && this.selectionChecker!!.isSelected(cloudFile)

            // Both taps pass the same CheckBox. A tap on the box has already toggled it when the
            // listener runs; a tap on the cover has not.
            coverImage.setOnClickListener {
                this.clickListener?.onCheckChanged(cloudFile, checkBox)
            }

            checkBox.setOnClickListener {
                this.clickListener?.onCheckChanged(cloudFile, checkBox)
            }

            this.coverLoader.loadCover(cloudFile, coverImage)
        }
    }

    /**
     * It is queried only while binding, so rows show a selection change only after the adapter
     * rebinds them.
     */
    interface SelectionChecker {
        fun isSelectionMode(): Boolean
        fun isSelected(file: CloudFile): Boolean
    }
}
