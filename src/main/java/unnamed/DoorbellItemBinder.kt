/*
 * Doorbell card that reuses DvrItemBinder's binding, then shows the status icon, hides the extra
 * view, sets its own item tap and picks the online or offline doorbell icon. These steps run after
 * bindDvr returns, so they apply even when bindDvr stopped early at a loading or failed state.
 */
package unnamed

import android.content.Context
import android.view.View
import com.hikvision.hikconnect.R

/**
 * @Description: 门铃卡片
 */
class DoorbellItemBinder(
    context: Context,
    listener: CameraListListener
) : DvrItemBinder(context, listener) {

    override fun bindDvr(data: DeviceItem, holder: PadHomeViewHolder) {
        super.bindDvr(data, holder)
        holder.extraView.visibility = View.GONE
        holder.statusIcon.visibility = View.VISIBLE

        holder.itemClickArea.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                listener.onDeviceSelected(data)
            }
        })

        // 离线图标和在线图标
        if (data.isOnline) {
            holder.statusIcon
                .setImageResource(R.drawable.pad_home_doorbell_online)
        } else {
            holder.statusIcon
                .setImageResource(R.drawable.pad_home_doorbell_offline)
        }
    }
}
