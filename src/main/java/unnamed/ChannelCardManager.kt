/*
 * Binds one camera channel, given as a CameraChildItem that pairs a device with one of its
 * cameras, to a channel card. A tap on the card reports both the device and the camera to the
 * presenter. The cover image loads through HCImageCache only when both are online; otherwise an
 * offline layout replaces it. For DeviceInfoEx devices the status strip then shows a battery icon
 * for solar IPCs, or hosted and health-check icons for IPCs with one or two cameras, and stays
 * hidden for everything else.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.hikvision.hikconnect.cameralist.base.adapter.manager.BaseViewHolderManager
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.device.LTSDisplayNameTools
import com.hikvision.hikconnect.sdk.piccache.HCImageCache
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.ys.devicemgr.model.filter.DeviceStatusInfo
import com.hikvision.hikconnect.R.color as ColorRes
import com.hikvision.hikconnect.R.drawable as DrawableRes
import com.hikvision.hikconnect.R.layout as LayoutRes

class ChannelCardManager(private val presenter: CameraListListener, private val context: Context) : BaseViewHolderManager(){
    override fun bindViewHolder(data: Any, viewHolder: BaseViewHolder) {
        // Smart casts: after these lines data and viewHolder are typed as CameraChildItem and
        // ChannelViewHolder, and a wrong type throws ClassCastException.
        data as CameraChildItem
        viewHolder as ChannelViewHolder
        bindChannel(data, viewHolder)
    }

    override fun getLayoutId(): Int {
        return LayoutRes.card_adapter_base_channel_item2
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return ChannelViewHolder(inflateItemView(parent))
    }

    public fun bindChannel(channel: CameraChildItem, holder: ChannelViewHolder) {
        holder.rootLayout.setOnClickListener { v -> presenter.onCameraClicked(channel.device, channel.camera) }
        // Both the device and the camera must be online, so an online NVR with an offline camera
        // still shows the offline layout.
        if (channel.device.isOnline && channel.camera.isOnline) {
            holder.offlineLayout.setVisibility(View.GONE)
            holder.channelBgIv.setVisibility(View.VISIBLE)
            holder.channelNameIv.setTextColor(context.resources.getColor(ColorRes.c4))

            // FIT_XY stretches the cover to the view's bounds without keeping its aspect ratio.
            holder.channelBgIv.setScaleType(ImageView.ScaleType.FIT_XY)
            holder.channelBgIv.apply {
                // Cloud host channels pass the extra "playback" argument to the loader, and all
                // others load with only the default placeholder; in both cases the camera must be
                // an ImageSource or the cast throws.
                if (channel.device.enumModel == DeviceModel.CLOUD_HOST) {
                    HCImageCache.createImageCache(context)
                        .load(channel.camera as ImageSource, "playback")
                        .placeholder(DrawableRes.default_camera_cover)
                        .into(holder.channelBgIv)
                } else {
                    HCImageCache.createImageCache(context)
                        .load(channel.camera as ImageSource)
                        .placeholder(DrawableRes.default_camera_cover)
                        .into(holder.channelBgIv)
                }
            }

        } else {
            holder.channelBgIv.setVisibility(View.GONE)
            holder.channelNameIv.setTextColor(context.resources.getColor(ColorRes.c5))
            holder.offlineLayout.setVisibility(View.VISIBLE)
        }

        // The share label needs the device to be sharing and online and the camera to be sharing.
        if (channel.device.isSharing && channel.device.isOnline && channel.camera.isSharing) {
            holder.shareTv.setVisibility(View.VISIBLE)
        } else {
            holder.shareTv.setVisibility(View.GONE)
        }

        holder.channelNameIv.setText(LTSDisplayNameTools.getDisplayName(channel.camera.cameraName, channel.device.fullSerial))

        // The channel name is hidden only for an IPC with exactly one camera; an IPC with two
        // cameras still shows it.
        if (channel.device.isIPCDevice && channel.device.cameraListSize == 1) {
            holder.channelNameIv.setVisibility(View.GONE)
        } else {
            holder.channelNameIv.setVisibility(View.VISIBLE)
        }

        if (channel.device is DeviceInfoEx) {

            //更新卡片信息
            val deviceInfoEx = channel.device as DeviceInfoEx
            val deviceInfoExt = deviceInfoEx.getDeviceInfoExt()
            if (deviceInfoExt.isSolarIPC) {// 太阳能ipc电量设备
                val statusInfo: DeviceStatusInfo? = deviceInfoExt.getStatusInfo()
                // A missing status info, optionals or powerRemaining all give a power of 0, and a
                // non-numeric string makes parseInt throw NumberFormatException.
                val powerRemaining: String? = statusInfo?.optionals?.powerRemaining
                val power: Int = if (powerRemaining != null) {
                    Integer.parseInt(powerRemaining)
                } else {
                    0
                }
                holder.statusLayout.setVisibility(View.VISIBLE)
                holder.devicePowerIv.setVisibility(View.VISIBLE)
                // Sorts the percentage into six icons; for example, 35 gives the 40 icon and 81
                // the 100 icon, and any value not matched by the ranges, such as -5 or 150, also
                // falls to the 100 icon.
                val powerRes: Int = if (power == 0) { //0
                    DrawableRes.icon_equipment_power_0
                } else if (power in 1..20) { //1-20
                    DrawableRes.icon_equipment_power_20
                } else if (power in 21..40) { //21-40
                    DrawableRes.icon_equipment_power_40
                } else if (power in 41..60) { //41-60
                    DrawableRes.icon_equipment_power_60
                } else if (power in 61..80) { //61-80
                    DrawableRes.icon_equipment_power_80
                } else {
                    DrawableRes.icon_equipment_power_100
                }
                holder.devicePowerIv.setImageResource(powerRes)
                if (deviceInfoEx.isHosted) {
                    holder.deviceHostedIv.setVisibility(View.VISIBLE)
                } else {
                    holder.deviceHostedIv.setVisibility(View.GONE)
                }
                if (deviceInfoEx.isHealthCheckEnable) {
                    holder.healthStatusIv.setVisibility(View.VISIBLE)
                } else {
                    holder.healthStatusIv.setVisibility(View.GONE)
                }
                // Returning here skips the devicePowerIv reset below, so the battery icon stays
                // visible for solar devices, and statusLayout stays visible even when neither
                // hosted nor health check is set.
                return
            } else if (deviceInfoEx.isIPCDevice
                && (deviceInfoEx.cameraListSize == 1 || deviceInfoEx.cameraListSize == 2)
            ) {
                // The strip is shown if either flag is set, and each icon is then toggled
                // separately; for example, health check alone shows only healthStatusIv.
                if (deviceInfoEx.isHosted || deviceInfoEx.isHealthCheckEnable) {
                    holder.statusLayout.setVisibility(View.VISIBLE)
                    if (deviceInfoEx.isHosted) {
                        holder.deviceHostedIv.setVisibility(View.VISIBLE)
                    } else {
                        holder.deviceHostedIv.setVisibility(View.GONE)
                    }
                    if (deviceInfoEx.isHealthCheckEnable) {
                        holder.healthStatusIv.setVisibility(View.VISIBLE)
                    } else {
                        holder.healthStatusIv.setVisibility(View.GONE)
                    }
                } else {
                    holder.statusLayout.setVisibility(View.GONE)
                }
            } else {
                holder.statusLayout.setVisibility(View.GONE)
            }
            // Every DeviceInfoEx that is not a solar IPC hides the battery icon with INVISIBLE, so
            // a holder recycled from a solar channel does not keep it.
            holder.devicePowerIv.setVisibility(View.INVISIBLE)
        } else {
            // Devices that are not DeviceInfoEx never show the status strip.
            holder.statusLayout.setVisibility(View.GONE)
        }
    }

}
