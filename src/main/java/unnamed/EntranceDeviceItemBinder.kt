/*
 * Binds entrance device cards. onBindViewHolder casts the holder to EntranceDeviceViewHolder and
 * calls bindDevice. bindDevice runs the shared base binding, hides the loading, failed,
 * door-control and share views, and then works through a chain of early exits. The first exit
 * covers camera-list loading or failure, and the second covers shared devices without unlock
 * permission. After that, a door status value chooses between loading, failed and the door
 * controls, and offline devices get a black card with taps ignored. The door status comes from the
 * device's own statusInfo when present, otherwise from DeviceStatusHelper.statusCache keyed by
 * serial.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.util.Utils
import com.ys.devicemgr.DeviceManager
import com.ys.devicemgr.loader.DeviceListLoader
import com.hikvision.hikconnect.R

/**
 * 门禁设备卡片
 */
class EntranceDeviceItemBinder(context: Context, listener: CameraListListener) : AbstractDeviceItemBinder<PadDeviceViewHolder>(context, listener) {

    /**
     * bindDevice reads this loader's cameraLoadStatus map, keyed by device serial.
     */
    private val cameraListLoader: DeviceListLoader<DeviceInfoExt, CameraInfoExt> = DeviceManager.getListLoader()

    /**
     * The holder built here must be an EntranceDeviceViewHolder, because onBindViewHolder casts to
     * that type.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        return EntranceDeviceViewHolder(inflateView(parent))
    }

    override fun getLayoutId(): Int {
        return R.layout.pad_adapter_entrance_device_item
    }

    override fun onBindViewHolder(data: DeviceItem, holder: PadDeviceViewHolder) {
        bindDevice(data, holder as EntranceDeviceViewHolder)
    }

    /**
     * 门禁设备卡片
     * @param data
     * @param holder
     */
    private fun bindDevice(data: DeviceItem, holder: EntranceDeviceViewHolder) {
        super.onBindViewHolder(data, holder)
        holder.loadingView.visibility = View.GONE
        holder.failedView.visibility = View.GONE
        holder.doorControls.visibility = View.GONE
        // The share button is always hidden for these cards, which overrides whatever the base
        // binding set.
        holder.shareButton.visibility = View.GONE

        // 只有子设备数少于2的设备才进行loading的展示，其余设备不进行loading的展示
        if (data.cameraListSize < 2) {
            // This check applies only to devices with fewer than 2 cameras. A status of 1 means
            // loading and 2 means failed, and anything else continues to the door logic.
            val loadStatus = cameraListLoader.holder.cameraLoadStatus[data.deviceSerial]
            // 子集合正在加载时显示loading，加载失败时显示failed
            if (loadStatus != null && loadStatus == 1) {
                holder.loadingView.visibility = View.VISIBLE
                // Background colour is set and taps are absorbed before the early return.
                holder.cardView.setBackgroundColor(context.resources
                        .getColor(if (data.isOnline) R.color.c14 else R.color.black))
                holder.itemClickArea.setOnClickListener(NoOpClickListener)
                return
            } else if (loadStatus != null && loadStatus == 2) {
                holder.failedView.visibility = View.VISIBLE
                holder.retryButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        listener.onDeviceReset(data)
                    }
                })
                return
            }
        }

        // 离线
        if (data.isOnline) {
            holder.cardView.setBackgroundColor(context.resources
                    .getColor(R.color.c14))
            // Online items that are not DeviceInfoEx get only the background, and their door
            // controls stay hidden.
            if (data is DeviceInfoEx) {
                val entity = data
                if (entity.isShared && entity.cameraInfos.size > 0) {
                    // The unlock permission is read from the first camera only. The cast throws
                    // ClassCastException if that camera is not a CameraInfoEx.
                    val cameraInfoEx = entity.cameraInfos[0] as CameraInfoEx
                    // ACS设备子设备无开门权限的
                    if (cameraInfoEx.sharePermission.unlockPermission != 1) {
                        holder.doorControls.visibility = View.GONE
                        holder.itemClickArea.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                listener.onDeviceUpgrade(data)
                            }
                        })
                        return
                    }
                }

                // The value -1 means statusInfo or its optionals are missing.
                val acsStatus: Int = if (entity.statusInfo != null &&
                    entity.statusInfo.optionals != null)
                    entity.statusInfo.optionals.acsDoorStatus
                else -1

                // Any door status other than -1, including 0, counts as success. Only -1 falls
                // back to the cache, which may return null. For example, acsDoorStatus 0 gives
                // status 1 and the controls are shown.
                val status: Int? = if (acsStatus != -1)
                    1  // 已有门状态时直接视为成功
                else DeviceStatusHelper.statusCache[entity.deviceSerial]

                // Null or any value other than 0, 1 or 2 leaves the controls hidden and absorbs
                // taps.
                when (status) {
                    // A cached status of 0 shows loading, and taps are ignored until the status
                    // changes.
                    0 -> {
                        holder.loadingView.visibility = View.VISIBLE
                        holder.doorControls.visibility = View.GONE
                        holder.itemClickArea.setOnClickListener(NoOpClickListener)
                    }
                    // A cached status of 2 shows the failed view, and a tap shows the device-error
                    // toast.
                    2 -> {
                        holder.failedView.visibility = View.VISIBLE
                        holder.doorControls.visibility = View.GONE
                        holder.itemClickArea.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // 提示“设备异常”
                                Utils.showToast(context, R.string.device_error)
                            }
                        })
                    }
                    1 -> {
                        holder.doorStateText.visibility = View.VISIBLE
                        holder.doorToggleButton.visibility = View.VISIBLE
                        holder.doorControls.visibility = View.VISIBLE

                        // 更新门禁状态
                        val acsDoorStatus = (if (data.statusInfo != null &&
                                data.statusInfo.optionals != null)
                            data.statusInfo.optionals.acsDoorStatus
                        else -1)
                        // Only 1 selects the closed look. Any other value, including -1 when the
                        // status came from the cache, shows the open look.
                        if (acsDoorStatus == 1) {
                            holder.doorButton.setBackgroundResource(R.drawable.pad_home_entrance_close_selector)
                            holder.doorStateText.setText(R.string.acs_door_state_close)
                        } else {
                            holder.doorButton.setBackgroundResource(R.drawable.pad_home_entrance_open_selector)
                            holder.doorStateText.setText(R.string.acs_door_state_open)
                        }
                        holder.doorToggleButton.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                listener.onDeviceRename(data)
                            }
                        })
                        holder.itemClickArea.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                listener.onDeviceUpgrade(data)
                            }
                        })
                    }
                    else -> {
                        holder.itemClickArea.setOnClickListener(NoOpClickListener)
                    }
                }
            }
        } else {
            // Offline cards are black with the door controls hidden, and taps go to a listener
            // that ignores them.
            holder.cardView.setBackgroundColor(context.resources
                    .getColor(R.color.black))
            holder.doorControls.visibility = View.GONE
            holder.itemClickArea.setOnClickListener(OfflineNoOpClickListener)
        }
    }
}
