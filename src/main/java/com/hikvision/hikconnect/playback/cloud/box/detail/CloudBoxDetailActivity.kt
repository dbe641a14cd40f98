/*
 * Shows the channels of a cloud host device as a list and opens playback for a tapped channel.
 * Each row shows the channel's online state, its cloud plan badge and a playback thumbnail.
 * onCreate finds the device from the serial extra, or shows an error toast and finishes if it
 * cannot. It then adds the settings and share buttons and builds the map from host channel to
 * attached device. Rows go into channelDataList either at once from the cached cloud info or in a
 * callback after the cache loads, and ChannelAdapter reads that list on bind. The wait dialog
 * stays up until the rows are built or the map turns out empty.
 */
package com.hikvision.hikconnect.playback.cloud.box.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.arouter.DeviceSettingService
import com.hikvision.hikconnect.sdk.arouter.reactnative.ShareReactService
import com.hikvision.hikconnect.sdk.cloud.CloudPlanType
import com.hikvision.hikconnect.sdk.piccache.HCImageCache
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.restful.bean.resp.CloudDeviceInfo
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import com.elvoro.iVMS.entity.LocalDevice
import com.elvoro.iVMS.entity.channel.LocalChannel
import com.ys.devicemgr.DeviceManager
import java.io.Serializable
import java.util.Date
import kotlinx.android.synthetic.main.activity_cloud_box_detail.*
import unnamed.ChannelEventListener
import unnamed.CloudDeviceInfoFetchCallback
import unnamed.CloudHostChannel
import unnamed.CloudHostManager
import unnamed.DeviceCache
import unnamed.DeviceItem
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.R
import unnamed.SharedDeviceHelper

@Route(path = "/cloudBox/channels")
class CloudBoxDetailActivity: BaseActivity(), ChannelEventListener {
    private val presenter by lazy { CloudBoxDetailPresenter(this) }

    /**
     * Set in onCreate before any other use; the early returns that skip it also finish the
     * activity, so nothing reads it uninitialised.
     */
    private lateinit var cloudHostDevice: DeviceInfoExt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cloud_box_detail)
        // A null intent, null extras or an empty string all take the error branch below.
        val serial = intent?.extras?.getString("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL")
        if (serial.isNullOrEmpty()) {
            showToast(R.string.unknow_error)
            finish()
            return
        } else {
            // A device with no local record ends the screen the same way as a missing serial.
            val device = DeviceManager.getDevice(serial).local() as DeviceInfoExt?
            if (device == null) {
                showToast(R.string.unknow_error)
                finish()
                return
            } else {
                cloudHostDevice = device
            }
        }
        title_bar.setTitle(cloudHostDevice.deviceInfo.name)
        title_bar.addBackButton()


        title_bar.addRightButton(
            R.drawable.icon_setting,
            Utils.dip2px(this, 10f),
            View.OnClickListener {
                // For a shared device, SharedDeviceHelper.prepare() runs before the settings
                // screen opens. Otherwise only openDeviceSetting is called for the serial.
                if (cloudHostDevice.deviceInfoEx.isShared) {
                    SharedDeviceHelper.prepare()
                    val service = ARouter.getInstance().navigation(DeviceSettingService::class.java)
                    service.openShareDeviceSetting(this@CloudBoxDetailActivity, cloudHostDevice.deviceSerial)
                } else {
                    val service = ARouter.getInstance().navigation(DeviceSettingService::class.java)
                    service?.openDeviceSetting(cloudHostDevice.deviceSerial)
                }
            })
        title_bar.addRightButton(
            R.drawable.icon_share,
            Utils.dip2px(this, 10f),
            View.OnClickListener {
                val service = ARouter.getInstance().navigation(ShareReactService::class.java)
                service.gotoShareDevice(this@CloudBoxDetailActivity, cloudHostDevice.deviceInfoEx as DeviceItem)
            })
        channel_list.adapter = ChannelAdapter()
        channel_list.layoutManager = LinearLayoutManager(this)

        // This is dismissed either by the empty-map return below or at the end of
        // onCloudInfoLoaded.
        showWaitDialog()

        val devSerial = cloudHostDevice.deviceSerial
        // Keys are host channels; each value is the device attached to that host channel, which
        // supplies the row's name prefix and online state.
        val deviceMap = CloudHostManager.buildDeviceMap(devSerial)
        // When the map is null or empty, no row is built and the list stays blank.
        if (deviceMap.isNullOrEmpty()) {
            dismissWaitDialog()
            return
        }
        val channels = cloudHostDevice.getCameraInfoExts()
        // Pairs each camera of the host with every map key whose hostChannel equals its channelNo,
        // so one camera can yield several rows. The argument is cloud info keyed by channel number
        // and may be null.
        val onCloudInfoLoaded: (HashMap<Int, CloudDeviceInfo>?) -> Unit = {
            for (ch in channels) {
                for (info in deviceMap.keys) {
                    if (ch.channelNo == info.hostChannel) {
                        val device = deviceMap[info] ?: continue
                        // Example: device "Door" and camera "Cam1" give "Door(Cam1)"; a null
                        // device name gives "(Cam1)".
                        val channelName = "${device.deviceName ?: ""}(${ch.cameraInfo.cameraName})"
                        var planType = CloudPlanType.NULL
                        val cloudInfo = it?.get(ch.channelNo)
                        if (cloudInfo != null) {
                            // Only 7 or 30 total days map to a plan. For example, 90 days or no
                            // cloud entry leaves NULL, which the adapter shows as not opened.
                            planType = when (cloudInfo.totalDays) {
                                7 -> CloudPlanType.WEEK
                                30 -> CloudPlanType.MONTH
                                else -> CloudPlanType.NULL
                            }
                        }
                        // Missing cloud info counts as not expired.
                        val isPlanExpired = cloudInfo?.isExpired ?: false
                        val isOnline = device.isOnline
                        val data = CloudChannelViewData(
                            channelName,
                            planType,
                            isPlanExpired,
                            isOnline, device, info)
                        // Rows are appended in camera order, then in map key order within each
                        // camera.
                        channelDataList.add(data)
                    }
                }
            }
            dismissWaitDialog()
            channel_list.adapter?.notifyDataSetChanged()
        }
        // The cloud info cache has to be loaded before it can be read
        if (DeviceCache.cache == null) {
            // Rows are built later, when the callback runs with this lambda and serial, so
            // onCreate returns here with the dialog still showing.
            DeviceCache.checkCacheAsync(CloudDeviceInfoFetchCallback(onCloudInfoLoaded, devSerial))
            return
        }
        // When the cache is already loaded, rows are built at once from this serial's channel map.
        onCloudInfoLoaded(DeviceCache.getChannelMap(devSerial))
    }

    /**
     * Property initialisers run at construction, so the list exists before onCreate and before the
     * callback fills it.
     */
    private val channelDataList = ArrayList<CloudChannelViewData>()

    /**
     * Binds one row per entry of channelDataList; a row's index is its position in that list.
     */
    inner class ChannelAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val root = LayoutInflater.from(parent.context).inflate(R.layout.cloud_box_channel_item, parent, false)
            return ChannelViewHolder(root)
        }

        override fun getItemCount(): Int = channelDataList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates ChannelViewHolder.
            holder as ChannelViewHolder
            val data = channelDataList[position]
            if (data.isOnline) {
                holder.getDeviceStatusText().setText(R.string.online_str)
            } else {
                holder.getDeviceStatusText().setText(R.string.offline_text)
            }
            holder.itemView.findViewById<TextView>(R.id.tv_channel_name).text = data.channelName
            // Reset on every bind because the NULL branch hides the icon and row views are
            // recycled.
            holder.getPlanStatusIcon().visibility = View.VISIBLE
            when (data.planType) {
                CloudPlanType.WEEK -> {
                    // Expiry only switches the icon to its gray version; the status text stays the
                    // same as for an active plan.
                    if (data.isExpired) {
                        holder.getPlanStatusIcon().setImageResource(R.drawable.icon_gray_cloud_plan7)
                    } else {
                        holder.getPlanStatusIcon().setImageResource(R.drawable.icon_cloud_plan7)
                    }
                    holder.getPlanStatusText().setText(R.string.normal_use)
                }
                CloudPlanType.MONTH -> {
                    if (data.isExpired) {
                        holder.getPlanStatusIcon().setImageResource(R.drawable.icon_gray_cloud_plan30)
                    } else {
                        holder.getPlanStatusIcon().setImageResource(R.drawable.icon_cloud_plan30)
                    }
                    holder.getPlanStatusText().setText(R.string.normal_use)
                }
                CloudPlanType.NULL -> {
                    holder.getPlanStatusIcon().visibility = View.GONE
                    holder.getPlanStatusText().setText(R.string.not_opened)
                }
            }
            // The thumbnail comes from the camera at this row's host channel; the placeholder
            // covers loading and a null camera info.
            HCImageCache.createImageCache(this@CloudBoxDetailActivity)
                .load(cloudHostDevice.getCameraInfoExt(data.rawHostChannelInfo.hostChannel)?.cameraInfoEx, "playback")
                .placeholder(R.drawable.notify_bg)
                .into(holder.itemView.findViewById(R.id.iv_channel_playback_segment))
            // A tap builds one SimpleDeviceCameraPair. A local device is matched by channel number
            // among its channels, leaving out channel zero. Any other device uses the host
            // channel's serial and channel.
            holder.itemView.findViewById<ConstraintLayout>(R.id.container).setOnClickListener {
                val raw = data.rawDeviceData
                val dvCam = if (raw is LocalDevice) {
                    var dvCamera: LocalChannel? = null
                    raw.channelsWithoutZero.forEach {
                        // forEach does not stop early, so when several channels match, the last
                        // one wins.
                        if (it.channelNo == data.rawHostChannelInfo.channel) {
                            dvCamera = it
                        }
                    }
                    if (dvCamera == null) {
                        null
                    } else {
                        SimpleDeviceCameraPair(raw.deviceDbID, dvCamera!!.channelNo, dvCamera!!.channelType)
                    }
                } else {
                    SimpleDeviceCameraPair(data.rawHostChannelInfo.serial, data.rawHostChannelInfo.channel)
                }
                // Nothing opens when a local device has no channel matching the host channel's
                // channel number.
                dvCam?.let {
                    ARouter.getInstance().build("/playback/main")
                        .withParcelableArrayList("com.hikvision.hikconnect.EXTRA_CAMERA_LIST", ArrayList<SimpleDeviceCameraPair>().apply {
                            add(it)
                        })
                        .withSerializable("com.hikvision.hikconnect.EXTRA_START_TIME", DateTimeUtil.convertDate(Date()) as Serializable)
                        .navigation(this@CloudBoxDetailActivity)

                }
            }
        }
    }

    /**
     * Each getter runs findViewById on every call instead of keeping the view.
     */
    inner class ChannelViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun getPlanStatusIcon() = itemView.findViewById<ImageView>(R.id.iv_cloud_plan_status)
        fun getPlanStatusText() = itemView.findViewById<TextView>(R.id.tv_cloud_plan_status)
        fun getDeviceStatusText() = itemView.findViewById<TextView>(R.id.tv_device_status)
    }

    /**
     * Row model. rawHostChannelInfo.hostChannel picks the thumbnail camera, while its serial and
     * channel pick the camera to play back.
     */
    data class CloudChannelViewData(
        val channelName: String,
        val planType: CloudPlanType,
        val isExpired: Boolean,
        val isOnline: Boolean,
        val rawDeviceData: DeviceItem,
        val rawHostChannelInfo: CloudHostChannel)
}
