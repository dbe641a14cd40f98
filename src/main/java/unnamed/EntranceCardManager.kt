/*
 * Binds an access-control entrance card. For an online device it picks a model-based background,
 * then resolves a door state inside a labelled run block. A shared device lacking unlock
 * permission exits that block early with only an auth click. Otherwise a state code, taken from
 * live status or a per-serial cache, chooses between loading, door controls, error and idle
 * layouts. An offline device gets the offline background, door controls removed and a no-op click.
 * The hosted and health icons and the disabled mask are applied afterwards in every case,
 * including the early exit.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.R.color as ColorRes
import com.hikvision.hikconnect.R.drawable as DrawableRes
import com.hikvision.hikconnect.R.layout as LayoutRes
import com.hikvision.hikconnect.R.string as StringRes

class EntranceCardManager(presenter: CameraListListener, context: Context) : BaseDeviceCardManager(presenter, context) {

    override fun getLayoutId() = LayoutRes.card_adapter_entrance_item

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return CardEntranceHolder(createItemView(parent))
    }

    override fun bindViewHolder(data: Any, holder: BaseViewHolder) {
        val item = data as DeviceLockHolder
        val vh = holder as CardEntranceHolder

        bindDeviceInfo(item.device, vh)
        // The cast is needed for the status, sharing and camera fields read below.
        val deviceInfo = item.device as DeviceInfoEx
        if (deviceInfo.isOnline) {
            vh.entranceDeviceIv.setBackgroundResource(
                    getBackgroundResource(true, deviceInfo.model))
            // return@doorState leaves only this run block, so the status row and disable mask
            // after the if/else are still bound.
            run doorState@{
                if (deviceInfo.isShared && deviceInfo.cameraInfos.size > 0) {
                    // Only the first camera's share permission is consulted; any value other than
                    // 1 counts as lacking unlock permission.
                    val sharedStatus = (deviceInfo.cameraInfos[0] as CameraInfoEx).sharePermission.unlockPermission
                    if (sharedStatus != 1) {
                        vh.loadingLayout.visibility = View.GONE
                        vh.cardOperateLayout.visibility = View.VISIBLE
                        vh.doorOperateIv.visibility = View.GONE
                        vh.doorStatusTv.visibility = View.GONE
                        vh.cardOperateLayout.setOnClickListener(EntranceAuthClickListener(deviceInfo))
                        // Without unlock permission the door controls stay hidden
                        return@doorState
                    }
                }
                val doorStatus: Int
                val statusTempStore: Int?
                statusTempStore = if (deviceInfo.statusInfo != null) {
                    if (deviceInfo.statusInfo.optionals.acsDoorStatus != -1) {
                        1
                    } else {
                        DeviceStatusHelper.statusCache[deviceInfo.deviceSerial]
                    }
                } else {
                    DeviceStatusHelper.statusCache[deviceInfo.deviceSerial]
                }
                // doorStatus is the raw live value or -1, and it is only read in state 1. There 1
                // means closed, and anything else means open, including -1 from a cached state 1
                // with no live status.
                doorStatus = if (deviceInfo.statusInfo != null) {
                    deviceInfo.statusInfo.optionals.acsDoorStatus
                } else {
                    -1
                }
                // With no known state the door icon stays visible and the loading layout is
                // hidden. States 0 and 2 overwrite it with INVISIBLE.
                vh.doorOperateIv.visibility = View.VISIBLE
                // 0 shows the loading layout, 1 the door controls, 2 an error on click
                when (statusTempStore) {
                    0 -> {
                        vh.loadingLayout.visibility = View.VISIBLE
                        vh.cardOperateLayout.visibility = View.VISIBLE
                        vh.doorStatusTv.visibility = View.INVISIBLE
                        vh.doorOperateIv.visibility = View.INVISIBLE
                        // Assigning the no-op listener replaces any listener set by an earlier
                        // bind, so a tap while loading does nothing.
                        vh.cardOperateLayout.setOnClickListener(EntranceEmptyClickListener.NO_OP)
                    }
                    1 -> {
                        vh.loadingLayout.visibility = View.INVISIBLE
                        vh.cardOperateLayout.visibility = View.VISIBLE
                        vh.doorStatusTv.visibility = View.VISIBLE
                        vh.doorOperateIv.visibility = View.VISIBLE
                        when (doorStatus) {
                            1 -> {
                                vh.doorOperateIv.setImageResource(DrawableRes.home_close_card)
                                vh.doorStatusTv.setText(StringRes.acs_door_state_close)
                            }
                            else -> {
                                vh.doorOperateIv.setImageResource(DrawableRes.home_open_card)
                                vh.doorStatusTv.setText(StringRes.acs_door_state_open)
                            }
                        }
                        vh.doorStatusTv.setTextColor(context.resources.getColor(ColorRes.c4))
                        // The door icon and the card area go to different presenter calls for this
                        // device: the icon to onDeviceRename and the card to onDeviceUpgrade.
                        vh.doorOperateIv.setOnClickListener(EntranceOpenClickListener(deviceInfo))
                        vh.cardOperateLayout.setOnClickListener(EntranceLockClickListener(deviceInfo))
                    }
                    2 -> {
                        vh.loadingLayout.visibility = View.INVISIBLE
                        vh.cardOperateLayout.visibility = View.VISIBLE
                        vh.doorStatusTv.visibility = View.INVISIBLE
                        vh.doorOperateIv.visibility = View.INVISIBLE
                        vh.cardOperateLayout.setOnClickListener(EntranceErrorClickListener())
                    }
                    else -> {
                        vh.loadingLayout.visibility = View.INVISIBLE
                        vh.doorOperateIv.setOnClickListener(EntranceEmptyClickListener.NO_OP)
                        vh.cardOperateLayout.setOnClickListener(EntranceEmptyClickListener.NO_OP)
                    }
                }
            }
        } else {
            // Offline cards skip the door-state logic entirely: the door icon and status text are
            // removed, and a tap on the card does nothing.
            vh.loadingLayout.visibility = View.GONE
            vh.cardOperateLayout.visibility = View.VISIBLE
            vh.entranceDeviceIv.setBackgroundResource(
                    getBackgroundResource(false, deviceInfo.model))
            vh.doorOperateIv.visibility = View.GONE
            vh.doorStatusTv.visibility = View.GONE
            vh.cardOperateLayout.setOnClickListener(EntranceOfflineClickListener.NO_OP)
        }

        if (deviceInfo.isHosted || deviceInfo.isHealthCheckEnable) {
            vh.statusLayout.visibility = View.VISIBLE

            if (deviceInfo.isHosted) {
                vh.hostedIv.visibility = View.VISIBLE
            } else {
                vh.hostedIv.visibility = View.GONE
            }

            if (deviceInfo.isHealthCheckEnable) {
                vh.healthStatusIv.visibility = View.VISIBLE
            } else {
                vh.healthStatusIv.visibility = View.GONE
            }
        } else {
            vh.statusLayout.visibility = View.GONE
        }

        if (deviceInfo.isEnable) {
            vh.disableMaskLayout.visibility = View.GONE
        } else {
            vh.disableMaskLayout.visibility = View.VISIBLE
            // The mask listener is only set when the device is disabled; the mask then covers the
            // card and a tap asks the presenter to refresh.
            vh.disableMaskLayout.setOnClickListener(EntranceMaskClickListener())
        }
    }

    /**
     * Maps a model string to a background pair, then picks the online or offline member. A null
     * model, or one matching no substring, gets the generic pair. The substring checks run in
     * order and the first match wins, so a model containing both the first and the third group's
     * substrings gets the first group's images.
     */
    private fun getBackgroundResource(isOnline: Boolean, model: String?): Int {
        if (model == null) {
            return if (isOnline) {
                DrawableRes.home_dsk_card
            } else {
                DrawableRes.home_dsk_card_offline
            }
        }
        return if (model.contains("DS-K1T8")) {
            if (isOnline) {
                DrawableRes.home_dsk8_card
            } else {
                DrawableRes.home_dsk8_card_offline
            }
        } else if (model.contains("DS-K1T5")) {
            if (isOnline) {
                DrawableRes.home_dsk5_card
            } else {
                DrawableRes.home_dsk5_card_offline
            }
        } else if (model.contains("DS-K1T3") || model.contains("DS-K1T9") || model.contains("DS-K1T6")) {
            if (isOnline) {
                DrawableRes.home_dsk396_card
            } else {
                DrawableRes.home_dsk396_card_offline
            }
        } else {
            if (isOnline) {
                DrawableRes.home_dsk_card
            } else {
                DrawableRes.home_dsk_card_offline
            }
        }
    }

    /**
     * Used for door state 2: a tap only shows a toast with the device error string.
     */
    private inner class EntranceErrorClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            Utils.showToast(context, StringRes.device_error)
        }
    }

    /**
     * Used when a shared device lacks unlock permission; a tap hands the device to the presenter's
     * onDeviceUpgrade.
     */
    private inner class EntranceAuthClickListener(private val item: DeviceInfoEx) : View.OnClickListener {
        override fun onClick(v: View?) {
            presenter.onDeviceUpgrade(item)
        }
    }

    /**
     * It is stateless and not inner, so one shared instance in the companion serves every card.
     */
    private class EntranceEmptyClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
        }

        companion object {
            val NO_OP = EntranceEmptyClickListener()
        }
    }

    private inner class EntranceOpenClickListener(private val item: DeviceInfoEx) : View.OnClickListener {
        override fun onClick(v: View?) {
            presenter.onDeviceRename(item)
        }
    }

    private inner class EntranceLockClickListener(private val item: DeviceInfoEx) : View.OnClickListener {
        override fun onClick(v: View?) {
            presenter.onDeviceUpgrade(item)
        }
    }

    /**
     * It has the same shape as the empty listener but is a separate type used for offline cards.
     */
    private class EntranceOfflineClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }

        companion object {
            val NO_OP = EntranceOfflineClickListener()
        }
    }

    private inner class EntranceMaskClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            presenter.onRefresh()
        }
    }
}
