/*
 * Binds cards that use the multi-device layout, and DoorbellItemBinder extends it through the open
 * bindDvr. onBindViewHolder casts the holder to PadHomeViewHolder and hands off to bindDvr.
 * bindDvr runs the shared base binding, resets its own views and then either stops at a loading or
 * failed state or shows the online or offline status.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.DeviceManager
import com.ys.devicemgr.loader.DeviceListLoader
import com.hikvision.hikconnect.R

open class DvrItemBinder(context: Context, listener: CameraListListener) : AbstractDeviceItemBinder<PadDeviceViewHolder>(context, listener) {

    /**
     * bindDvr reads this loader's cameraLoadStatus map, keyed by device serial.
     */
    private val cameraListLoader: DeviceListLoader<DeviceInfoExt, CameraInfoExt> = DeviceManager.getListLoader()

    /**
     * This is final so subclasses keep this holder type, which the cast in onBindViewHolder
     * depends on.
     */
    final override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return PadHomeViewHolder(inflateView(parent))
    }

    final override fun getLayoutId(): Int {
        return R.layout.pad_adapter_multi_device_item
    }

    override fun onBindViewHolder(data: DeviceItem, holder: PadDeviceViewHolder) {
        // The cast throws ClassCastException for any holder that is not a PadHomeViewHolder.
        bindDvr(data, holder as PadHomeViewHolder)
    }

    open fun bindDvr(data: DeviceItem, holder: PadHomeViewHolder) {
        super.onBindViewHolder(data, holder)
        holder.loadingView.visibility = View.GONE
        holder.failedView.visibility = View.GONE
        holder.extraView.visibility = View.GONE
        holder.statusIcon.visibility = View.GONE

        holder.cardView.setBackgroundColor(context.resources.getColor(R.color.black))

        // 只有子设备数少于2的设备才进行loading的展示，其余设备不进行loading的展示
        if (data.cameraListSize < 2) {
            // 子集合正在加载时显示loading，加载失败时显示failed
            val loadStatus = cameraListLoader.holder.cameraLoadStatus[data.deviceSerial]
            // Only devices with fewer than 2 cameras are checked. A status of 1 means loading and
            // 2 means failed, and null or any other value falls through. For example, a device
            // with 3 cameras skips straight to the status display.
            if (loadStatus != null && loadStatus == 1) {
                holder.loadingView.visibility = View.VISIBLE
                return
            } else if (loadStatus != null && loadStatus == 2) {
                holder.failedView.visibility = View.VISIBLE
                holder.retryButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        listener.onDeviceReset(data)
                    }
                })
                return
            }
        }
        // Show Status
        holder.statusIcon.visibility = View.VISIBLE
        // 离线
        if (data.isOnline) {
            // An online device with no channels reuses offlineView to show the not-linked text.
            if (data.cameraListSize == 0) {
                holder.offlineView.visibility = View.VISIBLE
                holder.offlineView.text = context.getText(R.string.channel_not_link)
                holder.itemClickArea.setOnClickListener(null)
            }

            holder.itemClickArea.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener.onDeviceDelete(data)
                }
            })
            // Online cards get the c14 background, while offline cards keep black.
            holder.cardView.setBackgroundColor(context.resources.getColor(R.color.c14))

            holder.statusIcon.setImageResource(R.drawable.pad_home_dvr_online)
        } else {
            holder.itemClickArea.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener.onDeviceDelete(data)
                }
            })
            holder.cardView.setBackgroundColor(context.resources.getColor(R.color.black))

            // 离线图标和在线图标
            holder.statusIcon.setImageResource(R.drawable.pad_home_dvr_offline)
        }

    }
}
