/*
 * Runs one LivePlayProxy for a play view. Each status change releases the current proxy, builds a
 * new one for the source's device and camera, applies the saved noise cancelling level and the
 * window statistics, starts playback on the current surface texture and then enables sound if the
 * page is visible. Most other members forward to the proxy through safe calls, so they return a
 * default when no proxy exists, and releasePlayer drops it. Cover images come from Observables
 * whose work runs only when they are subscribed.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.os.Message
import com.google.common.base.Optional
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.PlayStatus
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.piccache.HCImageCache
import com.hikvision.hikconnect.sdk.piccache.base.Strategy
import io.reactivex.Observable
import java.io.File
import java.util.Calendar

class PlayPresenterImpl(playView: PlayView) : PlayPresenter(playView), PlayControllerImpl, LivePlayer {

    /**
     * Replaced on each status change and cleared by releasePlayer; the forwarders below use safe
     * calls, so a null player yields their default result.
     */
    override var player: LivePlayProxy? = null
        private set

    override val isActive: Boolean
        get() = super.isActive

    override val isPlayable: Boolean
        get() = player != null && (player as LivePlayProxy).isHardDecode()

    override val currentWindowIndex: Int
        get() = player?.getStreamType() ?: -1

    override val playTime: Long
        get() = player?.getStreamFlow() ?: 0L

    override var osdTime: Calendar?
        get() {
            // The player's OSD time is copied into localOsdTime only while playing, reusing one
            // Calendar; otherwise the getter just returns super.osdTime.
            if (isPlaying) {
                val osdTime = player?.let {
                    val osdTime = it.playerManager.osdTime
                    it.log("get playOSDTime =>" + osdTime.time)
                    osdTime
                }
                if (osdTime != null) {
                    if (localOsdTime == null) {
                        localOsdTime = Calendar.getInstance()
                    }
                    localOsdTime!!.timeInMillis = osdTime.timeInMillis
                }
            }
            return super.osdTime
        }
        protected set(osdTime) {
            localOsdTime = osdTime
        }

    override var surfaceTexture: SurfaceTexture?
        get() = super.surfaceTexture
        set(surfaceTexture) {
            // The surface is handed to the player only when it changes, so setting the same
            // texture again does not reach the player.
            if (super.surfaceTexture != surfaceTexture) {
                player?.setSurface(surfaceTexture)
            }
            super.surfaceTexture = surfaceTexture
        }

    override fun onStatusChanged(status: PlayStatus) {
        // Returns early, keeping the current player, when the source lacks device or camera info.
        val deviceInfo = sourceInfo?.deviceInfoEx ?: return
        val cameraInfo = sourceInfo?.cameraInfoEx ?: return
        player?.release()
        player = LivePlayProxy(
                context, sourceInfo?.let {
            // The proxy flag is true for local sources, otherwise true only when the device's
            // supportFishEye value is 1; with no source it is false.
            if (it.isLocal) {
                true
            } else {
                (it.device as DeviceInfoEx).deviceSupport.supportFishEye == 1
            }
        } ?: false
        )
        // The stored noise cancelling level for this device and channel is applied before playback
        // starts.
        CasDeviceRepository.getNoiseCancellingLevel(deviceInfo.deviceSerial, cameraInfo.channelNo).local().let {
            player?.setNoiseCancellingLevel(it)
        }
        player?.updateStatisticData(playView.windowCount, playView.playWindowCount)
        player?.startPlay(deviceInfo, cameraInfo, surfaceTexture, tag, handler)
        enableAudioIfVisible()
    }

    override fun enableAudioIfVisible() {
        player ?: return
        // Sound is switched on only when the page is in the foreground and the presenter is
        // active; nothing here switches it off.
        if (playView.foregroundState.value == true && isActive) {
            player?.switchSound(true)
        }
    }

    @SuppressLint("CheckResult")
    override fun refreshCover() {
        // Subscribing without a scheduler runs the Observable.create body synchronously, so any
        // snapshot is taken before stopPlay; errors are ignored.
        coverImage.subscribe({
            playView.setPlayCover(it.orNull())
        }, {})
        player?.stopPlay()
    }

    override val coverImage: Observable<Optional<Bitmap>>
        get() {
            // Three cases: player status 2 takes a fresh snapshot, any play status other than
            // ENCRYPT reads the cached image, and ENCRYPT emits absent.
            return if (player?.getPlayStatus() == 2) {
                Observable.create<Optional<Bitmap>> { emitter ->
                    if (emitter.isDisposed) return@create
                    HCImageCache.createImageCache(context)
                    // 创建目标文件
                    val snapshotFile = File(ImageCacheEntry.getCachePath(sourceInfo!!.channel as ImageSource))
                    snapshotFile.createNewFile()
                    val res = player?.capturePictureToFile(snapshotFile)
                    // On a failed capture the empty file is removed, and the cache is then read
                    // with the memory strategy instead of disk.
                    if (res != true) {
                        snapshotFile.delete()
                    }

                    // 读取
                    val coverImage = HCImageCache.createImageCache(context)
                            .forSource(sourceInfo!!.channel as ImageSource)
                            .withStrategy(if (res != true) Strategy.MEMORY else Strategy.DISK)
                            .bitmap()
                    emitter.onNext(Optional.fromNullable(coverImage))
                    emitter.onComplete()
                }
            } else if (playStatus != PlayStatus.ENCRYPT) {
                Observable.create<Optional<Bitmap>> { emitter ->
                    if (emitter.isDisposed) return@create
                    val coverImage = HCImageCache.createImageCache(context)
                            .forSource(sourceInfo!!.channel as ImageSource)
                            .bitmap()
                    emitter.onNext(Optional.fromNullable(coverImage))
                    emitter.onComplete()
                }
            } else Observable.just(Optional.absent<Bitmap>())
        }

    override fun startStream() {
        player?.capturePicture()
    }

    override fun stopStream() {
        player?.switchSound(false)
    }

    override fun isWindowReady(index: Int): Boolean {
        return player?.setNoiseCancellingLevel(index) ?: false
    }

    /**
     * Returns true whenever a player exists, without checking whether recording actually started.
     */
    override fun startCapture(): Boolean {
        if (player != null) {
            player?.startRecord()
            return true
        }
        return false
    }

    override fun stopCapture(): Boolean {
        if (player != null) {
            player?.stopRecord()
            return true
        }
        return false
    }

    override fun updateRect(contentRect: RectF?, displayRect: RectF?) {
        player?.startZoom(contentRect, displayRect)
    }

    override val isNotInitialized: Boolean
        get() = player == null

    fun setWindowIndex(index: Int) {
        player?.setVideoMode(index)
    }

    /**
     * Message 102 refreshes the window statistics before the base handler runs; message 120 runs
     * the base handler first and clears recording only when the message came from this player's
     * manager.
     */
    override fun handleMessage(index: Int, message: Message) {
        when (message.what) {
            102 -> {
                player?.updateStatisticData(playView.windowCount, playView.playWindowCount)
                super.handleMessage(index, message)
            }
            120 -> {
                super.handleMessage(index, message)
                if (message.obj === player?.playerManager) {
                    setRecording(false)
                }
            }
            else -> super.handleMessage(index, message)
        }
    }

    /**
     * After this, isNotInitialized stays true until the next status change builds a new player.
     */
    override fun releasePlayer() {
        player?.release()
        player = null
    }

    override val deviceSerial: String
        get() = ""

    companion object {

        private val TAG = PlayPresenterImpl::class.simpleName
    }
}
