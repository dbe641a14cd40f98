/*
 * Binds a network switch device card. Shared fields come from the base manager, the switch image
 * follows the online flag, and the hosted and health icons follow their own flags. A disabled
 * device gets a mask whose tap asks the presenter to refresh. A tap on the switch area passes the
 * device to the presenter's onDeviceLongPress.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.R.drawable as DrawableRes
import com.hikvision.hikconnect.R.layout as LayoutRes

class NetSwitchCardManager(presenter: CameraListListener, context: Context) : BaseDeviceCardManager(presenter, context) {

    override fun getLayoutId() = LayoutRes.card_adapter_net_switch_item

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return NetSwitchHolder(createItemView(parent))
    }

    override fun bindViewHolder(t: Any, holder: BaseViewHolder) {
        val item = t as DeviceEnableHolder
        val vh = holder as NetSwitchHolder
        bindDeviceInfo(item.device, vh)
        val device = item.device as DeviceInfoEx

        if (device.isOnline) {
            vh.netSwitchIv.setImageResource(DrawableRes.home_card_net_switch)
        } else {
            vh.netSwitchIv.setImageResource(DrawableRes.home_card_net_switch_offline)
        }

        // The row shows when either flag is set, and inside it each icon follows only its own
        // flag.
        if (device.isHosted || device.isHealthCheckEnable) {
            vh.statusLayout.visibility = View.VISIBLE

            if (device.isHosted) {
                vh.hostedIv.visibility = View.VISIBLE
            } else {
                vh.hostedIv.visibility = View.GONE
            }

            if (device.isHealthCheckEnable) {
                vh.healthStatusIv.visibility = View.VISIBLE
            } else {
                vh.healthStatusIv.visibility = View.GONE
            }
        } else {
            vh.statusLayout.visibility = View.GONE
        }

        if (device.isEnable) {
            vh.disableMaskLayout.visibility = View.GONE
        } else {
            vh.disableMaskLayout.visibility = View.VISIBLE
            vh.disableMaskLayout.setOnClickListener(DisabledMaskClickListener())
        }
        // This listener is set on every bind, whether or not the device is disabled, and carries
        // the device of the current item.
        vh.netSwitchLayout.setOnClickListener(NetSwitchItemClickListener(device))
    }

    private inner class DisabledMaskClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            presenter.onRefresh()
        }
    }

    private inner class NetSwitchItemClickListener(private val items: DeviceInfoEx) : View.OnClickListener {
        override fun onClick(v: View?) {
            presenter.onDeviceLongPress(items)
        }
    }
}
