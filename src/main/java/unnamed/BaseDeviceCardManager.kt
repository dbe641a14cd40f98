/*
 * Provides the binding shared by device cards. Subclasses call bindDeviceInfo from their own
 * bindViewHolder to fill the name, settings and share buttons, the upgrade red dot and the online
 * title styling, and then add their model-specific views. The presenter and context are protected
 * so subclasses can route clicks to the presenter and resolve colours and strings.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.hikvision.hikconnect.cameralist.base.adapter.manager.BaseViewHolderManager
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.R.color as ColorRes
import com.hikvision.hikconnect.R.string as StringRes

/**
 * 品牌下数字设备通用的UI管理类
 */
public abstract class BaseDeviceCardManager
/**
 * 带参数的构造方法
 *
 * @param presenter [CameraListListener]
 * @param context   上下文
 */
constructor(protected val presenter: CameraListListener,
                      protected val context: Context) : BaseViewHolderManager() {

    /**
     * 绑定品牌下数字设备的通用信息
     *
     * @param device [DeviceItem]
     * @param holder [DeviceBaseHolder]
     */
    @SuppressLint("SetTextI18n")
    fun bindDeviceInfo(device: DeviceItem, holder: DeviceBaseHolder) {
        holder.deviceNameTv.text = device.deviceName
        // The settings tap passes the bound device, so each rebind replaces the listener with one
        // for the current item.
        holder.settingIv.setOnClickListener { v -> presenter.onDeviceSettings(device) }

        // 展示分享模块
        if (device.supportShare()) {
            FeatureFlags.isEnabled()
            holder.shareIv.visibility = View.VISIBLE
            holder.shareIv.setOnClickListener { v -> presenter.onDeviceReboot(device) }
        } else {
            holder.shareIv.visibility = View.GONE
        }

        // 是否显示设备需要升级的小红点
        holder.redDotIv.visibility = if (device.isShowRedDot)
            View.VISIBLE
        else
            View.INVISIBLE

        // 设备在线状态设置状态
        if (device.isOnline) {
            // 单通道的非IPC设备在标题处显示共享状态
            if (device.isSharing
                    && device.supportChannelNum == 1 && DeviceModel.IPC != device.enumModel) {
                // The sharing label needs all three conditions; for example, a sharing NVR with
                // two channels, or a sharing single-channel IPC, gets an INVISIBLE title status
                // instead.
                holder.titleStatusTv.setText(StringRes.sharing)
                holder.titleStatusTv.setTextColor(
                        context.resources.getColor(ColorRes.c5))
                holder.titleStatusTv.visibility = View.VISIBLE
            } else {
                holder.titleStatusTv.visibility = View.INVISIBLE
            }
            // Online names use colour c4 and offline names c5, and both branches set the colour so
            // recycled holders are always restyled.
            holder.deviceNameTv.setTextColor(context.resources.getColor(ColorRes.c4))
        } else {
            holder.deviceNameTv.setTextColor(context.resources.getColor(ColorRes.c5))
            holder.titleStatusTv.setTextColor(context.resources.getColor(ColorRes.c5))
            holder.titleStatusTv.text = context.resources.getText(StringRes.offline_text)
            holder.titleStatusTv.visibility = View.GONE
        }
    }
}
