/*
 * Ends play when a time limit is reached. On start it registers a PlayCallback. On each play
 * success, that callback schedules message 1 after the server's stream stop time for an ordinary
 * device, or message 2 five seconds before a battery device's keep-alive ends. On play stop it
 * cancels both messages and tells the limit views that the limit is cleared. When a message fires,
 * LimitHandler calls notifyLimitReached, which tells every LimitPlayView among the callbacks. If
 * play is already running at onStart, both delays are shortened by playStartOffset, which copyFrom
 * derives from the previous controller.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import com.hikvision.hikconnect.playui.base.component.limit.view.LimitPlayView
import java.lang.ref.WeakReference

class LimitPlayController(playController: PlayContext): BaseController(playController) {

    companion object {

        //私有云码流播放时长
        private val streamStopTimeLazy: Lazy<Int> = lazy {
            // Read once on first use and kept for the process. It is 300 seconds (5 * 60) when the
            // server info or its config is missing.
            AppManager.getInstance().getServerInfo()?.getConfigExt()?.getStreamStopTime() ?: 5 * 60
        }

        /**
         * 码流播放停止时间
         */
        val streamStopTime: Int
            get() = streamStopTimeLazy.value

    }

    private val tag = "LimitController"
    val playController: PlayContext
    // 消息 1：私有云播放限制，消息 2：电池设备播放限制
    private val handler: LimitHandler = LimitHandler(this)
    /**
     * Set from SystemClock.elapsedRealtime at each play success and reset to 0 on play stop;
     * copyFrom reads it to carry elapsed time over.
     */
    var playStartTime: Long = 0
    /**
     * Milliseconds already played under the previous controller, subtracted from both delays in
     * onStart.
     */
    private var playStartOffset: Long = 0


    init {
        this.playController = playController
    }

    override fun onStart() {
        super.onStart()

        val deviceInfoEx = deviceItem?.deviceInfoEx
        // 0 when any link is missing, which makes the device count as not battery powered.
        val batteryKeepAliveInterval = deviceInfoEx?.statusInfo?.optionals?.batteryKeepAlive ?: 0

        val initialKeepAlive = batteryKeepAliveInterval
        val callback: PlayCallback = object: PlayCallback {
            override fun onPlayCancel() {}

            override fun showLoading(playWin: Int) {}

            override fun showPasswordError(show: Boolean) {}

            override fun onPlayFailure(retryCount: Int) {}

            override fun onPlayInfoChanged(bitrate: Int) {}

            override fun onPlayResume() {}

            override fun onPlayStart() {}

            override fun onPlaySuccess() {
                // A stop time of 300 gives message 1 after 300000 ms. It is scheduled only for the
                // first window of an initialized context.
                if (initialKeepAlive <= 0) {
                    //不是电池设备，发送私有云信息播放限制时长
                    handler.removeMessages(1)
                    if (deviceItem != null && !playController.isNotInitialized
                            && LimitPlayController.streamStopTime > 0 && playController.currentWindowIndex == 0
                    ) {
                        //服务端开启了播放时长控制并且不是多目设备
                        Logger.log(tag, "onPlaySuccess private stream play limit ${LimitPlayController.streamStopTime}s.")
                        playStartTime = SystemClock.elapsedRealtime()
                        handler.sendEmptyMessageDelayed(1, LimitPlayController.streamStopTime * 1000L)
                    }
                } else {
                    // 电池派发 最后5秒提前停止 不需要之前接口获取的数据
                    handler.removeMessages(2)
                    Logger.log(tag, "onPlaySuccess battery play limit ${initialKeepAlive - 5}s.")
                    playStartTime = SystemClock.elapsedRealtime()
                    // A keep-alive of 60 gives message 2 after 55000 ms. A keep-alive of 5 or less
                    // gives a delay of zero or less, so the message fires at once.
                    handler.sendEmptyMessageDelayed(2, (initialKeepAlive - 5) * 1000L)
                }
            }

            override fun onPlayStop() {
                playStartTime = 0;
                handler.removeMessages(1)
                handler.removeMessages(2)
                // Tells the views that the limit is cleared, so a stopped play stops counting
                // toward the limit.
                forLimitViews { it.limitCleared(playSource) }
            }

        }
        addCallback(callback)

        // Covers a play that is already running, such as after copyFrom. playStartTime is not
        // reset here, so it keeps the copied start.
        if (playController.isPlaying) {
            if (batteryKeepAliveInterval <= 0) {
                //不是电池设备，发送私有云信息播放限制时长
                handler.removeMessages(1)
                if (deviceItem != null && !playController.isNotInitialized
                        && LimitPlayController.streamStopTime > 0 && playController.currentWindowIndex == 0
                ) {
                    //服务端开启了播放时长控制并且不是多目设备
                    Logger.log(tag, "Private stream play limit ${LimitPlayController.streamStopTime}s.")
                    // A 300 s limit with an offset of 120000 ms fires after 180000 ms.
                    handler.sendEmptyMessageDelayed(1,  LimitPlayController.streamStopTime * 1000L - playStartOffset)
                }
            } else {
                // 电池派发 最后5秒提前停止 不需要之前接口获取的数据
                handler.removeMessages(2)
                val time = batteryKeepAliveInterval - 5
                Logger.log(tag, "Battery play limit ${time}s.")
                // A keep-alive of 60 with an offset of 20000 ms gives 55000 - 20000 = 35000 ms.
                handler.sendEmptyMessageDelayed(2, time * 1000L - playStartOffset)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels pending limits so that none fires after the controller stops; the play callback
        // stays registered.
        handler.removeMessages(1)
        handler.removeMessages(2)
    }

    /**
     * Returns false for every message; limits arrive through LimitHandler instead.
     */
    override fun handleMessage(msg: Int, message: Message): Boolean = false

    override fun copyFrom(other: BaseController) {
        super.copyFrom(other)

        other as LimitPlayController
        // Copies only when the other controller was playing. A start 40000 ms ago gives an offset
        // of 40000.
        if (other.playStartTime > 0) {
            playStartTime = other.playStartTime;
            playStartOffset = SystemClock.elapsedRealtime() - other.playStartTime;
        }
    }

    /**
     * Bound to the main looper, so the limit views are told on the main thread.
     */
    class LimitHandler(controller: LimitPlayController): Handler(Looper.getMainLooper()) {
        private val tag = "LimitController"
        private var controllerRef: WeakReference<LimitPlayController> = WeakReference(controller)

        override fun handleMessage(msg: Message?) {
            val controller = controllerRef.get()
            Logger.log(tag, "InnerHandler handleMessage play limit ${LimitPlayController.streamStopTime}s.")
            // A message that arrives after the controller is collected is dropped.
            if (controller == null) {
                return
            }

            when (msg?.what) {
                1 ->
                    //在第一个窗口，并且播放时间达到限制时间
                    if (!controller.playController.isNotInitialized
                            && controller.playController.currentWindowIndex == 0) {
                        controller.notifyLimitReached()
                    } else {
                        Logger.log(tag, "InnerHandler handleMessage play invalid play type limit ${LimitPlayController.streamStopTime}s.")
                    }
                2 -> {
                    controller.notifyLimitReached()
                }

            }
        }
    }

    protected fun notifyLimitReached() {
        forLimitViews { it.limitReached(playSource) }
    }

    /**
     * Only callbacks that are LimitPlayView instances run the action; all others are skipped.
     */
    private inline fun forLimitViews(action: (LimitPlayView) -> Unit) {
        for (callback in callbacks) {
            if (callback is LimitPlayView) {
                action(callback)
            }
        }
    }

}
