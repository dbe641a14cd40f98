/*
 * Base streamer that keeps device and camera parameters and a message Handler, and turns player
 * SDK info and error callbacks into handler messages, token updates, device re-logins or restarts.
 * onInfo records transport switches as a play type and posts message 113. onError maps errors to
 * codes, offers them to the overridable onDetailError, and otherwise hands them to the subclass's
 * sendPlayFailMsg. Recovery work runs on the shared play executor or the remote executor; flags
 * set on first use (tokenSet, relogined, retryed) and a limit of three vtm refreshes bound the
 * retries. Once setAbort sets stopStatus, callbacks and queued tasks that check it return early.
 */
package com.ys.ezplayer.player

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.ez.player.EZMediaPlayer
import com.ez.stream.InitParam
import com.ez.stream.JsonUtils
import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam
import com.ys.ezplayer.common.GlobalHolder
import com.ys.ezplayer.common.StreamClientManager
import com.ys.ezplayer.error.PlayerException
import com.ys.ezplayer.utils.LogHelper
import com.ys.ezplayer.utils.Utils
import java.util.concurrent.ExecutorService

abstract class Streamer(context: Context, protected val streamerType: Int) : IStreamer {
    @JvmField
    protected val context: Context
    private var handler: Handler? = null

    @JvmField
    var stopStatus = false
    /**
     * Set after the first re-login for 330102/330154 and not cleared in this class, so a repeat of
     * those errors is reported as a failure.
     */
    private var relogined = false

    // 是否已调用过setTokens设置过Token,防止无限次回调
    private var tokenSet = false

    /**
     * 刷新vtm次数，初始化为0
     */
    private var refreshVtmInfoCount = 0
    /**
     * Shared executor from GlobalHolder; token setting, re-login, delayed retries, stop and
     * restart are queued on it.
     */
    @JvmField
    protected val playExecutor: ExecutorService
    @JvmField
    val streamClientManager: StreamClientManager = StreamClientManager.getInstance()
    @JvmField
    var deviceInfo: DeviceParam? = null
    @JvmField
    var cameraInfo: CameraParam? = null
    /**
     * Copied from deviceInfo.isLoginInfoSet when setDeviceCamera runs; later changes to deviceInfo
     * do not update it.
     */
    @JvmField
    protected var isLoginDevice = false
    /**
     * reloginDevice clears this before logging in and sets it only if loginDevice does not throw.
     */
    @JvmField
    protected var isLoginedDevice = false
    @JvmField
    protected var sdkInitParam: InitParam? = null
    /**
     * Last transport reported by onInfo: 0 private relay, 1 P2P, 2 LAN direct, 3 device direct, 6
     * reverse direct; isPlayByNetSDK treats 7 as NetSDK play.
     */
    private var playType = 0

    init {
        // Keeps the application context so the streamer does not hold on to a shorter-lived
        // context.
        this.context = context.applicationContext
        playExecutor = GlobalHolder.playExecutor
    }

    override fun setDeviceCamera(deviceInfo: DeviceParam, cameraInfo: CameraParam) {
        this.deviceInfo = deviceInfo
        this.cameraInfo = cameraInfo
        isLoginDevice = deviceInfo.isLoginInfoSet
    }

    /**
     * Returns the literal text "null" when there is no device or serial, so log lines always get a
     * printable id.
     */
    open fun getDeviceID(): String {
        var deviceSerial = if (null == deviceInfo) null else deviceInfo!!.deviceSerial
        if (null == deviceSerial) {
            deviceSerial = "null"
        }
        return deviceSerial
    }

    /**
     * Returns the camera's streamType, or -1 with no camera; in this class the value only goes
     * into log and toast prefixes.
     */
    open fun getChannelNo(): Int {
        return if (null == cameraInfo) -1 else cameraInfo!!.streamType
    }

    override fun getHandler(): Handler? {
        return handler
    }

    override fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    /**
     * NEED_TOKENS pushes tokens without a restart; each switch notice updates the play type, shows
     * a debug toast and posts message 113 with the new type.
     */
    open fun onInfo(info: EZMediaPlayer.MediaInfo?) {
        if (stopStatus) {
            return
        }
        LogHelper.d("PlayerComponent") {
            getDeviceID() + "/" + getChannelNo() + " onInfo info:" + info
        }
        if (null == info) {
            return
        }
        when (info) {
            EZMediaPlayer.MediaInfo.MEDIA_INFO_NEED_TOKENS -> setTokens(false)
            EZMediaPlayer.MediaInfo.MEDIA_INFO_SWITCH_TO_DIRECT_INNER -> {
                // 局域网直播
                handlePlayTypeSwitch(2)
            }

            EZMediaPlayer.MediaInfo.MEDIA_INFO_SWITCH_TO_DIRECT_OUTER -> {
                // 设备直播
                handlePlayTypeSwitch(3)
            }

            EZMediaPlayer.MediaInfo.MEDIA_INFO_SWITCH_TO_DIRECT_REVERSE ->
                handlePlayTypeSwitch(6)

            EZMediaPlayer.MediaInfo.MEDIA_INFO_SWITCH_TO_P2P ->
                handlePlayTypeSwitch(1)

            EZMediaPlayer.MediaInfo.MEDIA_INFO_SWITCH_TO_PRIVATE_STREAM ->
                // 私有中转
                handlePlayTypeSwitch(0)

            else -> {}
        }

    }

    /**
     * A detail code of 0 is ignored even when an error is given. Out of memory and timeout map
     * straight to 269999 and 260015, and a secret key error posts message 112 with no fail
     * message. Unknown, other or null errors convert the detail code through convertSdkError and
     * go to handleDetailError.
     */
    open fun onError(error: EZMediaPlayer.MediaError?, detailErrorCode: Int) {
        if (stopStatus || detailErrorCode == 0) {
            return
        }
        LogHelper.d("PlayerComponent") {
            getDeviceID() + "/" + getChannelNo() + " onError error:" + error +
                    ", detailErrorCode:" + detailErrorCode
        }


        if (null != error) {
            when (error) {
                EZMediaPlayer.MediaError.MEDIA_ERROR_OUTOF_MEMORY -> {
                    sendPlayFailMsg(269999)
                    return
                }
                EZMediaPlayer.MediaError.MEDIA_ERROR_TIMEOUT -> {
                    sendPlayFailMsg(260015)
                    return
                }
                EZMediaPlayer.MediaError.MEDIA_ERROR_SECRET_KEY -> {
                    sendMessage(112)
                    return
                }
                EZMediaPlayer.MediaError.MEDIA_ERROR_UNKNOWN -> {
                    val code = PlayerException.convertSdkError(detailErrorCode)
                    handleDetailError(code)
                    return
                }
                else -> {}
            }
        }
        val code = PlayerException.convertSdkError(detailErrorCode)
        handleDetailError(code)

    }

    /**
     * A true result from onDetailError means recovery has started, so no failure is sent.
     */
    private fun handleDetailError(detailErrorCode: Int) {

        if (onDetailError(detailErrorCode)) {
            return
        }
        sendPlayFailMsg(detailErrorCode)
    }

    /**
     * Returns true when recovery has been started. The token errors share one tokenSet flag: the
     * first 260007 sets tokens and restarts, and a later 260007 or 245411 falls through to false
     * and is reported as a failure.
     */
    protected open fun onDetailError(detailErrorCode: Int): Boolean {
        when (detailErrorCode) {
            // Always claims the error; refreshVtmInfo itself reports the failure once its three
            // attempts are used up.
            241006, 241007, 241008, 241009, 245530 -> {
                refreshVtmInfo(detailErrorCode)
                return true
            }

            245411, 260007, 360014 -> {
                if (!tokenSet) {
                    setTokens(true)
                    tokenSet = true
                    return true
                }
            }

            // Sets tokens once on 260008. If setting them fails, setTokens reports 260008 through
            // sendPlayFailMsg rather than onError, so this does not loop back here.
            260008 -> {
                if (!tokenSet) {
                    setTokens(true)
                    tokenSet = true
                    return true
                }
            }

            // Same message 112 as a secret key error; playback is then stopped on the play
            // executor and no fail message is sent.
            260021 -> {
                sendMessage(112)
                playExecutor.execute(Runnable { this.stop() })
                return true
            }

            // Retries once, after a one-second sleep, only when the device is logged in; retryed
            // is protected, so subclasses may read or reset it.
            330005 -> {
                if (deviceInfo != null && deviceInfo!!.isLoggedIn && !retryed) {
                    retryed = true
                    playExecutor.execute {
                        try {
                            Thread.sleep(1000)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()

                        }
                        restart()
                    }
                    return true
                }
            }

            330102, 330154 -> {
                if (!relogined) {
                    reloginDevice()
                    relogined = true
                    return true
                }
            }
        }
        return false
    }

    /**
     * setPlayType runs first so an overriding subclass sees the new type before message 113 goes
     * out.
     */
    private fun handlePlayTypeSwitch(playType: Int) {
        setPlayType(playType)
        Utils.debugToast(context) {
            getDeviceID() + "/" + getChannelNo() + " 取流切换：" + playType
        }
        sendMessage(113, playType)
    }

    /**
     * Queues the login check on the remote executor and returns without waiting for it.
     */
    protected fun checkLoginDevice() {
        GlobalHolder.remoteExecutor.execute {
            if (deviceInfo != null) {
                deviceInfo!!.checkLoginDevice()
            }
        }
    }

    @JvmField
    protected var retryed = false

    protected fun setTokens(needRestart: Boolean) {
        // The new Exception is logged only to capture the caller's stack trace.
        LogHelper.w("PlayerComponent", "setTokens enter", Exception())
        playExecutor.execute(Runnable {
            if (stopStatus) {
                return@Runnable
            }
            var success = false
            // Locks the shared StreamClientManager instance so that another streamer cannot
            // interleave its own clear and set calls on the same client manager.
            synchronized(streamClientManager) {
                try {
                    val tokenList = if (deviceInfo == null) null else deviceInfo!!.tokenList
                    LogHelper.d("PlayerComponent") {
                        "setTokens deviceInfo getTokenList. tokenList=" + JsonUtils.toJson(
                            tokenList
                        )
                    }
                    // A null or empty token list leaves success false, so the task ends in
                    // sendPlayFailMsg(260008).
                    if (null != tokenList && !tokenList.isEmpty()) {
                        var result = streamClientManager.getEzStreamClientManager().clearTokens()
                        LogHelper.d("PlayerComponent") { "setTokens ezStreamClientManager clearTokens result=$result" }
                        result =
                            streamClientManager.getEzStreamClientManager()
                                .setTokens(tokenList.toTypedArray())
                        LogHelper.d("PlayerComponent") { "setTokens ezStreamClientManager setTokens result=$result" }
                        // The setTokens result is only logged; any call that does not throw counts
                        // as success.
                        success = true
                    }
                } catch (e: Exception) {
                    LogHelper.d("PlayerComponent") {
                        "setTokens onError"
                    }
                    LogHelper.w("PlayerComponent", e)
                }
            }
            if (success) {
                // With needRestart false, as for the NEED_TOKENS info, the new tokens apply
                // without restarting the stream.
                if (needRestart) {
                    restart()
                }
            } else {
                sendPlayFailMsg(260008)
            }
        })

    }

    /**
     * ret stays -1 if loginDevice throws, and the failure then carries the exception's code. If
     * loginDevice returns -1 without throwing, the failure is 330000. Any other value restarts the
     * stream.
     */
    private fun reloginDevice() {
        playExecutor.execute {
            val deviceInfo = this.deviceInfo
            if (stopStatus || deviceInfo == null) {
                return@execute
            }

            var ret = -1
            var errorCode = 330000
            deviceInfo.reset()
            isLoginedDevice = false
            try {
                ret = deviceInfo.loginDevice()
                isLoginedDevice = true
            } catch (e: PlayerException) {
                LogHelper.w("PlayerComponent", e)
                errorCode = e.errorCode
            }

            if (ret != -1) {
                restart()
            } else {
                sendPlayFailMsg(errorCode)
            }
        }
    }

    /**
     * Synchronized so restarts queued from several tasks cannot overlap their stop and start
     * calls. Only PlayerException from start becomes a fail message; other exceptions propagate to
     * the calling thread.
     */
    @Synchronized
    protected fun restart() {
        if (stopStatus) {
            return
        }

        stop()
        try {
            start()
        } catch (e: PlayerException) {
            val error = e
            sendPlayFailMsg(error.errorCode)
        }
    }

    /**
     * Allows three refreshes per instance: the fourth vtm error fails at once with its own code.
     * Refreshing runs on the remote executor. It restarts when sdkInitParam is null or the
     * compared camera values differ from its szVtmIP and iVtmPort; otherwise, or if refreshing
     * throws, it reports the original error.
     */
    protected fun refreshVtmInfo(errorCode: Int) {
        val cameraInfo = this.cameraInfo
        if (null != cameraInfo && refreshVtmInfoCount < 3) {
            ++refreshVtmInfoCount
            LogHelper.d("PlayerComponent") {
                getDeviceID() + "/" + getChannelNo() + " refreshVtmInfo:" + refreshVtmInfoCount
            }
            GlobalHolder.remoteExecutor.execute(object : Runnable {
                override fun run() {
                    try {
                        deviceInfo?.refreshDeviceInfos(cameraInfo.streamType)
                        // 只有vtm信息有变化时才重新取流
                        if (sdkInitParam == null || !TextUtils.equals(
                                cameraInfo.password,
                                sdkInitParam!!.szVtmIP
                            ) || cameraInfo.deviceType != sdkInitParam?.iVtmPort
                        ) {
                            // The restart goes back onto the play executor instead of running on
                            // the remote executor thread.
                            playExecutor.execute { restart() }
                            return
                        }
                    } catch (e: Exception) {
                        LogHelper.w("PlayerComponent", e)
                    }
                    sendPlayFailMsg(errorCode)
                }
            })
        } else {
            sendPlayFailMsg(errorCode)
        }
    }

    override fun getPlayType(): Int {
        return playType
    }

    protected open fun setPlayType(playType: Int) {
        this.playType = playType
    }

    /**
     * onInfo never sets 7, so this is true only after setPlayType is called with 7 from elsewhere.
     */
    override fun isPlayByNetSDK(): Boolean {
        return getPlayType() == 7
    }

    /**
     * Only sets the flag; it does not stop playback, which still needs stop.
     */
    override fun setAbort() {
        stopStatus = true
    }

    protected fun sendMessage(message: Int, obj: Any?) {
        sendMessage(message, 0, 0, obj)
    }

    @JvmOverloads
    protected fun sendMessage(message: Int, arg1: Int = 0, arg2: Int = 0, obj: Any? = null) {
        val handler = getHandler()
        if (handler == null) {
            LogHelper.e("PlayerComponent", "sendMessage mHandler is null:$message")
        } else {
            val msg: Message = handler.obtainMessage()
            msg.what = message
            msg.arg1 = arg1
            msg.arg2 = arg2
            msg.obj = obj
            handler.sendMessage(msg)
        }
    }

    /**
     * Subclasses deliver failures here; callers include play executor and remote executor threads
     * as well as SDK callbacks.
     */
    protected abstract fun sendPlayFailMsg(errorCode: Int)
}
