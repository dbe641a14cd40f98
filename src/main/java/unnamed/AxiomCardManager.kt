/*
 * Binds a device holder to an Axiom alarm-panel card. The name, share, red dot and online styling
 * come from bindDeviceInfo in BaseDeviceCardManager, and this class then fills in the
 * Axiom-specific views. Models other than AXIOM2 show an arm or disarm status text and a logo
 * picked by model, with the open and close buttons hidden. AXIOM2 hides the status text and, when
 * online, shows open and close buttons wired to the presenter. Every branch sets the visibility of
 * each view it touches, so a recycled holder keeps nothing from a previous device.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.model.device.alarmhost.axiom.AxiomDeviceType
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.ys.devicemgr.model.filter.DeviceStatusInfo
import com.hikvision.hikconnect.R.drawable as DrawableRes
import com.hikvision.hikconnect.R.layout as LayoutRes
import com.hikvision.hikconnect.R.string as StringRes

public class AxiomCardManager(presenter: CameraListListener, context: Context) : BaseDeviceCardManager(presenter, context) {
    override fun bindViewHolder(data: Any, viewHolder: BaseViewHolder) {
        // data must be a DeviceDetailHolder and viewHolder an AxiomCardViewHolder; any other type
        // makes these casts throw ClassCastException.
        val deviceHolder = data as DeviceDetailHolder
        val holder = viewHolder as AxiomCardViewHolder

        // 设置设备的通用信息
        val deviceinfo = deviceHolder.device
        // Runs before the Axiom-specific code, which leaves the shared name, settings, share, red
        // dot and title status views as bindDeviceInfo set them.
        bindDeviceInfo(deviceinfo, holder)

        // The model, status and hosted flags below are read from DeviceInfoEx, so any other
        // DeviceItem throws ClassCastException here.
        val deviceInfo = deviceinfo as DeviceInfoEx

        //设置axiom2设备卡片信息
        if (deviceInfo.getDeviceInfoExt().getDeviceModel() != DeviceModel.AXIOM2) {
            if (deviceInfo.isOnline()) {
                holder.statusTv.setVisibility(View.VISIBLE)
                holder.openBtn.setVisibility(View.GONE)
                holder.closeBtn.setVisibility(View.GONE)
                val statusInfo: DeviceStatusInfo? = deviceInfo.getStatusInfo()
                if (statusInfo != null) {
                    // Only globalStatus 0 shows the disarm icon and text; any other value, for
                    // example 1, shows armed, and a null status info at 52 also falls back to the
                    // armed look.
                    if (statusInfo.globalStatus == 0) { //撤防
                        holder.statusTv.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            DrawableRes.home_disarm_card,
                            0,
                            0
                        )
                        holder.statusTv.setText(StringRes.defend_disarming)
                    } else {
                        holder.statusTv.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            DrawableRes.home_arming_card,
                            0,
                            0
                        )
                        holder.statusTv.setText(StringRes.hostmsg_armed)
                    }
                } else {
                    holder.statusTv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        DrawableRes.home_arming_card,
                        0,
                        0
                    )
                    holder.statusTv.setText(StringRes.hostmsg_armed)
                }
                // The logo comes from the AxiomDeviceType matched to the model, using its online
                // small icon here and its offline icon at 67.
                holder.logoIv.setImageResource(
                    AxiomDeviceType.getDeviceTypeByModel(deviceInfo.model).smallResId
                )
            } else {
                holder.statusTv.setVisibility(View.GONE)
                holder.openBtn.setVisibility(View.GONE)
                holder.closeBtn.setVisibility(View.GONE)
                holder.logoIv.setImageResource(
                    AxiomDeviceType.getDeviceTypeByModel(deviceInfo.model)
                        .smallOflineResId
                )
            }
        } else {
            holder.statusTv.setVisibility(View.GONE)
            if (deviceInfo.isOnline()) {
                holder.logoIv.setImageResource(DrawableRes.axiom2_card_icon)
                holder.openBtn.setVisibility(View.VISIBLE)
                holder.closeBtn.setVisibility(View.VISIBLE)
            } else {
                holder.logoIv.setImageResource(DrawableRes.axiom2_home_device_offline)
                holder.openBtn.setVisibility(View.GONE)
                holder.closeBtn.setVisibility(View.GONE)
            }
            // Listeners are set whether or not the device is online, but the buttons are GONE when
            // offline, so taps can reach onDeviceClose and onDeviceOpen only for online AXIOM2
            // devices.
            holder.closeBtn.setOnClickListener(View.OnClickListener { presenter.onDeviceClose(deviceInfo) })
            holder.openBtn.setOnClickListener(View.OnClickListener { presenter.onDeviceOpen(deviceInfo) })
        }

        // The strip is shown when at least one flag is true, and each icon is then toggled on its
        // own; for example, hosted true and health check false shows only hostedIv.
        if (deviceInfo.isHosted() || deviceInfo.isHealthCheckEnable()) {
            holder.statusLayout.setVisibility(View.VISIBLE)
            if (deviceInfo.isHosted()) {
                holder.hostedIv.setVisibility(View.VISIBLE)
            } else {
                holder.hostedIv.setVisibility(View.GONE)
            }
            if (deviceInfo.isHealthCheckEnable()) {
                holder.healthStatusIv.setVisibility(View.VISIBLE)
            } else {
                holder.healthStatusIv.setVisibility(View.GONE)
            }
        } else {
            holder.statusLayout.setVisibility(View.GONE)
        }

        // A disabled device gets a covering mask whose tap asks the presenter to refresh; when the
        // device is enabled the mask is GONE, so a listener left from an earlier bind cannot fire.
        if (deviceInfo.isEnable()) {
            holder.disableMaskLayout.setVisibility(View.GONE)
        } else {
            holder.disableMaskLayout.setVisibility(View.VISIBLE)
            holder.disableMaskLayout.setOnClickListener(View.OnClickListener {
                presenter.onRefresh()
            })
        }
        // A tap on the detail area opens the device detail through the presenter, whatever the
        // model or state.
        holder.detailLayout.setOnClickListener(View.OnClickListener {
            presenter.onDeviceDetail(deviceInfo)
        })
    }

    override fun getLayoutId(): Int {
        return  LayoutRes.card_adapter_axiom_item;
    }

    override fun createViewHolder(parent: ViewGroup): DeviceBaseHolder {
        // Wraps the view inflated from getLayoutId in the AxiomCardViewHolder type that
        // bindViewHolder casts back to.
        return AxiomCardViewHolder(this.inflateItemView(parent))
    }

}
