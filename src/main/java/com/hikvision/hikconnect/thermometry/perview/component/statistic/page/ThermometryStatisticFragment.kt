/*
 * Shows the face-capture statistics panel for the live window's camera: a short list of the newest
 * captures and counts of abnormal, normal, no-mask and total captures. When a controller is bound,
 * showStatistics wires the list and counters to faceCaptures of the activity-scoped
 * ThermometryLivePlayViewModel and registers a play callback. Once playback succeeds, that
 * callback starts the alarm on the same ViewModel. Both paths resolve the channel the same way.
 * InfoDialog is a popup that only its OK button closes.
 */
package com.hikvision.hikconnect.thermometry.perview.component.statistic.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.common.source.LivePlaySource
import com.hikvision.hikconnect.playui.common.source.PlaySource
import unnamed.BaseController
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.thermometry.perview.ThermometryLivePlayViewModel
import com.ys.devicemgr.DeviceManager
import unnamed.PlayCallback
import unnamed.DeviceCameraItem
import unnamed.FaceCaptureAdapter
import com.hikvision.hikconnect.R
import unnamed.FaceAlarmSwitchCache

class ThermometryStatisticFragment: ComponentFragment(){

    companion object{

        /**
         * Precondition: the camera must be stored locally as CameraInfoExt, and a thermal camera
         * must list at least one linked camera, since the cast and first() throw otherwise.
         */
        private fun resolveChannelNo(item: DeviceCameraItem, deviceEx: DeviceInfoEx): Int{
            var channelNo = item.channel.channelNo

            //热成像相机取其关联相机的通道号
            val camera = DeviceManager.getCamera(deviceEx.deviceSerial, channelNo).local() as CameraInfoExt
            if(camera.cameraInfoEx.isThermalCamera){
                channelNo = camera.cameraInfoEx.connectCamreaList.first()
            }

            return channelNo
        }
    }

    private val playListener = object : PlayCallback {
        override fun onPlaySuccess() {
            // Runs on each play success. While its alarm runs, the ViewModel ignores a repeat for
            // the same device and channel, so a repeated success does not restart the alarm.
            val component = controller
            val playSource = component?.playSource
            val livePlaySource = playSource as? LivePlaySource
            val cameraItem = livePlaySource?.deviceCamera
            if (cameraItem != null) {
                val deviceEx = cameraItem.deviceInfoEx
                val channelNo = resolveChannelNo(cameraItem, deviceEx)
                // Scoped to the activity, so this is the same instance whose faceCaptures
                // showStatistics observes.
                val viewModel = ViewModelProvider(requireActivity())[ThermometryLivePlayViewModel::class.java]
                val handle = deviceEx.loginID

                viewModel.start(deviceEx, channelNo, handle)
            }
        }

        override fun onPlayStop() {}

        fun onPlayPause() {}

        override fun onPlayResume() {}

        fun onPlayTimeChanged(timeInMillis: Int) {

        }

        fun onFrameRateChanged(frameRate: Int) {

        }

        override fun onPlayFailure(errorCode: Int) {

        }

        fun onRecordStateChanged(isRecord: Boolean) {

        }

        override fun onPlayStart() {

        }

        override fun showLoading(progress: Int) {}

        override fun onPlayCancel() {}

        override fun onPlayInfoChanged(playInfo: Int) {}

        override fun showPasswordError(isNotification: Boolean) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.thermometry_statistic_layout, container, false)
    }

    /** The controller the statistics listen to; null until the selected window is bound. */
    private var statisticController: BaseController? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showStatistics()
    }

    override fun onPlaySourceChanged(old: PlaySource?, now: PlaySource?) {
        // showStatistics uses requireView, so a source change that arrives before the view exists
        // is picked up later by onViewCreated.
        if (view != null) {
            showStatistics()
        }
    }

    private fun showStatistics() {
        // Binding once per controller keeps a second observer and callback from being added for
        // the same window, which would count each capture twice.
        if (controller == null || controller === statisticController) {
            return
        }
        statisticController = controller
        val adapter: FaceCaptureAdapter
        // Falls back to the fragment's own play source when the controller has none.
        val playComponent = controller?.playSource ?: playSource
        val livePlaySource = playComponent as? LivePlaySource
        val cameraItem = livePlaySource?.deviceCamera

        if(cameraItem != null){
                val deviceInfoEx = cameraItem.deviceInfoEx
                val channelNo = resolveChannelNo(cameraItem, deviceInfoEx)
                // Key for the per-channel alarm switch. For example, serial ABC with channel 2
                // gives ABC2, and an absent entry defaults the switch to true.
                val serialChannelNo = deviceInfoEx.deviceSerial + channelNo

                adapter = FaceCaptureAdapter(FaceAlarmSwitchCache.getSwitchMap()[serialChannelNo] ?: true)

                requireView().findViewById<RecyclerView>(R.id.alarmLayout).adapter = adapter

                // These counters belong to this binding, so they restart from zero whenever a new
                // controller is bound.
                var abnormalTime = 0
                var alarmTime = 0
                var noMaskTime = 0
                var totalTime = 0

                val viewModel = ViewModelProvider(requireActivity())[ThermometryLivePlayViewModel::class.java]

                requireView().findViewById<ImageView>(R.id.info).setOnClickListener {
                    val dialog = InfoDialog()
                    dialog.show(childFragmentManager, null)
                }

                viewModel.faceCaptures.observe(viewLifecycleOwner){ capture ->
                    //插入最新数据，并把最老数据移除

                    adapter.pictures.removeLast()
                    adapter.notifyItemRemoved(2)

                    // Together with the removal above, each capture keeps the list length fixed:
                    // the oldest entry at the end leaves and the newest enters at position 0.
                    adapter.pictures.addFirst(capture)
                    adapter.notifyItemInserted(0)

                    // Every capture is counted as either abnormal or normal, no-mask is counted
                    // separately, and total counts all of them. Example: an abnormal unmasked
                    // capture followed by a normal one gives abnormal 1, normal 1, no-mask 1,
                    // total 2.
                    when{
                        capture.isAbnormal -> abnormalTime++
                        else -> alarmTime++
                    }

                    if(capture.isNoMask) noMaskTime++

                    totalTime++

                    //更新统计数据
                    requireView().findViewById<TextView>(R.id.abnormalView).text = abnormalTime.toString()
                    requireView().findViewById<TextView>(R.id.totalView).text = totalTime.toString()
                    requireView().findViewById<TextView>(R.id.noMaskView).text = noMaskTime.toString()
                    requireView().findViewById<TextView>(R.id.normalView).text = alarmTime.toString()
                }
        }

        // Registered only after a new controller passes the guard, even when no camera item was
        // found.
        playListener.let(::registerCallback)
    }

    class InfoDialog: DialogFragment(){
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // With isCancelable false and outside-touch cancel off, the OK button is the only way
            // to close the dialog.
            isCancelable = false
        }
        override fun onStart() {
            super.onStart()
            dialog?.setCanceledOnTouchOutside(false)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return inflater.inflate(R.layout.thermometry_live_play_icon_info_dialog, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            view.findViewById<View>(R.id.ok_button).setOnClickListener{
                dismiss()
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }
    }
}
