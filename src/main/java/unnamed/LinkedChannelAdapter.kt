/*
 * Shows linked channel numbers in a RecyclerView, naming each from the matching camera in cameras
 * or a numbered default, and reports taps to a ChannelAddListener. When selectable is true, one
 * extra trailing row becomes an add entry that reports -1 instead of a channel number. Every row
 * uses the same layout and holder, and binding turns the add section on or off for each position.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ys.devicemgr.model.camera.CameraInfo
import com.hikvision.hikconnect.R

class LinkedChannelAdapter (private val context: Context, private val channelNos: List<Int>, private val listener: ChannelAddListener, private val cameras: List<CameraInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changing this changes getItemCount, so the adapter has to be notified afterwards for the add
     * row to appear or disappear.
     */
    var selectable: Boolean = false
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as ChannelViewHolder

        // The extra last position is the "add" item
        if (i == channelNos.size) {
            viewHolder.addLayout.visibility = View.VISIBLE
            viewHolder.itemView.setOnClickListener(AddClickListener())
            return
        }

        // Holders are recycled, so a channel row has to hide the add section that an earlier add
        // row may have shown.
        viewHolder.addLayout.visibility = View.GONE

        val channelNo = channelNos[i]
        // The first camera whose channelNo matches wins; with no match, the default name takes
        // channelNo + 1, so channel 0 shows as number 1.
        val cameraInfo = cameras.firstOrNull { channelNo == it.channelNo }
        val channelName =
                if (cameraInfo == null) context.getString(R.string.nvr_carmera_default_name, channelNo + 1) else cameraInfo.cameraName

        viewHolder.channelName.text = channelName
        viewHolder.itemView.setOnClickListener(ChannelClickListener(channelNo))
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflate = inflater.inflate(R.layout.item_linked_area_img_list_acusence_component, group, false)
        return ChannelViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return if (selectable) channelNos.size + 1 else channelNos.size
    }

    interface ChannelAddListener {
        fun onItemSelected(channelNo: Int)
    }

    private inner class ChannelClickListener(private val channelNo: Int) : View.OnClickListener {

        override fun onClick(v: View) {
            listener.onItemSelected(channelNo)
        }
    }

    private inner class AddClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            listener.onItemSelected(-1)
        }
    }

    class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val channelName: TextView = itemView.findViewById(R.id.tv_channel_name)
        private val imgDetector: ImageView = itemView.findViewById(R.id.img_detector)
        val addLayout: RelativeLayout = itemView.findViewById(R.id.layout_add)
        private val addImage: ImageView = itemView.findViewById(R.id.img_add)
    }
}
