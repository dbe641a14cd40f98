/*
 * Drives a playback main page hosted inside a TimeBarPlaybackFragment, with subclasses supplying
 * every view through the abstract getters. onViewCreated wires it all up: the host's window-mode
 * LiveData, the time and component listeners, operation buttons from each TimeBarComponent, the
 * scroll arrow, the cloud/local tab state, a sources listener and the host's playback-mode
 * LiveData. While playing, a main-looper handler ticks once a second. Each tick reads the source's
 * play time and reports it with this fragment as origin, so onTimeChanged does not seek on its own
 * ticks. The playback mode is stored in the host's LiveData, and tab taps write it back.
 * onDestroyView undoes these registrations.
 */
package com.hikvision.hikconnect.playback.timebar.component.main_v2.page

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.hikvision.hikconnect.library.view.extlayout.ExtHorizontalScrollView
import com.hikvision.hikconnect.playback.timebar.page.TimeBarPlaybackFragment
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.base.view.OperationLayout
import com.hikvision.hikconnect.playui.common.PlayStatus
import com.hikvision.hikconnect.playui.common.PlaybackMode
import com.hikvision.hikconnect.playui.common.source.PlaySource
import com.hikvision.hikconnect.playui.common.source.PlaybackSource
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.sdk.widget.TitleBar
import com.hikvision.hikconnect.R
import unnamed.CloudManager
import unnamed.ComponentListener
import unnamed.ComponentState
import unnamed.IndexListener
import unnamed.LayoutListener
import unnamed.Logger
import unnamed.PlaybackCameraBase
import unnamed.TimeBarComponent
import unnamed.TimeChangeListener
import unnamed.TooltipPopup
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale

/**
 * 回放主页面基类
 *
 */
abstract class TabPlaybackMainBaseFragment : ComponentFragment(),
    TimeChangeListener,
    ComponentState.TimeListener,
    ComponentListener,
    Observer<Any?> {
    companion object {
        /**
         * The only message `what` the tick handler acts on.
         */
        private const val MSG_TICK = 1

        /**
         * onIndexChanged leaves ticking alone for index 3 and removes pending ticks for any other
         * index.
         */
        private const val INDEX_PLAYBACK_REALTIME = 3

        private const val TAG = "PlaybackMain"
    }

    /**
     * Holds the fragment weakly so a queued message does not keep it alive. Each tick reschedules
     * itself 1000 ms later, so the chain runs until removeMessages(MSG_TICK) is called or the
     * fragment is collected, which stops the rescheduling.
     */
    private class PlaybackTickHandler(fragment: TabPlaybackMainBaseFragment) : Handler(Looper.getMainLooper()) {
        private val fragmentRef = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            val fragment = fragmentRef.get()
            if (fragment != null) {
                if (msg.what == MSG_TICK) {
                    fragment.notifyPlayTimeChange()
                    this.sendEmptyMessageDelayed(MSG_TICK, 1000L)
                }
            }
        }
    }

    /**
     * elapsedRealtime of the last handled operation-button click, used for the 150 ms debounce.
     */
    private var lastClickTime = 0L
    private var loadingDialog: TooltipPopup? = null
    private val handler = PlaybackTickHandler(this)
    /**
     * -1 means no index seen yet, so the next index from any source is forwarded. It is reset on
     * source changes and tab switches.
     */
    private var currentIndex = -1
    private var translationAnimator: ObjectAnimator? = null

    /**
     * A null index counts as 0, and only changes are forwarded: a sequence 2, 2, 3 calls
     * onIndexChanged(2) and then onIndexChanged(3).
     */
    private val indexObserver: Observer<Int> = Observer { index ->
        val realIndex = index ?: 0
        if (realIndex != currentIndex) {
            currentIndex = realIndex
            onIndexChanged(realIndex)
        }
    }

    /**
     * The cast is nullable, so this is null only when there is no host; a host of another type
     * throws ClassCastException.
     */
    val timeBarFragment: TimeBarPlaybackFragment?
        get() = super.getHostFragment() as TimeBarPlaybackFragment?


    var playbackMode: PlaybackMode?
        get() {
            // Null when there is no host or the LiveData has no value yet.
            return (super.getHostFragment() as TimeBarPlaybackFragment?)?.playbackModeLiveData?.value
        }
        /**
         * Setting the LiveData notifies the observer registered in onViewCreated, which calls
         * onPlaybackModeChanged.
         */
        private set(value) {
            (super.getHostFragment() as TimeBarPlaybackFragment?)?.playbackModeLiveData?.value = value
        }



    /**
     * These view getters are called each time a view is needed; nothing is cached here.
     */
    abstract fun getOperationLayout(): OperationLayout

    abstract fun getFrameContainer(): FrameLayout

    abstract fun getScrollView(): ExtHorizontalScrollView

    abstract fun getScrollArrow(): ImageView

    abstract fun getPrevButton(): View

    abstract fun getNextButton(): View

    abstract fun getCloudTab(): View

    abstract fun getLocalTab(): View

    abstract fun getLocalTabLabel(): View

    abstract fun getTitleBar(): TitleBar

    abstract fun getSlidingView(): View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 监听全屏切换
        (super.getHostFragment() as TimeBarPlaybackFragment?)?.windowModeLiveData?.observe(this, this)

        // 监听时间变化，刷新控制器当前窗口的回放时间
        componentConfig?.addTimeListener(this)

        // 监听回放状态变化
        addComponentListener(this)

        // 初始化操作按钮，重新布局
        componentConfig?.getComponents()?.filterIsInstance<TimeBarComponent>()?.forEach { component ->
            component.getOperationButton()?.let { button ->
                for (i in 0..0) {
                    // Throws if the fragment has no context. The 0..0 loop runs exactly once.
                    val operationView = button.createView(context!!)
                    operationView.setOnClickListener {
                        val click = SystemClock.elapsedRealtime()
                        // Clicks within 150 ms of the last handled click are dropped. The
                        // timestamp is taken after onClick returns, so the window starts when
                        // handling ends.
                        if (click - lastClickTime < 150) return@setOnClickListener
                        button.onClick(operationView, getCurrentSource() as PlaybackCameraBase?)
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                    getOperationLayout().addView(operationView)
                }
                // Lets the button update its state once its view is in the layout.
                button.refresh()
            }
        }

        // 初始化滚动入口状态
        getScrollView().setScrollListener(object : IndexListener {
            override fun onIndexChanged(index: Int) {
                // The arrow shows only while the reported index is below scrollRange; the layout
                // listener applies the same test to scrollX.
                getScrollArrow().visibility = if (index < getScrollView().scrollRange) View.VISIBLE else View.GONE
            }
        })
        getScrollView().setLayoutListener(object : LayoutListener {
            override fun onLayoutChanged() {
                getScrollArrow().visibility = if (getScrollView().scrollX < getScrollView().scrollRange) View.VISIBLE else View.GONE
            }
        })

        // Prev selects cloud and next selects local; animateTabSwitch ignores a tap for the mode
        // already active.
        getPrevButton().setOnClickListener { animateTabSwitch(true) }
        getNextButton().setOnClickListener { animateTabSwitch(false) }

        // 初始化云录像/本地录像切换状态
        if (hasCloudSource()) {
            val isLayoutRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
            // In SD-card mode the slider starts offset by 60, or -60 in RTL, passed through
            // Utils.dip2px, matching the end point of animateTabSwitch.
            if (playbackMode == PlaybackMode.PLAY_BACK_FROM_SDCARD) {
                val directionOffset = if (isLayoutRtl) {
                    -60F
                }else {
                    60F
                }
                getSlidingView().translationX = Utils.dip2px(context, directionOffset).toFloat()
                getCloudTab().isSelected = false
                getLocalTab().isSelected = true
            }else {
                getCloudTab().isSelected = true
                getLocalTab().isSelected = false
                getSlidingView().translationX = 0F
            }
        }else {
            // With no cloud-capable source the local label is hidden; sourcesListener can show it
            // again later.
            getLocalTabLabel().visibility = View.GONE
        }

        // Runs the same setup as a real source switch: index observer, view visibility and a tick
        // if a source exists.
        val source = getCurrentSource()
        onSourceChanged(null, source)
        // Ticking may already have been started by onSourceChanged; startTicking clears pending
        // ticks first, so only one chain runs.
        val playStatus = getController()?.playStatus
        if (playStatus == PlayStatus.PLAYING) {
            startTicking()
        }

        // 关闭页面
        getTitleBar().setBackClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                goBack()
            }
        })

        // 监听是否有云录像
        (super.getHostFragment() as TimeBarPlaybackFragment?)?.sourcesListeners?.add(sourcesListener)
        (super.getHostFragment() as TimeBarPlaybackFragment?)?.sourceAdapter?.getSources()?.let { s ->
            sourcesListener.invoke(emptyList(), s)
        }
        // The initial mode comes from the current source: cloud if CloudManager allows its device
        // and channel (-1 when missing), otherwise SD card. Only the hook is called here; the
        // LiveData is not written.
        val currentSource = getCurrentSource() as? PlaybackSource
        val canPlayCloudRecord = CloudManager.canPlayCloudRecord(currentSource?.getCameraItem()?.deviceInfoEx, currentSource?.getCameraItem()?.cameraInfoEx?.channelNo ?: -1)
        // Observing right after this redelivers any value the LiveData already holds, so the hook
        // can run twice at startup.
        onPlaybackModeChanged(if (canPlayCloudRecord) PlaybackMode.PLAY_BACK_FROM_CLOUD else PlaybackMode.PLAY_BACK_FROM_SDCARD)
        (super.getHostFragment() as TimeBarPlaybackFragment?)?.playbackModeLiveData?.observe(viewLifecycleOwner, Observer { newMode ->
            onPlaybackModeChanged(newMode)
        })
    }

    /**
     * Only times from other origins reset and seek the controller; ticks pass this fragment as
     * origin, so they never trigger a seek.
     */
    override fun onTimeChanged(time: Calendar, from: Any?) {
        if (from != this) {
            getController()?.reset()
            getController()?.seekTo(time)
        }
    }


    /**
     * True if any source in the host's adapter passes canPlayCloudRecord; false when the host,
     * adapter or sources are missing.
     */
    fun hasCloudSource(): Boolean {
        return (super.getHostFragment() as TimeBarPlaybackFragment?)?.sourceAdapter?.getSources()?.any {
            val canPlayCloudRecord = CloudManager.canPlayCloudRecord((it as? PlaybackSource)?.getCameraItem()?.deviceInfoEx, (it as? PlaybackSource)?.getCameraItem()?.cameraInfoEx?.channelNo ?: -1)
            canPlayCloudRecord
        } ?: false
    }
    open fun onPlaybackModeChanged(mode: PlaybackMode) {

    }


    /**
     * The base behaviour stops ticking for every index except 3; subclasses may override this.
     */
    open fun onIndexChanged(index: Int) {
        when (index) {
            INDEX_PLAYBACK_REALTIME -> {
            }

            else -> {
                handler.removeMessages(MSG_TICK)
            }
        }
    }

    override fun onSpeedChanged(speed: Int) { }

    override fun onSourceChanged(old: PlaySource?, new: PlaySource?) {
        // Cleared so that the first index of the new source is forwarded even if it equals the
        // previous value.
        currentIndex = -1
        // Posted, so the buttons refresh after this switch has finished.
        uiHandler.post {
            refreshOperationButtons()
        }
        (old as PlaybackCameraBase?)?.indexLiveData?.removeObserver(indexObserver)
        (new as PlaybackCameraBase?)?.indexLiveData?.observe(this, indexObserver)

        // Without a source the container, scroll view and arrow are hidden.
        if (new == null) {
            getFrameContainer().visibility = View.GONE
            getScrollView().visibility = View.GONE
            getScrollArrow().visibility = View.GONE
        } else {
            getFrameContainer().visibility = View.VISIBLE
            getScrollView().visibility = View.VISIBLE
            getScrollArrow().visibility = View.VISIBLE
        }

        // Clears pending ticks before starting a new chain, so two one-second loops never run at
        // once.
        handler.removeMessages(MSG_TICK)
        if (new != null) {
            handler.sendEmptyMessage(MSG_TICK)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses and drops any loading dialog so it cannot outlive the view.
        loadingDialog?.dismiss()
        loadingDialog = null

        handler.removeMessages(MSG_TICK)

        // Releases each operation button, the counterpart of the views created in onViewCreated.
        componentConfig?.getComponents()?.filterIsInstance<TimeBarComponent>()?.forEach { component ->
            component.getOperationButton()?.let { button ->
                button.release()
            }
        }

        (getCurrentSource() as PlaybackCameraBase?)?.indexLiveData?.removeObserver(indexObserver)
        // Removes the time listener, window-mode observer and sources listener that onViewCreated
        // added.
        componentConfig?.removeTimeListener(this)
        (super.getHostFragment() as TimeBarPlaybackFragment?)?.windowModeLiveData?.removeObserver(this)
        (super.getHostFragment() as TimeBarPlaybackFragment?)?.sourcesListeners?.remove(sourcesListener)
    }

    private fun refreshOperationButtons() {
        // 刷新按钮
        componentConfig?.getComponents()?.filterIsInstance<TimeBarComponent>()?.forEach { component ->
            component.getOperationButton()?.let { button ->
                button.refresh()
            }
        }
    }

    /**
     * Refreshes the controller's time, then reads the source's play time. getPlayTime()!! throws
     * if it returns null.
     */
    private fun notifyPlayTimeChange() {
        getController()?.refreshTime()
        (getCurrentSource() as PlaybackCameraBase?)?.let {
            val time = it.getPlayTime()!!

            Logger.log(TAG, "getPlayTimeAndNotifyChange ${time.time}")

            // Passing this as origin makes onTimeChanged skip the reset and seek.
            onTimeChanged(time, this)
        }
    }

    override fun onLoadingChanged(loading: Boolean) { }

    override fun onStateChanged(state: Int) { }

    /**
     * Both time callbacks route to the same notify path as the tick.
     */
    override fun onPlayTimeChanged() {
        notifyPlayTimeChange()
    }

    override fun onWindowChanged(index: Int) { }

    /**
     * Ticks run only between play start and stop or pause.
     */
    override fun onPlayStarted() {
        startTicking()
    }

    override fun onPlayStopped() {
        stopTicking()
    }

    override fun onTimeUpdated() {
        notifyPlayTimeChange()
    }

    override fun onPlayPaused() {
        stopTicking()
    }

    /**
     * The first message is sent immediately, so the time updates without a one-second wait.
     */
    private fun startTicking() {
        handler.removeMessages(MSG_TICK)
        handler.sendEmptyMessage(MSG_TICK)
    }

    private fun stopTicking() {
        handler.removeMessages(MSG_TICK)
    }

    /**
     * Called by the host's window-mode LiveData; the value itself is ignored.
     */
    override fun onChanged(value: Any?) {
        // 全屏切换时，刷新底部操作按钮
        refreshOperationButtons()
    }

    /**
     * Recomputes from the new list only. With no cloud-capable source it hides the local label and
     * shows the local-video title; otherwise it shows the label and clears the title.
     */
    private val sourcesListener: (old: List<PlaySource>, new: List<PlaySource>) -> Unit = { _, new ->
        var hasCloudSource = false
        new.forEach {
            val canPlayCloudRecord = CloudManager.canPlayCloudRecord((it as? PlaybackSource)?.getCameraItem()?.deviceInfoEx, (it as? PlaybackSource)?.getCameraItem()?.cameraInfoEx?.channelNo ?: -1)
            if (canPlayCloudRecord) {
                hasCloudSource = true
            }
        }
        if (!hasCloudSource) {
            getLocalTabLabel().visibility = View.GONE
            getTitleBar().setTitle(R.string.tab_title_local_video)
        }else {
            getLocalTabLabel().visibility = View.VISIBLE
            getTitleBar().setTitle("")
        }
    }

    open fun goBack() {
        activity?.onBackPressed()
    }

    /**
     * Acts only when switching to the other mode. The slider animates between 0 and the 60 or -60
     * offset after a 100 ms delay. The tab selection flips after 150 ms, the index is reset and
     * the new mode is written to the host LiveData.
     */
    private fun animateTabSwitch(isCloud: Boolean) {
        val isLayoutRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        if (isCloud && playbackMode == PlaybackMode.PLAY_BACK_FROM_SDCARD) {
            val from = if (isLayoutRtl) -60F else {
                60F
            }
            // Moves from the SD-card offset back to 0 for the cloud tab.
            translationAnimator = ObjectAnimator.ofFloat(getSlidingView(), "translationX", Utils.dip2px(context, from).toFloat(), Utils.dip2px(context, 0F).toFloat())
            translationAnimator!!.startDelay = 100L
            translationAnimator?.start()
            uiHandler.postDelayed({
                getCloudTab().isSelected = true
                getLocalTab().isSelected = false
            }, 150)
            playbackMode = PlaybackMode.PLAY_BACK_FROM_CLOUD
            currentIndex = -1
        } else if (!isCloud && playbackMode == PlaybackMode.PLAY_BACK_FROM_CLOUD) {
            val to = if (isLayoutRtl) -60F else {
                60F
            }
            // Moves from 0 out to the SD-card offset for the local tab.
            translationAnimator = ObjectAnimator.ofFloat(getSlidingView(), "translationX", Utils.dip2px(context, 0F).toFloat(), Utils.dip2px(context, to).toFloat())
            translationAnimator!!.startDelay = 100L
            translationAnimator!!.start()
            uiHandler.postDelayed({
                getCloudTab().isSelected = false
                getLocalTab().isSelected = true
            }, 150)
            currentIndex = -1
            playbackMode = PlaybackMode.PLAY_BACK_FROM_SDCARD
        }
    }
}
