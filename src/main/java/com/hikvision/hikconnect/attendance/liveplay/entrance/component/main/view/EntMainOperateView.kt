/*
 * Drives the control overlay drawn over a door-access live view. It wires the play, record,
 * capture and quality buttons to the play context and the main component, and switches button
 * visibility as play callbacks arrive. Whether the overlay is shown is tracked by operateVisible.
 * A hide task posted 5000 ms after each show hides the overlay only if the view is still attached,
 * playing and not recording. onStart registers this view with its controller, the door status
 * notifier and the play view's click listeners, and onStop removes all of them and cancels the
 * pending hide. Subclasses supply the views and the actual showView and hideView.
 */
package com.hikvision.hikconnect.attendance.liveplay.entrance.component.main.view

import android.content.res.Configuration
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.attendance.liveplay.entrance.page.EntLivePlayFragment
import com.hikvision.hikconnect.library.view.extlayout.ExtConstraintLayout
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.PlayStatus
import com.hikvision.hikconnect.sdk.util.RotateViewUtil
import unnamed.ConditionGate
import unnamed.EntMainComponent
import com.hikvision.hikconnect.R
import unnamed.StatusNotifier
import unnamed.StatusListener
import unnamed.MainOperateCallback
import unnamed.Logger
import unnamed.PlayContext

/**
 * 门禁操作
 */
abstract class EntMainOperateView(playView: PlayView): ComponentPlayView(playView), MainOperateCallback {

    /**
     * Starts true. showAndScheduleHide sets it to true, while hideOperate or a tap during playback
     * sets it to false. It gates both the auto-hide task and the tap toggle.
     */
    private var operateVisible = true

    /**
     * 隐藏更多控制按钮的延迟任务
     */
    private val hideRunnable = object : Runnable {
        override fun run() {
            // These checks run when the task fires, because the view may have left its window or
            // been hidden already. While recording, the overlay stays shown.
            if (isAttachedToWindow && operateVisible) {
                val playStatus = play?.playStatus
                if (playStatus == PlayStatus.PLAYING && getMainController()?.getRecording() != true) {
                    hideOperate()
                }
            }
        }
    }

    /**
     * 门禁状态监听器
     */
    private val doorStatusListener = DoorStatusListener()

    /**
     * Created on the first record click.
     */
    private val rotateViewUtil by lazy { RotateViewUtil() }

    override fun getLayerLevel(): Int {
        return 10
    }

    /** The play of this view's window. */
    protected val play: PlayContext?
        get() = playView.playController

    /**
     * A null controller gives null, but a controller of another type makes this cast throw.
     */
    protected fun getMainController(): EntMainComponent? = super.controller as EntMainComponent?

    protected fun initContentView(resId: Int) {
        setContentView(resId)
        // Any touch on the container shows the overlay again and restarts the 5000 ms timer, then
        // runs the default dispatch. It returns true whatever that dispatch returns.
        container?.setTouchEventInterceptor(object : ConditionGate {
            override fun dispatchTouch(
                event: MotionEvent,
                defaultImplementation: Function0<Boolean>
            ): Boolean {
                this@EntMainOperateView.showAndScheduleHide()
                defaultImplementation()
                return true
            }

            // Both gates simply evaluate the block they are given.
            override fun isBlocked(block: () -> Boolean): Boolean = block()

            override fun isAllowed(block: () -> Boolean): Boolean = block()
        })
        playButton?.setOnClickListener {
            // While loading or playing, a tap stops play. In any other status, including null, it
            // only calls setAudioEnabled(true).
            when (play?.playStatus) {
                PlayStatus.LOADING -> play?.stop()
                PlayStatus.PLAYING -> play?.stop()
                else -> play?.setAudioEnabled(true)
            }
        }
        recordButtonLayout?.setOnClickListener {
            // The rotation swaps the idle and recording icons before the record component is told
            // to stop or start. updateRecordButton later sets the icons again from the
            // controller's recording flag.
            if (getMainController()?.getRecording() == true) {
                // 点击停止录像按钮
                rotateViewUtil.rotate(recordButtonLayout, recordingButton, recordButton)
                getMainController()?.recordComponent?.stopRecord(true)
            } else {
                // 点击开始录像按钮
                rotateViewUtil.rotate(recordButtonLayout, recordButton, recordingButton)
                getMainController()?.recordComponent?.startRecord()
            }
        }
        captureButton?.setOnClickListener {
            getMainController()?.captureComponent?.capture()
        }
        qualityButton?.setOnClickListener {
            getMainController()?.refreshQuality()
        }
        // Run once after the listeners are set, so that the first visibility matches the current
        // play state.
        refreshControls()
    }

    /**
     * 更多相关的view
     */
    abstract val container: ExtConstraintLayout?
    abstract val recordButtonLayout: ViewGroup?
    abstract val captureButton: ImageButton?
    abstract val qualityButton: ImageButton?
    abstract val backButton: ImageButton?
    abstract val fullscreenButton: ImageButton?
    abstract val playButton: ImageButton?
    abstract val doorStatusText: TextView?
    abstract val recordButton: ImageView?
    abstract val recordingButton: ImageView?
    abstract fun hideView()
    abstract fun showView()

    /**
     * Restarts the 5000 ms hide only if the overlay is showing, so an overlay the user has hidden
     * stays hidden.
     */
    final override fun onPlaySuccess() {
        playButton?.setImageResource(R.drawable.ent_live_pause_btn)
        refreshControls()
        if (operateVisible) {
            handler?.removeCallbacks(hideRunnable)
            handler?.postDelayed(hideRunnable, 5000)
        }
    }

    /**
     * The pending hide is cancelled, so the overlay keeps its current state after play stops.
     */
    final override fun onPlayStop() {
        refreshControls()
        handler?.removeCallbacks(hideRunnable)
    }

    final override fun onPlayCancel() {
        handler?.removeCallbacks(hideRunnable)
    }

    final override fun showLoading(stringResId: Int) {}

    final override fun showPasswordError(isShort: Boolean) {}

    final override fun onPlayStart() {
        playButton?.setImageResource(R.drawable.ent_live_pause_btn)
    }

    final override fun onPlayFailure(errorCode: Int) {}

    final override fun onSoundStateChanged(open: Boolean) {}

    final override fun onQualityChanged(quality: Int) {}

    final override fun onStarted() {
        updateRecordButton()
    }
    final override fun onStopped() {}

    /**
     * Record icons are refreshed only when the state reports closed.
     */
    final override fun onStateChanged(state: String?, open: Boolean) {
        if (!open) {
            updateRecordButton()
        }
    }

    final override fun onPlayResume() {}

    /**
     * 刷新更多按钮的UI显示
     */
    private fun refreshControls() {
        // Each refresh also hides the quality button, whatever the play state.
        updateCaptureButton()
        updateRecordButton()
        updatePlayButton()
        hideQualityButton()
    }

    private fun updateCaptureButton() {
        // Capture needs both a play source and isPlaying == true. Past this guard, the next line
        // always sets it to VISIBLE.
        if (playSource == null || play?.isPlaying != true) {
            captureButton?.visibility = View.GONE
            return
        }
        captureButton?.visibility = if (play?.isPlaying == true) View.VISIBLE else View.GONE
    }
    private fun updateRecordButton() {
        if (playSource == null || play?.isPlaying != true) {
            recordButtonLayout?.visibility = View.GONE
            return
        }
        recordButtonLayout?.visibility = if (play?.isPlaying == true) View.VISIBLE else View.GONE
        // Recording shows only the recording icon. Otherwise clearAnimation drops any rotation
        // left on either icon by the click animation.
        if (getMainController()?.getRecording() == true) {
            recordButton?.visibility = View.GONE
            recordingButton?.visibility = View.VISIBLE
        } else {
            recordButton?.visibility = View.VISIBLE
            recordButton?.clearAnimation()
            recordingButton?.visibility = View.GONE
            recordingButton?.clearAnimation()
        }
    }

    private fun updatePlayButton() {
        if (playSource == null) {
            playButton?.visibility = View.GONE
            return
        }
        playButton?.visibility = View.VISIBLE
        // The pause icon is also used while loading, which matches the click handler, where a tap
        // in LOADING stops play.
        if (play?.isPlaying == true || play?.playStatus == PlayStatus.LOADING) {
            playButton?.setImageResource(R.drawable.ent_live_pause_btn)
        } else {
            playButton?.setImageResource(R.drawable.ent_live_play_btn)
        }
    }

    /**
     * 隐藏清晰度按钮
     */
    private fun hideQualityButton() {
        qualityButton?.visibility = View.GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape enters fullscreen only if at least one video dimension is non-zero. For
        // example, 0x0 is skipped, but 1920x0 still enters. Any other orientation closes
        // fullscreen.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val fullscreenComponent = getMainController()?.fullscreenComponent
            fullscreenComponent?.let { component ->
                Logger.d(component.tag, "fullscreen click videoWidth : " +
                        "${component.playContext.videoWidth}  videoHeight : ${component.playContext.videoHeight}")
                // 视频宽高都为0时不进入全屏
                if (component.playContext.videoWidth != 0 || component.playContext.videoHeight != 0) {
                    val fragment = component.component?.fragment
                    if (fragment is EntLivePlayFragment) {
                        // The fragment's top margin is dropped before the component switches to
                        // fullscreen.
                        fragment.setTopMargin(0)
                    }
                    component.setFullscreen(true)
                }
            }
        } else {
            val fullscreenComponent = getMainController()?.fullscreenComponent
            fullscreenComponent?.closeFullscreen()
        }
        // After either branch, the controls are refreshed and the overlay is shown with a fresh
        // 5000 ms timer.
        refreshControls()
        showAndScheduleHide()
    }

    /**
     * Undoes each registration made in onStart and cancels the pending hide task.
     */
    final override fun onStop() {
        super.onStop()
        controller?.removeCallback(this)
        StatusNotifier.removeListener(doorStatusListener)
        handler?.removeCallbacks(hideRunnable)
        playView.removeOnClickListener(viewClickListener)
    }

    final override fun onStart() {
        super.onStart()
        // Play events of the window and the main component's events reach this view through its
        // controller.
        controller?.addCallback(this)
        // Registered while the view is on its window (its content is inflated by then); the
        // current door status is told at once.
        StatusNotifier.addListener(doorStatusListener)
        // Only the play button is refreshed here. Capture and record wait for a play callback or a
        // configuration change.
        updatePlayButton()
        showAndScheduleHide()
        playView.addOnClickListener(viewClickListener)
    }

    /**
     * [PlayView]上层的view点击事件监听，控制隐藏显示控制条
     */
    private val viewClickListener = View.OnClickListener {
        // When hidden, a tap shows the overlay and reschedules the hide. When shown and playing, a
        // tap hides it. When shown but not playing, a tap changes nothing.
        if (!operateVisible) {
            showAndScheduleHide()
        } else if (play?.playStatus == PlayStatus.PLAYING) {
            operateVisible = false
            hideView()
        }
    }

    /**
     * Removing the callback before posting keeps at most one hide pending, so repeated touches
     * push the hide 5000 ms past the latest one.
     */
    private fun showAndScheduleHide() {
        operateVisible = true
        showView()
        handler?.removeCallbacks(hideRunnable)
        handler?.postDelayed(hideRunnable, 5000)
    }

    /**
     * Called by the timer task. It takes the same path as a tap-hide: the flag is cleared, then
     * the subclass hides its views.
     */
    private fun hideOperate() {
        operateVisible = false
        hideView()
    }

    private inner class DoorStatusListener : StatusListener {
        /**
         * The message is shown as given, and a null message leaves the text empty.
         */
        override fun onStatusChanged(msg: String?) {
            doorStatusText?.text = msg
        }
    }

}
