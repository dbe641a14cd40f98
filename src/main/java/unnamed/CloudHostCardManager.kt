/*
 * Binds a DeviceAlarmHolder to a cloud host card. The shared fields come from bindDeviceInfo; this
 * class then sets the hosted and health-check strip, the online or offline logo, the operate
 * button, which reports the device to the presenter's onDeviceDelete, and the disabled-device
 * mask.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.R.drawable as DrawableRes
import com.hikvision.hikconnect.R.layout as LayoutRes

class CloudHostCardManager(presenter: CameraListListener, context: Context) :
    BaseDeviceCardManager(presenter, context) {
    override fun createViewHolder(parent: ViewGroup): DeviceBaseHolder {
        return DeviceCardHolder(this.inflateItemView(parent))
    }

    /**
     * data must be a DeviceAlarmHolder and viewHolder a DeviceCardHolder, or the casts throw
     * ClassCastException.
     */
    override fun bindViewHolder(data: Any, viewHolder: BaseViewHolder) { val deviceHolder  =  data as  DeviceAlarmHolder
        val holder = viewHolder as DeviceCardHolder

        bindDeviceInfo(deviceHolder.device, holder)

        //设置状态：托管和健康检测
        if (deviceHolder.device.isHosted || deviceHolder.device.isHealthCheckEnable) {
            holder.statusLayout.setVisibility(View.VISIBLE)

            if (deviceHolder.device.isHosted) { //显示托管图片
                holder.hostedIv.setVisibility(View.VISIBLE)
            } else {
                holder.hostedIv.setVisibility(View.GONE)
            }
            if (deviceHolder.device.isHealthCheckEnable) { //显示健康检测图片
                holder.healthStatusIv.setVisibility(View.VISIBLE)
            } else {
                holder.healthStatusIv.setVisibility(View.GONE)
            }
        } else {
            holder.statusLayout.setVisibility(View.GONE)
        }

        //云主机图标
        if (deviceHolder.device.isOnline) {
            holder.logoIv.setImageResource(DrawableRes.home_cloudhost_card)
        } else {
            holder.logoIv.setImageResource(DrawableRes.home_cloudhost_card_offline)
        }

        //Operate.
        holder.operateLayout.setOnClickListener(View.OnClickListener { v ->
            presenter.onDeviceDelete( deviceHolder.device)
        })

        // A disabled device is covered by a mask that triggers a refresh on tap; an enabled device
        // hides the mask, so an earlier listener on it cannot be reached.
        if (deviceHolder.device.isEnable) {
            holder.disableMaskLayout.setVisibility(View.GONE)
        } else {
            holder.disableMaskLayout.setVisibility(View.VISIBLE)
            holder.disableMaskLayout.setOnClickListener(View.OnClickListener {  presenter.onRefresh() })
        }

        if (deviceHolder.device.isOnline) {
        } else {
            holder.titleStatusTv.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
       return LayoutRes.card_adapter_cloudhost_item
    }

}
