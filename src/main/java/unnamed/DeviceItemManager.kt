/*
 * Binds a single-device row from a ChannelNameHolder into a DeviceItemViewHolder. The inherited
 * bindDevice fills the shared header. This class then picks a card picture from the device model
 * and online state, and shows a disabled overlay when temperature is off. It also wires two click
 * targets to different listener callbacks. Every read of nameHolder.device casts it to
 * DeviceInfoEx, so any other device type throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.R

class DeviceItemManager(
    listener: OnDeviceOperateListener,
    context: Context
) : ThermometryDeviceViewHolderManager(listener, context) {
    override fun getLayoutId(): Int = R.layout.thermometry_adapter_multidevice_item

    override fun createViewHolder(parentView: ViewGroup): BaseViewHolder =
        DeviceItemViewHolder(inflateItemView(parentView))

    override fun bind(dataInfo: Any, holder: BaseViewHolder) {
        val nameHolder = dataInfo as ChannelNameHolder
        val deviceHolder = holder as DeviceItemViewHolder
        bindDevice(nameHolder.device, nameHolder.name, deviceHolder)
        val isOnline = (nameHolder.device as DeviceInfoEx).isOnline
        // The first matching branch wins, and each branch has an online and an offline drawable. A
        // null model, or a model that contains none of the listed substrings, gets the generic
        // card. For example, a model containing "DS-K1T5" gives home_dsk5_card when online and
        // home_dsk5_card_offline when not.
        deviceHolder.deviceImage.setImageResource(
            when {
                (nameHolder.device as DeviceInfoEx).model == null -> if (isOnline) R.drawable.home_dsk_card else R.drawable.home_dsk_card_offline
                (nameHolder.device as DeviceInfoEx).model.contains("DS-K1T8") -> if (isOnline) R.drawable.home_dsk8_card else R.drawable.home_dsk8_card_offline
                (nameHolder.device as DeviceInfoEx).model.contains("DS-K1T5") -> if (isOnline) R.drawable.home_dsk5_card else R.drawable.home_dsk5_card_offline
                (nameHolder.device as DeviceInfoEx).model.contains("DS-K1T3") || (nameHolder.device as DeviceInfoEx).model.contains(
                    "DS-K1T9"
                ) || (nameHolder.device as DeviceInfoEx).model.contains("DS-K1T6") -> if (isOnline) R.drawable.home_dsk396_card else R.drawable.home_dsk396_card_offline
                else -> if (isOnline) R.drawable.home_dsk_card else R.drawable.home_dsk_card_offline
            }
        )
        // The small settings image calls onDeviceClick, while a tap on the whole row (set below)
        // calls onDeviceSettingClick.
        deviceHolder.settingImage.setOnClickListener(DeviceClickListener(this, nameHolder))
        // The overlay shows only when isTempEnable is false.
        deviceHolder.disableLayout.visibility = if ((nameHolder.device as DeviceInfoEx).isTempEnable) View.GONE else View.VISIBLE
        deviceHolder.disableText.text =
            "- " + context.getString(R.string.tmt_service_disable) + " -"
        deviceHolder.deviceItemLayout.setOnClickListener(
            DeviceSettingsClickListener(
                this,
                nameHolder
            )
        )
    }

    /**
     * Holds the manager so the tap reaches the manager's listener, and holds the item bound at
     * that moment.
     */
    private class DeviceClickListener(
        private val manager: DeviceItemManager,
        private val item: ChannelNameHolder
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            manager.listener.onDeviceClick(item.device)
        }
    }

    private class DeviceSettingsClickListener(
        private val manager: DeviceItemManager,
        private val item: ChannelNameHolder
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            manager.listener.onDeviceSettingClick(item.device)
        }
    }
}
