/*
 * Drives one live-view stream for a LivePlayView: it owns the current LivePlayProxy, hands it the
 * view's SurfaceTexture, tracks PlayStatus and passes playback events on to ControlListeners and
 * registered components. A start request through setZoomEnabled checks the device and channel
 * first. It then starts the proxy at once or, for devices whose extension reports isSolarIPC,
 * polls the device every five seconds until it answers. The proxy reports back through messages on
 * a main-looper PlayHandler, which updates the status and video size and notifies listeners; codes
 * it does not handle go to components, newest first. Stopping goes through setAutoRotate, and a
 * keep-screen-on counter in the companion object is shared by all instances so the screen stays on
 * while any of them plays.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.TextureView

import com.hikvision.hikconnect.liveplay.base.core.LivePlayView
import com.hikvision.hikconnect.liveplay.base.core.PlayStatus
import com.hikvision.hikconnect.liveplay.common.ComponentKey
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.piccache.HCImageCache
import com.hikvision.hikconnect.sdk.piccache.base.Strategy
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.device.TransmissionResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.util.ThreadManager
import com.ys.ezplayer.realplay.IFECMediaPlayer

import io.reactivex.Observable
import io.reactivex.observers.DefaultObserver

import java.io.File
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable

/**
 * 功能：
 * 1.接收实况状态变更，对部件进行联动调度
 * 2.保存实况状态，对外部进行响应
 */
open class LivePlayPresenter(livePlayView: LivePlayView) : TextureView.SurfaceTextureListener,
    PlaybackHost {
    /**
     * The texture currently handed to the player; changed only through setSurfaceTexture so the
     * player and the surface listeners stay in step.
     */
    private var surfaceTexture: SurfaceTexture? = null

    /**
     * Replaced by a new LivePlayProxy on every startPlayer call and null until the first start;
     * message 120 is matched against this instance's playerManager.
     */
    var player: LivePlayProxy? = null
    var livePlayView: LivePlayView
    private val deviceApi = RetrofitFactory.create().create(DeviceApi::class.java)
    /**
     * Starts as STOP. setZoomEnabled and messages 101 to 103 move it to LOADING, 104 or 107 to
     * PLAYING, 112 or an encryption code in 105 to ENCRYPT, and setAutoRotate back to STOP.
     */
    private var playStatus = PlayStatus.STOP
    private var cameraName: String? = null
    /**
     * Holds the polling task while an isSolarIPC device is queried; RetryObserver compares against
     * it to drop answers from a task that was replaced or cleared.
     */
    var retryTask: TimerTask? = null
    /**
     * True while this presenter holds one increment of the shared keepScreenOnCount.
     */
    private var screenOnHeld = false
    /**
     * Created on first use, so the handler exists only once a message must be sent or posted.
     */
    private val handlerLazy = lazy { PlayHandler(this) }
    /**
     * Kept in insertion order; lookups and message dispatch walk from the end, so the most
     * recently added component with a given key wins.
     */
    internal val components = ArrayList<ComponentBase>()
    internal val listeners = ArrayList<ControlListener>()
    private val surfaceListeners = ArrayList<PlaybackHost.SurfaceTextureListener>()
    private val context = LocalInfo.getInstance().context
    /**
     * Set from arg1 and arg2 of message 104 or 107 and returned by getViewWidth and getViewHeight;
     * zero until the first such message.
     */
    internal var videoWidth = 0
    internal var videoHeight = 0
    /**
     * Delegates to PlayStatusHelper.isPlaying with this host, the same check captureBitmap uses to
     * decide whether to grab a fresh frame.
     */
    override fun isLoading(): Boolean {
        return PlaybackHost.PlayStatusHelper.isPlaying(this)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    override fun getViewWidth(): Int {
        return videoWidth
    }

    override fun getViewHeight(): Int {
        return videoHeight
    }

    /**
     * Returns the stored sound preference from LocalInfo; release uses it to decide whether to
     * turn the player's sound on.
     */
    override fun isCapturing(): Boolean {
        return LocalInfo.getInstance().isSoundOn()
    }

    /**
     * The preference is saved even without a player, so a later startPlayer applies it through
     * release.
     */
    override fun setSoundEnabled(on: Boolean) {
        LocalInfo.getInstance().setSoundOn(on)
        player?.switchSound(on)
    }

    /**
     * True only when a player exists and it reports hardware decoding.
     */
    override fun isRecording(): Boolean {
        return player != null && player!!.isHardDecode
    }

    override fun getTextureView(): TextureView? {
        return livePlayView.playView
    }

    override val surfaceTexture2: SurfaceTexture?
        get() = surfaceTexture

    override fun getRenderer(): MvpContract.View2 = livePlayView as MvpContract.View2

    override fun getComponentState(): DeviceCameraPair? {
        return livePlayView.getDeviceCameraInfo()
    }

    override fun setPlayPath(mPlayPath: String) {
        cameraName = mPlayPath
    }

    /**
     * Flag of the last setZoomEnabled call that passed its checks; passed as the second argument
     * of onFullScreenChanged when encryption is reported.
     */
    internal var lastLoadFlag = false
    /**
     * Takes the view's current texture, which is null if not yet available, and registers for
     * later availability and destruction.
     */
    init {
        this.livePlayView = livePlayView
        setSurfaceTexture(livePlayView.playView?.surfaceTexture)
        livePlayView.playView?.surfaceTextureListener = this
    }



    /**
     * No-op when the texture is unchanged. Otherwise the player is switched first, then each
     * surface listener gets the old and new texture, e.g. (null, T) when a view becomes available
     * and (T, null) on destruction.
     */
    private fun setSurfaceTexture(texture: SurfaceTexture?) {
        if (surfaceTexture != texture) {
            player?.setSurface(texture)
            val lastOne = surfaceTexture
            surfaceTexture = texture
            for (listener in surfaceListeners) {
                listener.onSurfaceChanged(lastOne, surfaceTexture)
            }
        }
    }

    /**
     * Reading this property stops recording on the current player and returns true; without a
     * player it returns false and does nothing.
     */
    override val isFullScreen: Boolean
        get() {
            if (player != null) {
                player!!.stopRecord()
                return true
            }
            return false
        }

    /**
     * For a different view, the old view's listener is unhooked before the new texture is adopted,
     * so callbacks from the old view no longer change the surface; the new view then receives a
     * cover through captureBitmap.
     */
    override fun attachPlayView(playView: LivePlayView) {
        val player = this.livePlayView
        if (player != playView) {
            player.playView?.surfaceTextureListener = null
            this.livePlayView = playView
            this.setSurfaceTexture(playView.playView?.surfaceTexture)
            playView.playView?.surfaceTextureListener = this
            captureBitmap { bitmap -> playView.setPlayCover(bitmap) }
        }
    }

    override fun applyRects(rectF: RectF, rectF1: RectF) {
        player?.startZoom(rectF, rectF1)
    }

    /**
     * Looks the fisheye player up from the proxy's player manager on every read and logs it; null
     * without a player.
     */
    override val mediaPlayer: IFECMediaPlayer?
        get() {
            val t = player
            if (t != null) {
                val worker = t.playerManager.fecMediaPlayer
                t.log("getFishEyePlayer =>$worker")
                return worker
            }
            return null
        }

    /**
     * Starts recording on the current player as a side effect and returns true; false without a
     * player.
     */
    override fun isReady(): Boolean {
        if (player != null) {
            player!!.startRecord()
            return true
        }
        return false
    }

    override fun setWindowMode(mode: Int) {
        player?.setVideoMode(mode)
    }

    /**
     * True only while no player exists.
     */
    override val isSurfaceAvailable: Boolean
        get() = player == null

    /**
     * Falls back to -1 when there is no player.
     */
    override fun getWindowIndex(): Int {
        return player?.streamType ?: -1
    }

    override val playTime: Long
        get() = player?.streamFlow ?: 0

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        setSurfaceTexture(surface)
    }

    /**
     * Starts intercom on the player with the given arguments and returns whether a player was
     * there to receive them.
     */
    override fun postCommand(t: Any?, param: Any?, handler: Handler?): Boolean {
        if (player != null) {
            player!!.startIntercom(t, param, handler)
            return true
        }
        return false
    }

    override fun tryRun(callback: () -> Unit): Boolean {
        return player != null && player!!.stopIntercom(callback)
    }

    /**
     * Returning true tells TextureView to release the SurfaceTexture itself; the player is
     * detached first through setSurfaceTexture(null).
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        setSurfaceTexture(null)
        return true
    }

    /**
     * Does nothing unless the view has both device and camera info. The noise cancelling level is
     * read per device serial and channel, release applies the sound preference, and playback
     * starts on the current texture, which may still be null and arrive later through
     * setSurfaceTexture. Progress comes back as messages on getHandler.
     */
    private fun startPlayer() {
        val deviceInfo = livePlayView.getDeviceCameraInfo()?.deviceInfoEx
        val cameraInfo = livePlayView.getDeviceCameraInfo()?.cameraInfoEx
        if (deviceInfo != null && cameraInfo != null) {
            player = LivePlayProxy(context, livePlayView.getDeviceCameraInfo()?.supportsFishEye() ?: false)
            val worker = CasDeviceRepository.getNoiseCancellingLevel(deviceInfo.getDeviceSerial(), cameraInfo.getChannelNo())
            player?.setNoiseCancellingLevel(worker.local())
            release()
            player?.updateStatisticData(livePlayView.getWindowCount(), livePlayView.getPlayWindowCount())
            player?.startPlay(deviceInfo, cameraInfo, surfaceTexture, cameraName, getHandler())
            // Each presenter adds at most one hold, guarded by screenOnHeld, and only the first
            // hold across all instances turns the screen on; e.g. two presenters starting move the
            // count 0 to 1 (screen on) then 1 to 2.
            if (!KeepScreenPolicy.isEnabled && !screenOnHeld) {
                screenOnHeld = true
                if (keepScreenOnCount == 0) {
                    livePlayView.setKeepScreenOn(true)
                    Logger.log(LivePlayPresenter.TAG, "keepScreenOn")
                }
                keepScreenOnCount++
            }
        }
    }

    /**
     * Passes the flags to the player as a noise cancelling level and returns its result; false
     * without a player.
     */
    override fun supportsFeature(flags: Int): Boolean {
        return player != null && player!!.setNoiseCancellingLevel(flags)
    }

    /**
     * Turns the player's sound on only when the view is not in float mode, is active and the
     * stored preference is on; it never turns sound off.
     */
    override fun release() {
        val t = player
        if (t != null && !livePlayView.getFloatMode() && livePlayView.getActive() && isCapturing()) {
            t.switchSound(true)
        }
    }

    override fun getTag() = player?.getIntercomHandle()

    /**
     * Starts playback. Ignored while loading or playing, and when called with false while
     * encrypted. Missing or invalid camera info, or an offline channel, is posted as message 105,
     * so listeners get onStatusChanged with that code instead of a start.
     */
    override fun setZoomEnabled(on: Boolean) {
        if (playStatus == PlayStatus.LOADING || playStatus == PlayStatus.PLAYING) return
        if (!on && playStatus == PlayStatus.ENCRYPT) return

        if (livePlayView.getDeviceCameraInfo() == null || !livePlayView.getDeviceCameraInfo()!!.isValid()) {
            getHandler().obtainMessage(105, 102003, 0).sendToTarget()
        } else {
            val cameraInfo = livePlayView.getDeviceCameraInfo()
            val channelInfo = cameraInfo?.channel
            if (cameraInfo == null || channelInfo == null || channelInfo.isOnline() == false) {
                getHandler().obtainMessage(105, 400042, 0).sendToTarget()
            } else {
                playStatus = PlayStatus.LOADING
                lastLoadFlag = on
                for (listener in listeners) {
                    listener.onReset()
                }
                val deviceInfo = livePlayView.getDeviceCameraInfo()?.device
                // For these devices playback starts only after the device answers the fixed
                // request with resultCode 0; listeners get onRecordStart while waiting.
                if (deviceInfo is DeviceInfoEx && deviceInfo.getDeviceInfoExt().isSolarIPC) {
                    val info = deviceInfo.getDeviceInfoExt()
                    for (listener in listeners) {
                        listener.onRecordStart()
                    }
                    val callable = Callable<TransmissionResp> { deviceApi.isapi(info.getDeviceSerial(), 19713, "GET /ISAPI/System/consumptionMode?format=json\r\n").execute() }
                    val ob1 = Observable.fromCallable(callable)
                    val task = RetryTimerTask(ob1)
                    // Six tries at a 5000 ms fixed rate starting at once send requests at 0, 5,
                    // 10, 15, 20 and 25 s; the run at 30 s finds the count at zero and cancels.
                    task.retryCount = 6
                    retryTask = task
                    val timer = Timer()
                    task.timer = timer
                    timer.scheduleAtFixedRate(task, 0, 5000)
                } else {
                    startPlayer()
                }
            }
        }
    }

    /**
     * Each run sends one request on the io scheduler and takes the answer on the main thread, the
     * same thread PlayHandler uses for listeners and startPlayer.
     */
    inner class RetryTimerTask(private val ob: Observable<TransmissionResp>) : TimerTask() {
        var retryCount = 0
        var timer: Timer? = null
        /**
         * Cancels the owning Timer as well, so its thread ends along with this task.
         */
        override fun cancel(): Boolean {
            timer?.cancel()
            return super.cancel()
        }
        override fun run() {
            // Post-decrement: the run that sees zero cancels instead of sending and leaves the
            // count at -1.
            if (retryCount-- == 0) {
                retryTask?.cancel()
                return
            }
            ob.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RetryObserver())
        }

        inner class RetryObserver : DefaultObserver<TransmissionResp>() {
            override fun onNext(resp: TransmissionResp) {
                // Drops answers from a task that stopPlayback or a newer start has replaced.
                if (retryTask !== this@RetryTimerTask) return
                if (resp.resultCode == 0) {
                    retryTask?.cancel()
                    retryTask = null
                    listeners.forEach { it.onCapture() }
                    startPlayer()
                } else if (retryCount == 0) {
                    listeners.forEach { it.onRecordStop(); it.onStatusChanged(0) }
                }
            }

            /**
             * Errors are handled like a non-zero result: reported only once the last try has been
             * sent.
             */
            override fun onError(e: Throwable) {
                if (retryCount == 0) {
                    listeners.forEach { it.onRecordStop(); it.onStatusChanged(0) }
                }
            }

            override fun onComplete() {
            }
        }
    }
    /**
     * Cancels pending polling, then stops with fadeOut false, so an ENCRYPT state survives.
     */
    override fun stopPlayback() {
        retryTask?.cancel()
        retryTask = null

        setAutoRotate(false)
    }

    /**
     * Nothing happens when already stopped. The cover is captured before the player stops so it
     * can come from the live stream. With fadeOut false, ENCRYPT is kept so a later
     * setZoomEnabled(false) stays ignored; every other state becomes STOP.
     */
    override fun setAutoRotate(fadeOut: Boolean) {
        if (playStatus == PlayStatus.STOP) {
            return
        }

        captureBitmap{ bitmap -> livePlayView.setPlayCover(bitmap) }

        if (fadeOut || playStatus != PlayStatus.ENCRYPT) {
            playStatus = PlayStatus.STOP
        }
        for (listener in listeners) {
            listener.onStop()
        }
        // The count is decremented only when this presenter holds an increment from startPlayer.
        if (player != null) {
            player!!.stopPlay()
            if (!KeepScreenPolicy.isEnabled && screenOnHeld) {
                screenOnHeld = false
                // The last hold released turns the screen off; e.g. 2 to 1 keeps it on, 1 to 0
                // clears it.
                keepScreenOnCount--
                if (keepScreenOnCount == 0) {
                    livePlayView.setKeepScreenOn(false)
                    Logger.log(LivePlayPresenter.TAG, "keepScreenOff")
                }
            }
        }
    }

    override fun getPlayStatus() = playStatus

    /**
     * While playing, a frame is written to the channel's cache file on a background thread; on
     * failure the file is deleted and the in-memory cached bitmap is used, otherwise the one on
     * disk. When not playing and not encrypted, the cached bitmap is loaded in the background.
     * Background results are posted through getHandler; while encrypted the callback runs at once
     * with null.
     */
    override fun captureBitmap(callback: (bitmap: Bitmap?) -> Unit) {
        var bitmap: Bitmap? = null
        if (PlaybackHost.PlayStatusHelper.isPlaying(this)) {
            ThreadManager.getBackgroundPool().execute(Runnable {
                HCImageCache.createImageCache(context)
                val imageSource = livePlayView.getDeviceCameraInfo()!!.channel
                val path = ImageCacheEntry.getCachePath(imageSource)
                val imageFile = File(path)
                imageFile.createNewFile()
                var capRet: Boolean? = null
                if (player != null) {
                    capRet = player!!.capturePictureToFile(imageFile)
                }
                if (capRet != true) {
                    imageFile.delete()
                }
                val entry = HCImageCache.createImageCache(context).load(livePlayView.getDeviceCameraInfo()!!.channel)
                bitmap = entry.strategy(if (capRet != true) Strategy.MEMORY else Strategy.DISK).getBitmap()
                getHandler().post { callback(bitmap) }
            })
        } else if (bitmap == null && playStatus != PlayStatus.ENCRYPT) {
            ThreadManager.getBackgroundPool().execute(Runnable {
                val cache = HCImageCache.createImageCache(context)
                bitmap = cache.load(livePlayView.getDeviceCameraInfo()!!.channel).getBitmap()
                getHandler().post { callback(bitmap) }
            })
        } else {
            callback(bitmap)
        }
    }

    /**
     * Runs on the main looper and holds the presenter weakly, so pending messages do not keep it
     * alive; once it is collected, messages are ignored.
     */
    private class PlayHandler(fragment: LivePlayPresenter) : Handler(Looper.getMainLooper()) {
        private val presenterRef: WeakReference<LivePlayPresenter> = WeakReference(fragment)
        override fun handleMessage(msg: Message) {
            val presenter = presenterRef.get()
            presenter?.run {
                Logger.log(TAG, "handleMessage " + msg.what + " " + livePlayView.getDeviceCameraInfo()?.getDisplayName())
                when (msg.what) {
                    // Either code moves the state to PLAYING and takes arg1 and arg2 as the video
                    // width and height.
                    104, 107 -> {
                        playStatus = PlayStatus.PLAYING
                        videoWidth = msg.arg1
                        videoHeight = msg.arg2
                        player?.enablePos()
                        Logger.log(TAG, "play ok w=$videoWidth h=$videoHeight")
                        for (listener in listeners) {
                            listener.onPlayStart()
                        }
                    }
                    // 330001 and 330002 switch the play into the encrypted state
                    105 -> {
                        if (msg.arg1 == 330001 || msg.arg1 == 330002) {
                            playStatus = PlayStatus.ENCRYPT
                            for (listener in listeners) {
                                listener.onFullScreenChanged(true, lastLoadFlag)
                            }
                        } else {
                            for (listener in listeners) {
                                listener.onStatusChanged(msg.arg1)
                            }
                        }
                    }
                    // Enters ENCRYPT like the encryption codes of 105, but listeners receive false
                    // as the first onFullScreenChanged argument.
                    112 -> {
                        playStatus = PlayStatus.ENCRYPT
                        for (listener in listeners) {
                            listener.onFullScreenChanged(false, lastLoadFlag)
                        }
                    }
                    113 -> {
                        for (listener in listeners) {
                            listener.onResume()
                        }
                    }
                    120 -> {
                        // Identity check on the player manager, so a stop request from a player
                        // that startPlayer already replaced is ignored.
                        if (msg.obj === player?.playerManager) {
                            stopPlayback()
                        }
                    }
                    // Codes 101, 102 and 103 move to LOADING and report 25, 50 and 75 through
                    // onSeek; 101 also resets listeners and refreshes the cover.
                    101 -> {
                        playStatus = PlayStatus.LOADING
                        captureBitmap{ bitmap -> livePlayView.setPlayCover(bitmap) }
                        for (listener in listeners) {
                            listener.onReset()
                            listener.onSeek(25)
                        }
                    }
                    102 -> {
                        playStatus = PlayStatus.LOADING
                        player?.updateStatisticData(livePlayView.getWindowCount(), livePlayView.getPlayWindowCount())
                        for (listener in listeners) {
                            listener.onSeek(50)
                        }
                    }
                    103 -> {
                        // A late 103 does not pull a playing stream back to LOADING.
                        if (!PlaybackHost.PlayStatusHelper.isPlaying(this)) {
                            playStatus = PlayStatus.LOADING
                            for (listener in listeners) {
                                listener.onSeek(75)
                            }
                        }
                    }
                    else -> {
                        // Other codes go to components from newest to oldest; the first one
                        // returning true consumes the message.
                        val iterator = components.listIterator(components.size)
                        while (iterator.hasPrevious()) {
                            val component = iterator.previous()
                            if (component.handleMessage(msg.what, msg)) {
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    override fun addControlListener(listener: ControlListener) {
        listeners.add(listener)
    }

    override fun removeControlListener(listener: ControlListener) {
        listeners.remove(listener)
    }

    /**
     * If a component with the same key exists, the newcomer takes over from the newest such one
     * and is then appended, so it is the one getComponent finds and the first tried for messages;
     * the older one stays in the list.
     */
    override fun addComponent(component: ComponentBase) {
        val iterator = components.listIterator(components.size)
        var position: ComponentBase? = null

        while (iterator.hasPrevious()) {
            val previous = iterator.previous()
            if (previous.descriptor!!.getKey() == component.descriptor!!.getKey()) {
                position = previous
                break
            }
        }

        if (position != null) {
            component.takeOverFrom(position)
        }

        components.add(component)
    }

    /**
     * After removal, the newest remaining component with the same key takes over from the removed
     * one; nothing happens if no other has that key.
     */
    override fun removeComponent(component: ComponentBase) {
        components.remove(component)
        val iterator = components.listIterator(components.size)
        var relation: ComponentBase? = null

        while (iterator.hasPrevious()) {
            val previous = iterator.previous()
            if (previous.descriptor!!.getKey() == component.descriptor!!.getKey()) {
                relation = previous
                break
            }
        }

        if (relation != null) {
            relation.takeOverFrom(component)
        }
    }

    /**
     * Returns the newest component whose key matches, or null when none does; the cast to T is
     * unchecked, so a wrong T fails only where the result is used.
     */
    override fun <T : ComponentBase?> getComponent(key: ComponentKey): T {
        var result: ComponentBase? = null

        val iterator = components.listIterator(components.size)
        while (iterator.hasPrevious()) {
            val relation = iterator.previous()
            if (relation.descriptor?.getKey() == key) {
                result = relation
                break
            }
        }

        return result as T
    }

    override fun addSurfaceListener(listener: PlaybackHost.SurfaceTextureListener) {
        surfaceListeners.add(listener)
    }

    override fun removeSurfaceListener(listener: PlaybackHost.SurfaceTextureListener) {
        surfaceListeners.remove(listener)
    }

    /**
     * Logs the flag and sets the voice talk status; no-op without a player or voice talk manager.
     */
    override fun captureAudio(enable: Boolean) {
        player?.apply {
            log("enableIntercomHalfDuplex=>$enable")
            voiceTalkManager?.setVoiceTalkStatus(enable)
        }
    }

    /**
     * Logs the flag and sets the voice talk microphone; no-op without a player or voice talk
     * manager.
     */
    override fun captureVideo(enable: Boolean) {
        player?.apply {
            log("openMicrophone=>$enable")
            voiceTalkManager?.setVoiceTalkMicrophone(enable)
        }
    }

    /**
     * True while playing or loading.
     */
    override fun isMuted() = getPlayStatus() == PlayStatus.PLAYING || getPlayStatus() == PlayStatus.LOADING

    override fun getPlayPath() = ""

    override fun pausePlayback() {
        player?.pause()
    }

    /**
     * Switches the player's sound off; no-op without a player.
     */
    override fun resumePlayback() {
        player?.switchSound(false)
    }

    override fun getHandler(): Handler = handlerLazy.value

    companion object {
        internal val TAG = LivePlayPresenter::class.java.simpleName
        /**
         * Shared by every presenter: how many currently hold the keep-screen-on flag. Changed only
         * in startPlayer and setAutoRotate.
         */
        private var keepScreenOnCount = 0
    }
}
