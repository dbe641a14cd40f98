/*
 * Binds Pyronix cards. After the shared base binding, it hides the share button and offline label,
 * sets the c14 background and online icon for every item, and attaches the item tap.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.R

/**
 * Pyronix设备卡片
 */
class PyronixItemBinder(context: Context, listener: CameraListListener) : AbstractDeviceItemBinder<PadDeviceViewHolder>(context, listener) {

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return PyronixViewHolder(inflateView(parent))
    }

    override fun getLayoutId(): Int {
        return R.layout.pad_adapter_pyronix_device_item
    }

    override fun onBindViewHolder(data: DeviceItem, holder: PadDeviceViewHolder) {
        // The cast relies on onCreateViewHolder having built a PyronixViewHolder, and any other
        // holder throws ClassCastException.
        bindPyronix(data, holder as PyronixViewHolder)
    }

    /**
     * Pyronix设备卡片
     * @param data
     * @param holder
     */
    private fun bindPyronix(data: DeviceItem,
                            holder: PyronixViewHolder) {
        super.onBindViewHolder(data, holder)
        holder.shareButton.visibility = View.GONE

        // This hides the offline label that the base binding shows for an offline device.
        holder.offlineView.visibility = View.GONE
        holder.cardView.setBackgroundColor(context.resources
                .getColor(R.color.c14))
        holder.statusIcon.setImageResource(R.drawable.pad_home_pyronix_online)
        holder.itemClickArea.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener.onDeviceShare(data)
            }
        })
    }
}
