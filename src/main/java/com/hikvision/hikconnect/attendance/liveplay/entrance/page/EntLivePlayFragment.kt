/*
 * Shows live video for one device channel, chosen by the fragment arguments, inside a scrolling
 * play layout whose sources come from createLivePlaySourceList. onViewCreated reads the serial,
 * attendance id and channel, looks up the device, installs the layout manager and adapter, then
 * scrolls to the chosen channel's page. startAllPlay runs after short delays on resume and on each
 * page change. A DeviceSerialsState event that disables the current device stops playback and
 * shows a dialog that closes the activity; while paused, the serial is kept in pendingDeviceSerial
 * so onResume can handle it instead.
 */
package com.hikvision.hikconnect.attendance.liveplay.entrance.page

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.player.arouter.api.IOpenDeviceProvider
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.page.PlayLayout
import com.hikvision.hikconnect.playui.base.page.ScrollPlayLayout
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.source.LivePlaySource
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppAlertDialog
import unnamed.DeviceCameraItem
import unnamed.DeviceItem
import unnamed.DeviceRepository
import unnamed.DeviceSerialsState
import unnamed.Logger
import com.hikvision.hikconnect.R
import org.greenrobot.eventbus.Subscribe

class EntLivePlayFragment : PlayFragment() {

    /**
     * Looked up on every access, so it is only usable while the view exists; requireView throws
     * before onCreateView or after onDestroyView.
     */
    private val scrollPlayLayout: ScrollPlayLayout
        get() = requireView().findViewById(R.id.play_layout)

    private val tag = "EntLivePlay"
    private var deviceInfo : DeviceItem? = null
    var deviceSerial: String? = null //点击进入的序列号
    var attendanceId: String? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One-based channel number: scrollToPosition uses selectChannel - 1, so channel 1 maps to page
     * 0.
     */
    private var selectChannel = 1 //默认是1 通道数，用来滑动
    private var isPaused = false

    /**
     * Held in dp; setTopMargin converts it to pixels. Portrait uses 44 and landscape uses 0.
     */
    private var currentMargin = 44 //ConstraintLayout的顶部margin，初始值为44
    /**
     * Does nothing when the margin is unchanged; otherwise converts dp to px and writes it into
     * the container's existing layout params.
     */
    fun setTopMargin(margin: Int) {
        if (currentMargin != margin) {
            currentMargin = margin
            requireView().findViewById<ConstraintLayout>(R.id.live_play_container).apply {
                val layoutParam = layoutParams as ViewGroup.MarginLayoutParams
                layoutParam.topMargin = Utils.dp2px(this@EntLivePlayFragment.context!!, currentMargin.toFloat())
            }
        }
    }

    override fun getPlayLayout(): PlayLayout {
        return scrollPlayLayout
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ent_live_play_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        deviceSerial = arguments?.getString("com.hikvision.hikconnect.EXTRA_DEVICE_ID")
        attendanceId = arguments?.getString("com.hikvision.hikconnect.EXTRA_ATTENDANCE_ID")
        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when
        // arguments itself is null.
        selectChannel = arguments?.getInt("com.hikvision.hikconnect.EXTRA_CHANNEL_NO") ?: 1
        Logger.log(tag,"mDeviceSerial = $deviceSerial" + "mAttendId = $attendanceId" + "selectChannel = $selectChannel")
        if (!deviceSerial.isNullOrEmpty()) {
            val mIOpenDeviceProvider = ARouter.getInstance().navigation(IOpenDeviceProvider::class.java)
            deviceInfo = mIOpenDeviceProvider.getDeviceBySerial(deviceSerial!!)
            Logger.log(tag,"get device info from db=$deviceInfo")
        }
        // onConfigurationChanged only covers later rotations, so a fragment first created in
        // landscape sets its margin here.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setTopMargin(0)
        }

        setComponentManager(EntComponentManager(this))

        val layoutManager = EntWindowModeLayoutManager(requireContext())
        val adapter = EntLivePlayAdapter(requireContext())
        setupPlayLayout(layoutManager, adapter)
        // The returned list holds at most one source, for the selected channel.
        playSourceAdapter.setSources(createLivePlaySourceList())
        scrollPlayLayout.setOnPageChangeListener(ScrollPageListener())
        scrollPlayLayout.canDragChild = false
        scrollPlayLayout.scrollToPosition(selectChannel - 1)
        // 延时后恢复为跟随传感器的屏幕方向
        if (!isOrientationLocked()) {
            // restartAction switches the activity to sensor orientation after 1 s; onDestroyView
            // removes it if it has not run yet.
            handler.postDelayed(restartAction, 1000)
        }
    }

    /**
     * Serial of a device that was disabled while paused; empty means nothing is pending.
     */
    private var pendingDeviceSerial = ""
    override fun onPause() {
        isPaused = true
        super.onPause()
    }

    override fun onResume() {
        isPaused = false
        Logger.log(tag,"onResume start >>$deviceInfo")
        super.onResume()
        // isPaused was already cleared above, so a matching pending serial always ends in
        // showDisableDialog here.
        if (pendingDeviceSerial.isNotEmpty() && pendingDeviceSerial == deviceInfo?.deviceSerial ) {
            Logger.log(tag,"正在预览的通道序列号：${deviceInfo!!.deviceSerial}")
            stopAllPlay()
            if (isPaused) {
                pendingDeviceSerial = deviceInfo!!.deviceSerial
            } else {
                showDisableDialog()
            }
        } else {
            Logger.log(tag,"onResume handler postDelayed startAllPlay.")
            // Because this runs 100 ms later, startAllPlay checks isAdded before touching the
            // layout.
            handler.postDelayed({ startAllPlay() }, 100)
        }
    }

    /**
     * Example: rotating to landscape sets the margin to 0, and rotating back to portrait restores
     * 44 dp.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (currentMargin !=0)
                setTopMargin(0)
        } else {
            if (currentMargin !=44)
                setTopMargin(44)
        }
    }

    /**
     * Three outcomes: an empty list when there is no serial or no local record; a not-enabled
     * placeholder on channel 1 when preview is not permitted; otherwise one source, with
     * deviceCamera set only if both the device found in onViewCreated and the camera for
     * selectChannel exist.
     */
    private fun createLivePlaySourceList(): List<LivePlaySource> {
        if (deviceSerial.isNullOrEmpty()) {
            return emptyList()
        }

        Logger.log(tag,"SaasDeviceRepository.getDeviceInfo >> $deviceSerial")
        // Only the repository's local copy is consulted; a null local record yields no sources.
        val device = DeviceRepository.getDeviceBySerial(deviceSerial!!)
        val saasDeviceInfo = device.local()
        if (saasDeviceInfo == null) {
            Logger.log(tag,"saasDeviceInfo >> null")
            return emptyList()
        }

        Logger.log(tag,"createLivePlaySourceList start.${saasDeviceInfo}")
        if (!saasDeviceInfo.enablePreview()) {
            Logger.log(tag,"无权限禁止预览")
            val number = LivePlaySource()
            // The placeholder carries only the serial and name, with enable set to false and the
            // channel fixed at 1.
            number.deviceCamera = DeviceCameraItem.FACTORY.create(DeviceInfoEx().also {
                it.setDeviceID(saasDeviceInfo.getDeviceSerial())
                it.setDeviceName(saasDeviceInfo.getDeviceName())
                it.setEnable(false)
            }, CameraInfoEx().also { it.setChannelNo(1) })
            return listOf(number)
        } else {
            val curDeviceInfo = deviceInfo
            val number = LivePlaySource()
            val deviceProvider = ARouter.getInstance().navigation(IOpenDeviceProvider::class.java)
            // An empty serial is passed when the device lookup in onViewCreated found nothing.
            val cameraInfoEx = deviceProvider.getDeviceInfo(curDeviceInfo?.deviceSerial ?: "", selectChannel)
            Logger.log(tag,"cameraInfoEx==null >>${cameraInfoEx == null}")
            Logger.log(tag,"curDeviceInfo==null >>${curDeviceInfo == null}")
            if (curDeviceInfo == null  || cameraInfoEx == null) {
                // This source has no deviceCamera set.
                return listOf(number)
            }
            Logger.log(tag,"curDeviceInfo >>${curDeviceInfo}")
            val cameraItem = DeviceCameraItem.FACTORY.create(curDeviceInfo, cameraInfoEx)
            number.deviceCamera = cameraItem
            return listOf(number)
        }
    }

    /**
     * Page change Listener.
     */
    internal inner class ScrollPageListener : ScrollPlayLayout.OnPageChangeListener {
        override fun onPageChanged(position: Int) {
            // Each page change posts a new runnable, so fast scrolling can queue several
            // startAllPlay calls, each repeating the same work.
            handler.postDelayed(RestartPlayRunnable(), 100)
        }

        inner class RestartPlayRunnable : Runnable {
            override fun run() {
                startAllPlay()
            }
        }
    }

    private val restartAction = Runnable {
        // Runs a second after onViewCreated, when the fragment may already be detached.
        if (isAdded){
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

    /**
     * startAllPlay.
     */
    fun startAllPlay() {
        // Posted runnables can fire after the fragment has been removed, when requireView would
        // throw.
        if (!isAdded) {
            return
        }
        Logger.log(tag,"startAllPlay playLayout.childCount >>${scrollPlayLayout.childCount}")
        val childCount = scrollPlayLayout.childCount
        // Walks only the children currently attached to the layout. For each PlayView it logs the
        // device and enables audio, which is its only effect.
        for (index in 0 until childCount) {
            val child = scrollPlayLayout.getChildAt(index)
            if (child is PlayView) {
                val curDeviceInfo = (child.playSource as? LivePlaySource)?.deviceCamera?.device
                Logger.log(tag,"startAllPlay curDeviceInfo >>$curDeviceInfo")
                child.playController?.setAudioEnabled(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in onViewCreated, so no events arrive after the view is
        // destroyed.
        EventBus.getDefault().unregister(this)
        handler.removeCallbacks(restartAction)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceSerialsState) {
        val deviceSerials: List<String> = event.deviceSerials
        val curSerial = deviceInfo?.deviceSerial
        // Reacts only to a disable event whose serial list contains the current device; enable
        // events and other devices are ignored.
        if (!event.isEnable && curSerial != null && deviceSerials.contains(curSerial)) {
            stopAllPlay()
            // While paused, the dialog is deferred: onResume compares pendingDeviceSerial with the
            // current device and shows it then.
            if (isPaused) {
                pendingDeviceSerial = deviceInfo!!.deviceSerial
            } else {
                showDisableDialog()
            }
        }
    }

    /**
     * The only button finishes the host activity, so acknowledging the dialog leaves the live
     * view.
     */
    private fun showDisableDialog() {
        val builder = AppAlertDialog.Builder(requireContext())
        builder.setMessage(R.string.disable_capabilitie_info).setTitle(R.string.tmt_device_disable).setPositiveButton(R.string.i_know) { dialog: DialogInterface, _: Int ->
            activity!!.finish()
            dialog.dismiss()
        }.create().show()
    }
}
