/*
 * Shows one device's fixed camera list as checkbox rows and keeps no selection of its own: each
 * bind asks CameraSelectionCache whether the camera is stored under deviceSerial and draws the
 * checked or unchecked icon. Tapping a row passes that camera to
 * CameraSelectionCache.toggleCamera, redraws only that row, then runs onChannelListener so the
 * owner can refresh anything that depends on the selection. The cache is the shared state, so
 * changes made to it elsewhere show up only after the owner notifies the adapter.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R

/**
 * 通道选择 Adapter
 */
class ChannelSelectAdapter(
    private val context: Context,
    private val deviceSerial: String,
    private val cameraList: List<CameraItem>,
    private val onChannelListener: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.thermometry_select_item, parent, false)
        return ChannelViewHolder(view)
    }

    override fun getItemCount(): Int {
        return cameraList.size
    }

    /**
     * The check state is read from the cache on every bind, so a recycled holder never keeps the
     * icon of its previous camera.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val channelViewHolder = holder as ChannelViewHolder
        val camera = cameraList[position]
        channelViewHolder.channelNameTv.text = camera.cameraName
        if (CameraSelectionCache.containsCamera(deviceSerial,camera)){
            val drawable = context.resources.getDrawable(R.drawable.icons_chekbox_p)
            channelViewHolder.channelNameTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }else{
            val drawable = context.resources.getDrawable(R.drawable.icons_chekbox_n)
            channelViewHolder.channelNameTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    /**
     * Inner so the click handler can reach cameraList, deviceSerial, notifyItemChanged and the
     * listener of the enclosing adapter.
     */
    inner class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val channelNameTv :TextView = view.findViewById(R.id.channel_name_tv)

        init {
            view.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View) {
                    // The position is read when the tap happens, not captured at bind time, so a
                    // recycled holder acts on the camera it currently shows.
                    val camera = cameraList[adapterPosition]
                    //更新数据
                    CameraSelectionCache.toggleCamera(deviceSerial, camera)
                    //刷新ItemView
                    notifyItemChanged(adapterPosition)
                    //更新全选Text
                    onChannelListener.invoke()
                }

            })
        }
    }

}
