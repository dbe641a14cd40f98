/*
 * Binds one entrance device row from an EntranceDeviceItem into an EntranceViewHolder. The upper
 * part (name, status, settings, share, red dot) is set for every device. The door card below it is
 * filled only for SaasDeviceInfoEx devices, based on their online state, the value for their
 * serial in EntranceDoorStateCache and their door status. Taps go through the nested listeners to
 * the EntranceActionListener given at construction.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.attendance.data.SaasDeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.R

class EntranceDeviceManager(
    listener: EntranceActionListener,
    context: Context
) : BaseEntranceManager<EntranceDeviceItem, EntranceViewHolder>(listener, context) {

    override fun getLayoutId(): Int = R.layout.attendance_adapter_entrance_item

    override fun createViewHolder(parent: ViewGroup): EntranceViewHolder {
        // Inflates the entrance item layout given by getLayoutId.
        return EntranceViewHolder(inflateView(parent))
    }

    override fun bindViewHolder(data: EntranceDeviceItem, holder: EntranceViewHolder) {
        val deviceItem = data.device
        holder.nameText.text = deviceItem.deviceName

        // SaaS devices hide the settings icon; for them settings are reached by tapping the door
        // card, which is wired further down.
        if (deviceItem is SaasDeviceInfoEx) {
            holder.settingsIcon.visibility = View.GONE
        } else {
            holder.settingsIcon.visibility = View.VISIBLE
            holder.settingsIcon.setOnClickListener(SettingClickListener(this, deviceItem))
        }

        if (deviceItem.supportShare()) {
            FeatureFlags.isEnabled()
            holder.shareIcon.visibility = View.VISIBLE
            holder.shareIcon.setOnClickListener(ShareClickListener(this, deviceItem))
        } else {
            holder.shareIcon.visibility = View.GONE
        }

        // INVISIBLE rather than GONE keeps the space of the dot in the layout when it is hidden.
        holder.redDotIcon.visibility = if (deviceItem.isShowRedDot) View.VISIBLE else View.INVISIBLE

        if (deviceItem.isOnline) {
            // All three conditions must hold: the device is sharing, has exactly one channel and
            // is not the IPC model. For example, a sharing device with two channels shows no
            // status text while online.
            if (deviceItem.isSharing && deviceItem.supportChannelNum == 1 && DeviceModel.IPC != deviceItem.enumModel) {
                holder.statusText.setText(R.string.sharing)
                holder.statusText.setTextColor(context.resources.getColor(R.color.c5))
                holder.statusText.visibility = View.VISIBLE
            } else {
                holder.statusText.visibility = View.INVISIBLE
            }
            holder.nameText.setTextColor(context.resources.getColor(R.color.c4))
        } else {
            // Offline rows show the name and the offline status text in c5, and the status is
            // always shown.
            holder.nameText.setTextColor(context.resources.getColor(R.color.c5))
            holder.statusText.setTextColor(context.resources.getColor(R.color.c5))
            holder.statusText.setText(context.resources.getText(R.string.offline_text))
            holder.statusText.visibility = View.VISIBLE
        }

        val saasDevice = deviceItem as? SaasDeviceInfoEx
        // Devices that are not SaaS return here, so the door-card steps below only handle SaaS
        // devices.
        if (saasDevice == null) {
            // Devices without door data show no door card, loading layout or mask.
            holder.loadingLayout.visibility = View.GONE
            holder.cardEntranceLayout.visibility = View.GONE
            holder.disableMaskLayout.visibility = View.GONE
            return
        }

        if (saasDevice.isOnline) {
            // The card background comes from the online drawable here and the offline one in the
            // else branch.
            holder.entranceIcon.setBackgroundResource(getDoorBackgroundRes(true))
            // For SaaS devices the card tap opens settings, in place of the hidden settings icon.
            holder.cardEntranceLayout.setOnClickListener(DeviceSettingClickListener(this, saasDevice))

            // A serial missing from the cache counts as 0, the loading state. The cache only
            // writes 1 or 2, so the card keeps loading until updateState or markUnavailable has
            // run for that serial.
            val cachedState: Int = EntranceDoorStateCache.states[saasDevice.deviceSerial] ?: 0
            val doorStatus = saasDevice.saasDeviceInfo.doorStatus
            
            // Each known state sets this again. For a value other than 0, 1 or 2, it stays visible
            // and the other door views keep their earlier settings.
            holder.doorOperateIcon.visibility = View.VISIBLE
            if (cachedState == 0) { // Loading
                holder.loadingLayout.visibility = View.VISIBLE
                holder.cardEntranceLayout.visibility = View.VISIBLE
                holder.doorStatusText.visibility = View.INVISIBLE
                holder.doorOperateIcon.visibility = View.INVISIBLE
            } else if (cachedState == 1) { // Remote opening available
                holder.loadingLayout.visibility = View.INVISIBLE
                holder.cardEntranceLayout.visibility = View.VISIBLE
                holder.doorStatusText.visibility = View.VISIBLE
                holder.doorOperateIcon.visibility = View.VISIBLE
                
                // Only 0 counts as closed; any other doorStatus value shows the open card and the
                // open text.
                if (doorStatus == 0) { // Closed
                    holder.doorOperateIcon.setImageResource(R.drawable.home_close_card)
                    holder.doorStatusText.setText(R.string.acs_door_state_close)
                } else { // Open
                    holder.doorOperateIcon.setImageResource(R.drawable.home_open_card)
                    holder.doorStatusText.setText(R.string.acs_door_state_open)
                }
                holder.doorStatusText.setTextColor(context.resources.getColor(R.color.c4))
                // The door operation listener is attached only in state 1, when remote opening is
                // available.
                holder.doorOperateIcon.setOnClickListener(DoorOperateClickListener(this, saasDevice))
            } else if (cachedState == 2) { // Remote opening unavailable
                holder.loadingLayout.visibility = View.INVISIBLE
                holder.cardEntranceLayout.visibility = View.VISIBLE
                holder.doorStatusText.visibility = View.INVISIBLE
                holder.doorOperateIcon.visibility = View.INVISIBLE
            }
        } else {
            // Offline SaaS devices keep the card visible but drop loading, door status and operate
            // icon entirely, using GONE.
            holder.loadingLayout.visibility = View.GONE
            holder.cardEntranceLayout.visibility = View.VISIBLE
            holder.entranceIcon.setBackgroundResource(getDoorBackgroundRes(false))
            holder.doorOperateIcon.visibility = View.GONE
            holder.doorStatusText.visibility = View.GONE
            // This replaces the settings listener that an online binding may have left on this
            // holder's card, so tapping an offline card does nothing.
            holder.cardEntranceLayout.setOnClickListener(NoOpClickListener)
        }

        // The disable mask is decided separately from the online state, after the door card is
        // set.
        if (saasDevice.isEnable) {
            holder.disableMaskLayout.visibility = View.GONE
        } else {
            holder.disableMaskLayout.visibility = View.VISIBLE
            holder.disableMaskLayout.setOnClickListener(DisabledMaskClickListener(this))
        }
    }

    private fun getDoorBackgroundRes(isOnline: Boolean): Int {
        // Chooses the online or the offline card drawable.
        return if (isOnline) R.drawable.home_dsk396_card else R.drawable.home_dsk396_card_offline
    }

    protected class DeviceSettingClickListener(
        private val manager: EntranceDeviceManager,
        private val item: SaasDeviceInfoEx
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Passes the SaaS device to onSettingClick of the action listener.
            manager.listener.onSettingClick(item)
        }
    }

    protected class DoorOperateClickListener(
        private val manager: EntranceDeviceManager,
        private val item: SaasDeviceInfoEx
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Passes the SaaS device to onDoorOperate of the action listener.
            manager.listener.onDoorOperate(item)
        }
    }

    /**
     * A single shared instance with no state, used for offline cards.
     */
    protected object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    protected class DisabledMaskClickListener(
        private val manager: EntranceDeviceManager
    ) : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }
}
