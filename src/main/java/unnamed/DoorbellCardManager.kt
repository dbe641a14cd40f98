/*
 * Binds a doorbell device card. After the base manager's shared device fields, it sets a sharing
 * label, picks a logo by model and online state, toggles the hosted and health icons, and wires
 * clicks to the presenter. A tap on the operate area selects the device, and a tap on a disabled
 * device's mask asks for a refresh.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.R.color as ColorRes
import com.hikvision.hikconnect.R.drawable as DrawableRes
import com.hikvision.hikconnect.R.layout as LayoutRes
import com.hikvision.hikconnect.R.string as StringRes

class DoorbellCardManager(presenter: CameraListListener, context: Context) : BaseDeviceCardManager(presenter, context) {

    override fun getLayoutId() = LayoutRes.card_adapter_doorbell_item

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return DeviceCardBasicHolder(createItemView(parent))
    }

    override fun bindViewHolder(data: Any, holder: BaseViewHolder) {
        val item = data as DeviceSharingHolder
        val vh = holder as DeviceCardBasicHolder
        bindDeviceInfo(item.device, vh)
        // The label is only written when the device is both shared and online; this method leaves
        // it alone otherwise.
        if (item.device.isSharing && item.device.isOnline) {
            with(vh) {
                titleStatusTv.setText(StringRes.sharing)
                titleStatusTv.visibility = View.VISIBLE
                titleStatusTv.setTextColor(context.resources.getColor(ColorRes.c13))
            }
        }
        // A model equal to DOORBELL uses one drawable pair and every other model uses the second
        // pair; within each pair the online flag picks the normal or the offline image.
        if (item.device.enumModel == DeviceModel.DOORBELL) {
            if (item.device.isOnline) {
                vh.logoIv.setImageResource(DrawableRes.hik_home_doorbell_card)
            } else {
                vh.logoIv.setImageResource(DrawableRes.hik_home_doorbell_card_offline)
            }
        } else {
            if (item.device.isOnline) {
                vh.logoIv.setImageResource(DrawableRes.home_doorbell_card)
            } else {
                vh.logoIv.setImageResource(DrawableRes.home_doorbell_card_offline)
            }
        }
        // The status row shows if either flag is set, and each icon inside follows only its own
        // flag. For example, a hosted device without health check shows the row with only the
        // hosted icon.
        if (item.device.isHosted || item.device.isHealthCheckEnable) {
            vh.statusLayout.visibility = View.VISIBLE

            if (item.device.isHosted) {
                vh.hostedIv.visibility = View.VISIBLE
            } else {
                vh.hostedIv.visibility = View.GONE
            }

            if (item.device.isHealthCheckEnable) {
                vh.healthStatusIv.visibility = View.VISIBLE
            } else {
                vh.healthStatusIv.visibility = View.GONE
            }
        } else {
            vh.statusLayout.visibility = View.GONE
        }

        // A fresh listener is set on every bind, so a click always carries the device of the item
        // currently bound.
        vh.operateLayout.setOnClickListener(DoorbellItemClickListener(item))
        if (item.device.isEnable) {
            vh.disableMaskLayout.visibility = View.GONE
        } else {
            vh.disableMaskLayout.visibility = View.VISIBLE
            vh.disableMaskLayout.setOnClickListener(DoorbellDisabledMaskClickListener())
        }
    }

    private inner class DoorbellDisabledMaskClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            presenter.onRefresh()
        }
    }

    private inner class DoorbellItemClickListener(private val holder: DeviceSharingHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            presenter.onDeviceSelected(holder.device)
        }
    }
}
