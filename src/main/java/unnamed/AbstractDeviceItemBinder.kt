/*
 * Fills the parts of a device card that the card binders in this package share: name, offline and
 * shared labels, share button, red dot, disturb button, alarm icon and the settings tap.
 * Subclasses pass their own holder type as VH and call this onBindViewHolder before drawing their
 * own content, so whatever they set afterwards overrides what is set here. Most views shown only
 * in some cases are hidden first or set in both branches, so a holder bound earlier to another
 * item does not keep that item's state. Only items that are DeviceInfoEx instances get the disturb
 * and alarm logic, and any other item has the disturb button hidden.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.hikvision.hikconnect.cameralist.home.pad.adapter.manager.PadBaseHolderManager
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.ys.devicemgr.model.filter.DeviceSwitchType
import com.hikvision.hikconnect.R

/**
 * @Description: 通用设备卡片基类
 */
abstract class AbstractDeviceItemBinder<VH : PadDeviceViewHolder>(
    val context: Context,
    val listener: CameraListListener
) : PadBaseHolderManager<DeviceItem, VH>() {

    /**
     * Suppresses the lint warning for the shared-from label, which is built by string
     * concatenation.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(data: DeviceItem, holder: VH) {
        super.onBindViewHolder(data, holder)

        // Name
        holder.nameView.text = data.deviceName

        // Gone
        holder.offlineView.visibility = View.GONE
        holder.infoView.visibility = View.GONE
        // sharedView is made INVISIBLE rather than GONE, so it keeps its space in the layout while
        // hidden.
        holder.sharedView.visibility = View.INVISIBLE

        // Offline
        if (!data.isOnline) {
            holder.offlineView.text = context.getString(R.string.offline)
            holder.offlineView.visibility = View.VISIBLE
        }

        // Shared
        if (data.isShared) {
            holder.sharedView.visibility = View.VISIBLE
            // The owner is appended directly after the localized prefix, and the code adds no
            // separator between them.
            holder.sharedView.text = context.getString(R.string.message_come_from_tip) + data.shareOwner
        }

        // Share
        if (data.supportShare()) {
            FeatureFlags.isEnabled()
            holder.shareButton.visibility = View.VISIBLE
            holder.shareButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    listener.onDeviceReboot(data)
                }
            })
        } else {
            holder.shareButton.visibility = View.GONE
            holder.shareButton.setOnClickListener(null)
        }

        // RedDot
        holder.redDotView.visibility = if (data.isShowRedDot) View.VISIBLE else View.GONE

        // Disturb
        if (data is DeviceInfoEx) {
            val entity = data
            // The button appears only for an online device where at least one of the two disturb
            // support flags equals 1.
            if ((entity.getDeviceSupport().supportDisturbMode == 1 || entity.getDeviceSupport()
                    .supportDisturbNewMode == 1) && entity.isOnline
            ) {
                holder.disturbButton.visibility = View.VISIBLE
                // The old mode takes precedence: when both flags are 1, the icon follows
                // globalStatus, where 1 gives undisturbed_off and a null statusInfo or any other
                // value gives undisturbed_open.
                if (entity.getDeviceSupport().supportDisturbMode == 1) {
                    holder.disturbButton
                        .setImageResource(
                            if (entity.statusInfo
                                    != null
                                && entity.statusInfo.globalStatus == 1
                            ) {
                                R.drawable.undisturbed_off
                            } else {
                                R.drawable.undisturbed_open
                            }
                        )
                } else if ((entity.getSwitchStatus(DeviceSwitchType.ALARM_REMIND_MODE)
                            != null) && !entity.isShared
                ) {
                    // The new-mode icon needs a non-null ALARM_REMIND_MODE switch status and an
                    // unshared device, and true maps to pad_undisturbed_open.
                    holder.disturbButton
                        .setImageResource(
                            if (entity.getSwitchStatus(DeviceSwitchType.ALARM_REMIND_MODE)) {
                                R.drawable.pad_undisturbed_open
                            } else {
                                R.drawable.pad_undisturbed_off
                            }
                        )
                } else {
                    // This hides the button again even though it was made visible above. For
                    // example, a shared device with only the new-mode flag set ends up here.
                    holder.disturbButton.visibility = View.GONE
                }
                holder.disturbButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        listener.onDeviceInfo(entity)
                    }
                })
            } else {
                holder.disturbButton.visibility = View.GONE
            }

            // The alarm icon is shown only for an online, unshared ACUSENCE model device.
            if (entity.getDeviceInfoExt().deviceModel == DeviceModel.ACUSENCE &&
                entity.isOnline && !entity.isShared
            ) {
                holder.alarmIcon.visibility = View.VISIBLE
                holder.alarmIcon.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        listener.onDeviceLongPress(data)
                    }
                })
            } else {
                holder.alarmIcon.visibility = View.GONE
            }
        } else {
            holder.disturbButton.visibility = View.GONE
        }

        holder.settingsButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                listener.onDeviceSettings(data)
            }
        })
    }
}
