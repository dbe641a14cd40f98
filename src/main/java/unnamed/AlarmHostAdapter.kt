/*
 * Supplies the card layout, view holder and binding for alarm host devices in a card list built on
 * BaseDeviceCardManager. createViewHolder inflates the item through createItemView and wraps it in
 * an AlarmHostHolder. bindViewHolder casts the list item and that holder back, fills the shared
 * device fields through bindDeviceInfo, and then sets the logo, the status icons and the disabled
 * mask from the device flags. Taps on the card are forwarded to the presenter, either to open
 * device details or to refresh.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.R

class AlarmHostAdapter(
    presenter: CameraListListener,
    context: Context
) : BaseDeviceCardManager(presenter, context) {

    override fun getLayoutId(): Int {
        return R.layout.card_adapter_alarmhost_item
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        val itemView: View = createItemView(parent)
        return AlarmHostHolder(itemView)
    }

    override fun bindViewHolder(item: Any, holder: BaseViewHolder) {
        val deviceStatusHolder = item as DeviceSettingsHolder
        val alarmHostHolder = holder as AlarmHostHolder
        bindDeviceInfo(deviceStatusHolder.device,
            alarmHostHolder)
        if (deviceStatusHolder.device.isOnline) {
            alarmHostHolder.logoIv.setImageResource(R.drawable.home_alarmhost_card)
        } else {
            alarmHostHolder.logoIv.setImageResource(R.drawable.home_alarmhost_card_offline)
        }
        // The status row is hidden only when neither icon would show. For example, a device that
        // is hosted but has no health check shows the row with just the hosted icon.
        if (!deviceStatusHolder.device.isHosted && !deviceStatusHolder.device.isHealthCheckEnable) {
            alarmHostHolder.statusLayout.visibility = View.GONE
        } else {
            alarmHostHolder.statusLayout.visibility = View.VISIBLE
            if (deviceStatusHolder.device.isHosted) {
                alarmHostHolder.hostedIv.visibility = View.VISIBLE
            } else {
                alarmHostHolder.hostedIv.visibility = View.GONE
            }
            if (deviceStatusHolder.device.isHealthCheckEnable) {
                alarmHostHolder.healthStatusIv.visibility = View.VISIBLE
            } else {
                alarmHostHolder.healthStatusIv.visibility = View.GONE
            }
        }
        // A new listener is set on every bind, so a recycled holder always reports the device it
        // currently shows.
        alarmHostHolder.settingLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                presenter.onDeviceDetail(deviceStatusHolder.device)
            }
        })
        if (deviceStatusHolder.device.isEnable) {
            alarmHostHolder.disableMaskLayout.visibility = View.GONE
        } else {
            alarmHostHolder.disableMaskLayout.visibility = View.VISIBLE
            alarmHostHolder.disableMaskLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    presenter.onRefresh()
                }
            })
        }
    }
}
