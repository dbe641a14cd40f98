/*
 * Builds and fills one device card. createViewHolder inflates the card and wraps it in a
 * VisionLockHolder. bindViewHolder then reads a DeviceEventHolder whose item is a DeviceInfoEx. It
 * sets the logo, the status icons, the disabled mask and the sharing label. It then picks one of
 * three layouts from the camera count: nothing, up to two lock buttons for one camera, or a nested
 * ChannelListAdapter list. Every tap becomes a presenter call: onDeviceSelected, onCameraSelected
 * with lock index 0 or 1, onDeviceChannelSelected, or onRefresh.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.R

class VisDeviceCardDelegate(presenter: CameraListListener, context: Context) : BaseDeviceCardManager(presenter, context) {
    override fun getLayoutId(): Int {
        return R.layout.card_adapter_vis_item
    }

    /**
     * The returned VisionLockHolder is the type bindViewHolder casts vh back to, so the two
     * methods must stay in step.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        val view = inflateView(parent)
        return VisionLockHolder(view)
    }

    /**
     * Preconditions are that data is a DeviceEventHolder, vh is a VisionLockHolder and the held
     * item is a DeviceInfoEx; any other type throws ClassCastException at the casts below.
     */
    override fun bindViewHolder(data: Any, vh: BaseViewHolder) {
        var device: DeviceItem?
        val holder = data as DeviceEventHolder
        val viewHolder = vh as VisionLockHolder

        //  基本信息
        device = holder.iDeviceInfo
        // bindDeviceInfo fills the fields shared by all cards before the card-specific views are
        // set.
        bindDeviceInfo(device, viewHolder)

        //  特定信息
        val deviceInfo = holder.iDeviceInfo as DeviceInfoEx
        // A tap anywhere on the card reports the held device item through DeviceClickListener.
        viewHolder.visLayout.setOnClickListener(DeviceClickListener(holder))
        val isOnline = deviceInfo.isOnline
        val deviceModel = deviceInfo.model
        if (deviceModel != null) {
            // A model containing this substring gets its own pair of online/offline drawables;
            // other models and a null model use the default card images.
            if (deviceModel.contains("DS-KB8113")) {
                viewHolder.logoIv.setImageResource(if (isOnline) R.drawable.explosion_door else R.drawable.explosion_door_dis)
            } else {
                viewHolder.logoIv.setImageResource(if (isOnline) R.drawable.home_vis_card else R.drawable.home_vis_card_offline)
            }
        } else {
            viewHolder.logoIv.setImageResource(if (isOnline) R.drawable.home_vis_card else R.drawable.home_vis_card_offline)
        }

        ///托管机/////////
        if (deviceInfo.isHosted || deviceInfo.isHealthCheckEnable) {
            viewHolder.statusLayout.visibility = View.VISIBLE
            if (deviceInfo.isHosted) {
                viewHolder.deviceHostedIv.visibility = View.VISIBLE
            } else {
                viewHolder.deviceHostedIv.visibility = View.GONE
            }
            if (deviceInfo.isHealthCheckEnable) {
                viewHolder.healthStatusIv.visibility = View.VISIBLE
            } else {
                viewHolder.healthStatusIv.visibility = View.GONE
            }
        } else {
            viewHolder.statusLayout.visibility = View.GONE
        }
        //////禁用/////////
        if (deviceInfo.isEnable) {
            viewHolder.disableMaskLayout.visibility = View.GONE
        } else {
            viewHolder.disableMaskLayout.visibility = View.VISIBLE
            viewHolder.disableMaskLayout.setOnClickListener(DisableMaskClickListener())
        }
        //////共享/////////
        if (deviceInfo.isSharing) {
            if (deviceInfo.isOnline) {
                viewHolder.titleStatusTv.setText(R.string.sharing)
                viewHolder.titleStatusTv.visibility = View.VISIBLE
                viewHolder.titleStatusTv.setTextColor(context.resources.getColor(R.color.c13))
            }
        }

        // The camera count picks the layout. 0 hides the channel list and both locks. 1 shows lock
        // buttons for the first camera. Any larger count shows the channel list instead.
        when (deviceInfo.cameraListSize) {
            0 -> {
                viewHolder.visChannelListRv.visibility = View.GONE
                viewHolder.dotLineView.visibility = View.GONE
                viewHolder.visLock1Iv.visibility = View.GONE
                viewHolder.visLock2Iv.visibility = View.GONE
            }
            1 -> {
                viewHolder.visChannelListRv.visibility = View.GONE
                viewHolder.dotLineView.visibility = View.GONE
                // The single camera is taken from index 0 and must be a CameraInfoEx for its share
                // permission and lock count.
                val camera=deviceInfo.cameraListObj[0] as CameraInfoEx
                //共享设备有权限才权限开始

                if (deviceInfo.isShared) {
                    // isShared is already true here, so this passes only when unlockPermission is
                    // 1. With a value of 0, both locks are hidden and binding ends.
                    if ( ! (deviceInfo.isShared &&  camera.sharePermission.unlockPermission == 1) ) {

                        viewHolder.visLock1Iv.visibility = View.GONE
                        viewHolder.visLock2Iv.visibility = View.GONE
                        return
                    }
                }

                // getLockNum(1) gives the lock count. 1 shows one button reporting index 0. 2
                // shows two buttons reporting indices 0 and 1. 0 or any other value hides both.
                when (camera.getLockNum( 1 )) {

                    0 -> {
                        viewHolder.visLock1Iv.visibility = View.GONE
                        viewHolder.visLock2Iv.visibility = View.GONE
                    }
                    1 -> {
                        viewHolder.visLock1Iv.setOnClickListener(SingleLockClickListener(holder, camera))
                        viewHolder.visLock1Iv.visibility = View.VISIBLE
                        viewHolder.visLock2Iv.visibility = View.GONE
                    }
                    2 -> {
                        viewHolder.visLock1Iv.setOnClickListener(DualFirstLockClickListener(holder, camera))
                        viewHolder.visLock2Iv.setOnClickListener(DualSecondLockClickListener(holder,  camera))
                        viewHolder.visLock1Iv.visibility = View.VISIBLE
                        viewHolder.visLock2Iv.visibility = View.VISIBLE
                    }
                    else -> {
                        viewHolder.visLock1Iv.visibility = View.GONE
                        viewHolder.visLock2Iv.visibility = View.GONE
                    }
                }
            }
            else -> {
                // With two or more cameras, the nested list replaces the single-camera lock
                // buttons.
                viewHolder.visChannelListRv.visibility = View.VISIBLE
                viewHolder.dotLineView.visibility = View.VISIBLE
                viewHolder.visLock1Iv.visibility = View.GONE
                viewHolder.visLock2Iv.visibility = View.GONE

                //多设备显示通道列表
                val adapter: ChannelListAdapter
                if (viewHolder.visChannelListRv.tag is ChannelListAdapter) {
                    adapter = viewHolder.visChannelListRv.tag as ChannelListAdapter
                    adapter.notifyDataSetChanged()
                    return
                } else {
                    // A new adapter gets a LinearLayoutManager, which lists the channel rows
                    // vertically.
                    adapter = ChannelListAdapter()
                    viewHolder.visChannelListRv.adapter = adapter
                    viewHolder.visChannelListRv.layoutManager = LinearLayoutManager(context)
                }
                // Casting again lets the local device smart-cast to DeviceInfoEx, the type
                // adapter.device requires.
                device = holder.iDeviceInfo as DeviceInfoEx
                val cameraList = deviceInfo.cameraListObj
                adapter.device = device
                // Clearing first replaces the previous rows, so the list holds exactly this
                // device's cameras before the refresh.
                adapter.cameraList.clear()
                adapter.cameraList.addAll(cameraList)
                adapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Captures the holder at bind time and reports its device item when the card is tapped.
     */
    private inner class DeviceClickListener(private val holder: DeviceEventHolder) : View.OnClickListener {
        override fun onClick(v: View) {
            presenter.onDeviceSelected(holder.iDeviceInfo)
        }
    }

    /**
     * Sends lock index 0 for the only lock of a single-lock camera.
     */
    private inner class SingleLockClickListener(private val holder: DeviceEventHolder, private val camera: CameraItem) : View.OnClickListener {
        override fun onClick(v: View) {
            val device = holder.iDeviceInfo as DeviceInfoEx
            presenter.onCameraSelected(0, device, camera as CameraInfoEx)
        }
    }


    /**
     * The two listeners below share the same device and camera and differ only in the lock index,
     * 0 or 1, passed to onCameraSelected.
     */
    private inner class DualFirstLockClickListener(private val holder: DeviceEventHolder, private val camera: CameraItem) : View.OnClickListener {
        override fun onClick(v: View) {
            val device = holder.iDeviceInfo as DeviceInfoEx
            presenter.onCameraSelected(0, device, camera as CameraInfoEx)
        }
    }

    private inner class DualSecondLockClickListener(private val holder: DeviceEventHolder, private val camera: CameraItem) : View.OnClickListener {
        override fun onClick(v: View) {
            val device = holder.iDeviceInfo as DeviceInfoEx
            presenter.onCameraSelected(1, device, camera as CameraInfoEx)
        }
    }

    /**
     * Shows one row per camera of a device. device must be set before rows are bound, because
     * onBindViewHolder dereferences it with !!.
     */
    inner class ChannelListAdapter: RecyclerView.Adapter<ChannelViewHolder>() {
        val cameraList = ArrayList<CameraItem>()
        var device: DeviceInfoEx? = null

        override fun onBindViewHolder(viewHolder: ChannelViewHolder, position: Int) {
            val cameraEx = cameraList[position]
            // The row position is captured when the row is bound and later passed to
            // onDeviceChannelSelected as the channel index.
            viewHolder.itemView.setOnClickListener(ChannelItemClickListener(position))
            viewHolder.channelNameTv.text = cameraEx.cameraName

            if (device?.isOnline!!) {
                viewHolder.logoView.setImageResource(R.drawable.new_home_vis_camera)
            } else {
                viewHolder.logoView.setImageResource(R.drawable.new_home_vis_camera_offline)
            }
            if (device?.isEnable!!) {
                viewHolder.disableMaskLayout.setVisibility(View.GONE)
            } else {
                viewHolder.disableMaskLayout.setVisibility(View.VISIBLE)
            }
            // This cast smart-casts cameraEx, so sharePermission and getLockNum below can be used.
            cameraEx as CameraInfoEx

            // Lock icons stay visible only if the run block reaches the return at 299. return@run
            // covers shared devices without unlock permission, and an offline device also falls
            // through. Both paths then hide both locks. For example, an unshared online camera
            // with 2 locks shows both icons.
            run {
                if (device!!.isShared) {
                    if (!(device!!.isShared && cameraEx.sharePermission.unlockPermission == 1)) {
                        return@run
                    }
                }

                if (device?.isOnline == true) {
                    // Counts 0, 1 and 2 set the icon visibility. Other counts are not matched
                    // here.
                    when (cameraEx.getLockNum(1)) {
                        0 -> {
                            viewHolder.lock1Iv.visibility = View.GONE
                            viewHolder.lock2Iv.visibility = View.GONE
                        }
                        1 -> {
                            viewHolder.lock1Iv.visibility = View.VISIBLE
                            viewHolder.lock2Iv.visibility = View.GONE
                        }
                        2 -> {
                            viewHolder.lock1Iv.visibility = View.VISIBLE
                            viewHolder.lock2Iv.visibility = View.VISIBLE
                        }
                    }

                    // Both listeners are attached whenever the device is online, even if an icon
                    // is GONE; they report lock index 0 and 1.
                    viewHolder.lock1Iv.setOnClickListener(FirstLockClickListener(cameraEx))
                    viewHolder.lock2Iv.setOnClickListener(SecondLockClickListener(cameraEx))

                    // Returning from onBindViewHolder skips the hiding at the end, which keeps the
                    // icon visibility just set.
                    return
                }
            }

            viewHolder.lock1Iv.visibility = View.GONE
            viewHolder.lock2Iv.visibility = View.GONE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.card_adapter_vis_child_item, null)
            return ChannelViewHolder(view)
        }

        /**
         * Row count is the copied camera list size, so an empty list shows no rows.
         */
        override fun getItemCount(): Int {
            return cameraList.size
        }

        /**
         * Reports the adapter's device and the row position; nothing is sent while device is null.
         */
        private inner class ChannelItemClickListener(private val position: Int) : View.OnClickListener {

            override fun onClick(v: View) {
                device?.let {
                    presenter.onDeviceChannelSelected(it, position)
                }
            }
        }

        /**
         * Uses the adapter's current device at tap time, not the device at bind time, so device
         * must be non-null when tapped.
         */
        private inner class FirstLockClickListener(private val cameraEx: CameraItem) : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.onCameraSelected(0, device!!, cameraEx as CameraInfoEx)
            }
        }

        private inner class SecondLockClickListener(private val cameraEx: CameraItem) : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.onCameraSelected(1, device!!, cameraEx as CameraInfoEx)
            }
        }
    }

    /**
     * Bound only to the disabled mask; a tap triggers presenter.onRefresh.
     */
    private inner class DisableMaskClickListener : View.OnClickListener{
        override fun onClick(v: View?) {
            presenter.onRefresh()
        }
    }

    /**
     * Looks up the row's child views once when the row is inflated, so binding can reuse them.
     */
    class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val channelNameTv = view.findViewById<TextView>(R.id.name_tv)
        val logoView = view.findViewById<ImageView>(R.id.vis_channel_logo_iv)
        val lock1Iv = view.findViewById<ImageView>(R.id.lock1_iv)
        val lock2Iv = view.findViewById<ImageView>(R.id.lock2_iv)
        val disableMaskLayout = view.findViewById<ViewGroup>(R.id.disable_mask_layout)

    }

}
