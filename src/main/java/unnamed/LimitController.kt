/*
 * Keeps playback from running past a time budget by posting delayed messages to a main-looper
 * handler and reporting expiry to the factory. On play success it reads the device's
 * batteryKeepAlive. When that value is positive, a battery timer fires after that many seconds
 * minus 5. Otherwise a private-stream timer fires after streamStopTime seconds, but only for
 * window 0 while the host surface is unavailable. playStartTime and elapsedOffset let a
 * replacement controller carry over how long playback has already run, so its remaining delay is
 * shortened. Stopping clears both timers, and the handler reaches the controller only through a
 * weak reference.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import java.lang.ref.WeakReference

/**
 * 用于处理播放限制逻辑
 * 目前支持类型：
 * 私有流限制播放
 * 电池设备电量 ：播放时长
 */
open class LimitController(playbackHost: PlaybackHost) : ComponentBase(playbackHost) {

    private val tag = "LimitController"

    private val handler: InnerHandler = InnerHandler(this)

    /**
     * Elapsed-realtime timestamp of the last timer start; 0 means no timer started or onStop
     * cleared it.
     */
    private var playStartTime: Long = 0

    /**
     * Milliseconds already played under a previous controller. inheritStateFrom sets it, and it is
     * subtracted from the delay when play success arrives mid-playback.
     */
    private var elapsedOffset: Long = 0L

    final override fun onPlaySuccess() {
        super.onPlaySuccess()
        // Becomes 0 when any link in the chain is null, which selects the private-stream branch.
        var bakBatteryPlayLimit =
            playContext?.deviceInfoEx?.statusInfo?.optionals?.batteryKeepAlive ?: 0
        // A fixed copy for the listener, because bakBatteryPlayLimit is reduced by 5 further down.
        val batteryPlayLimit = bakBatteryPlayLimit
        // A new listener is added on each play success. Each start removes pending messages of its
        // type before posting, so repeated starts do not stack timers of one type.
        addControlListener(object : ControlListener() {
            override fun onPlayStart() {
                if (batteryPlayLimit <= 0) {
                    // 私有流播放控制
                    handler.removeMessages(MSG_STREAM_PLAY_LIMIT)
                    if (playContext != null && !host.isSurfaceAvailable()) {
                        if (streamStopTime > 0 && host.getWindowIndex() == 0) {
                            Logger.i(tag, "onPlaySuccess private stream play limit " + streamStopTime + "s.")
                            playStartTime = SystemClock.elapsedRealtime()
                            handler.sendEmptyMessageDelayed(
                                MSG_STREAM_PLAY_LIMIT,
                                streamStopTime * 1000L
                            )
                        }
                    }
                    return
                }
                // 电池播放限制，负5秒后关闭视频
                handler.removeMessages(MSG_BATTERY_PLAY_LIMIT)
                // Example: batteryKeepAlive 60 posts the expiry after 55 s. A value of 3 gives a
                // negative delay, which Handler treats as zero, so the expiry is queued at once.
                Logger.i(tag, "onPlaySuccess battery play limit " + (batteryPlayLimit - 5) + "s.")
                playStartTime = SystemClock.elapsedRealtime()
                handler.sendEmptyMessageDelayed(
                    MSG_BATTERY_PLAY_LIMIT,
                    (batteryPlayLimit - 5) * 1000L
                )
            }

            // Clears the start time and both timers, and tells the factory to reset its limit
            // state for this play context.
            override fun onStop() {
                playStartTime = 0
                handler.removeMessages(MSG_STREAM_PLAY_LIMIT)
                handler.removeMessages(MSG_BATTERY_PLAY_LIMIT)
                factory?.onLimitReset(playContext)
            }

            override fun onStateChanged(enabled: Boolean, notify: Boolean) {}

            override fun onPlayFail(errorCode: Int) {}

            override fun onPause() {}

            override fun onStreamChanged(type: Int) {}

            override fun onResume() {}

            override fun onRecordStart() {}

            override fun onRecordStop() {}

            override fun onRelease() {}
        })
        // 已在播放时按已播放时长补算剩余限制时间
        if (isPlaying()) {
            if (bakBatteryPlayLimit <= 0) {
                handler.removeMessages(MSG_STREAM_PLAY_LIMIT)
                if (playContext != null && !host.isSurfaceAvailable() && streamStopTime > 0 && host.getWindowIndex() == 0) {
                    Logger.i(tag, "Private stream play limit " + streamStopTime + "s.")
                    handler.sendEmptyMessageDelayed(
                        MSG_STREAM_PLAY_LIMIT,
                        streamStopTime * 1000L - elapsedOffset
                    )
                }
                return
            }
            handler.removeMessages(MSG_BATTERY_PLAY_LIMIT)
            bakBatteryPlayLimit -= 5
            Logger.i(tag, "Battery play limit " + bakBatteryPlayLimit + "s.")
            handler.sendEmptyMessageDelayed(
                MSG_BATTERY_PLAY_LIMIT,
                bakBatteryPlayLimit * 1000L - elapsedOffset
            )
        }
    }

    /**
     * Only the timers are cancelled here; playStartTime keeps its value, unlike in the listener's
     * onStop.
     */
    final override fun onPlayStop() {
        super.onPlayStop()
        handler.removeMessages(MSG_STREAM_PLAY_LIMIT)
        handler.removeMessages(MSG_BATTERY_PLAY_LIMIT)
    }

    fun stopStream() {
        host.stopPlayback()
    }

    /**
     * Open for subclasses; the default passes the current play context to the factory's expiry
     * handler.
     */
    protected open fun onLimitExpired() {
        factory?.onLimitExpired(playContext)
    }

    final override fun inheritStateFrom(another: ComponentBase?) {
        super.inheritStateFrom(another)
        // The previous component must be a LimitController for this cast. If it started timing 40
        // s ago, elapsedOffset becomes about 40000 ms.
        val playSuccessTime = (another as LimitController).playStartTime
        if (playSuccessTime > 0) {
            this.playStartTime = playSuccessTime
            this.elapsedOffset = SystemClock.elapsedRealtime() - another.playStartTime
        }
    }

    final override fun handleMessage(what: Int, msg: Message): Boolean {
        return false
    }


    class InnerHandler(target: LimitController) : Handler(Looper.getMainLooper()) {

        private val tag: String = "LimitController"

        private val controllerRef: WeakReference<LimitController>

        override fun handleMessage(msg: Message) {
            val controller = controllerRef.get()
            // Logs streamStopTime for both message types, even the battery one.
            Logger.i(tag, "InnerHandler handleMessage play limit " + streamStopTime + "s.")
            controller?.apply {
                when (msg.what) {
                    MSG_STREAM_PLAY_LIMIT -> {
                        // 私有流播放控制
                        if (host.isSurfaceAvailable() || host.getWindowIndex() != 0) {
                            Logger.i(
                                this@InnerHandler.tag,
                                "InnerHandler handleMessage play invalid play type limit $streamStopTime" + "s."
                            )
                            return
                        }
                        onLimitExpired()
                    }

                    MSG_BATTERY_PLAY_LIMIT -> {
                        onLimitExpired()
                    }
                }
            }
        }

        init {
            controllerRef = WeakReference(target)
        }
    }

    companion object {
        private const val MSG_STREAM_PLAY_LIMIT = 1
        private const val MSG_BATTERY_PLAY_LIMIT = 2
        /**
         * Read once from AppManager's server configuration, in seconds; the 300 s default applies
         * when the server info or its config is null. Because the value is lazy, later
         * configuration changes are not picked up.
         */
        internal val streamStopTime: Int by lazy {
            val serverInfo = AppManager.getInstance().serverInfo
            val systemConfigExt = serverInfo?.configExt
            if (serverInfo != null && systemConfigExt != null) {
                systemConfigExt.streamStopTime
            } else {
                // 默认给 5分钟播放时长
                300
            }
        }
    }

}
