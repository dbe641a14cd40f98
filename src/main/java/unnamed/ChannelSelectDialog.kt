/*
 * Builds a popup for choosing one device's channels from a ChannelSelectAdapter list, with close,
 * confirm and select-all controls that all use CameraSelectionCache under deviceSerial as the
 * shared selection. Row taps update the cache through the adapter, whose callback then recomputes
 * the select-all label. The select-all button either stores the whole cameraList or clears the
 * cache, then redraws every row. Confirm closes the popup and runs goSettingPageListener only when
 * hasCameras reports a selection, and otherwise shows a toast. All wiring happens in the
 * constructor; dismiss closes the dialog held by popupLayout.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.R

/**
 * 通道选择 dialog
 */
class ChannelSelectDialog(
    private val context: Context,
    val deviceSerial: String,
    private val cameraList: List<CameraItem>,
    private val goSettingPageListener: () -> Unit
) {

    /**
     * Assigned in init before any listener can use it.
     */
    lateinit var popupLayout: PopupLayout

    init {
        val root = View.inflate(context, R.layout.thermometry_choice_channel_dialog, null)
        popupLayout = PopupLayout.init(context, root)
        val closeIv = root.findViewById<ImageView>(R.id.closeIv)
        val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)
        val confirmTv = root.findViewById<TextView>(R.id.confirm_tv)
        val selectAllTv = root.findViewById<TextView>(R.id.select_all_tv)

        // Everything counts as selected only when a cached list exists and its size equals
        // cameraList.size. For example, with 4 cameras, 4 cached entries show cancel_all and a
        // checked box, while 3 entries, or no entry, show select_all. Only sizes are compared, not
        // which cameras are stored.
        val adapter = ChannelSelectAdapter(context,deviceSerial,cameraList,{
            //全选和取消全选
            val camerList = CameraSelectionCache.getCache().get(deviceSerial) as ArrayList<CameraItem>?
            if (camerList != null && camerList.size == cameraList.size){
                val drawable = context.resources.getDrawable(R.drawable.icons_chekbox_p)
                selectAllTv.text = context.getString(R.string.cancel_all);
                selectAllTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }else{
                val drawable = context.resources.getDrawable(R.drawable.icons_chekbox_n)
                selectAllTv.text = context.getString(R.string.select_all);
                selectAllTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        })
        recyclerView.adapter = adapter

        closeIv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        //跳转
        confirmTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Closes first, then hands control to the settings callback.
                if (CameraSelectionCache.hasCameras(deviceSerial)){
                    dismiss()
                    goSettingPageListener.invoke()
                }else{
                    Utils.showToast(context,R.string.channel_not_selected);
                }
            }
        })

        //全选和取消全选设置
        selectAllTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The button's current text picks the action, so the label must stay in step with
                // the cache; the adapter callback keeps it in step after single-row taps.
                if (selectAllTv.text == context.getText(R.string.select_all)){
                    val drawable = context.resources.getDrawable(R.drawable.icons_chekbox_p)
                    selectAllTv.text = context.getString(R.string.cancel_all);
                    selectAllTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    CameraSelectionCache.replaceCameras(deviceSerial,cameraList)
                }else{
                    val drawable = context.resources.getDrawable(R.drawable.icons_chekbox_n)
                    selectAllTv.text = context.getString(R.string.select_all);
                    selectAllTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    CameraSelectionCache.clearCameras(deviceSerial)
                }
                // Every checkbox may have changed, so all rows are redrawn.
                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Does nothing when popupLayout holds no dialog.
     */
    fun dismiss() {
        popupLayout.dialog?.dismiss()
    }

}
