/*
 * Wraps one RemotePlayBackManager, built from the constructor's mode and a fixed false flag, to
 * play a recorded time range from a device. Start, stop, pause, resume, record, capture and zoom
 * are queued as tasks on the RemotePlayBackHelper singleton, while sound, noise cancelling,
 * capture-to-file and file lookups act on the manager directly. startPlayback stores handler,
 * device, camera and surface on the manager, so it comes before the other calls, and
 * resumePlayback follows pausePlayback.
 */
package unnamed

import android.content.Context
import android.graphics.RectF
import android.os.Handler
import com.ys.ezplayer.remoteplayback.RemoteFileSearch
import com.ys.ezplayer.remoteplayback.RemotePlayBackHelper
import com.ys.ezplayer.remoteplayback.RemotePlayBackManager
import java.io.File
import java.util.Calendar

class PlaybackProxy(private val context: Context, private val mode: Int) {
    private val tag = "PlaybackProxy"
    val playbackManager = RemotePlayBackManager(context, mode, false)
    private val helperLazy = lazy {
        RemotePlayBackHelper.getInstance()
    }
    fun getPlaybackHelper() = helperLazy.value

    /**
     * 播放远程回放
     * @param deviceInfo     设备元数据
     * @param cameraInfo     通道元数据
     * @param surface        播放Surface
     * @param verifyCode     设备验证码
     * @param startTime      回放数据的开始时间
     * @param stopTime       回放数据的结束时间
     * @param handler        回调函数句柄
     */
    fun startPlayback(deviceInfo: Any, cameraInfo: Any, surface: Any?,
                      verifyCode: String?,
                      startTime: Calendar?, stopTime: Calendar?, handler: Handler) {
        // Handler is set first, then device and camera, then surface; the task is queued with
        // whatever setDeviceCamera stored.
        playbackManager.handler = handler
        playbackManager.setDeviceCamera(deviceInfo, cameraInfo)
        playbackManager.setPlaySurface(surface)
        // Only mode 4 gives true; e.g. mode 4 passes isHevc = true, any other mode passes false.
        val isHevc = mode == 4
        // startTime and stopTime may be null and are passed on as given.
        getPlaybackHelper().startRemotePlayBackTask(playbackManager, verifyCode, startTime, stopTime, isHevc)
    }

    /**
     * 停止
     */
    fun stopPlayback(){
        getPlaybackHelper().stopRemotePlayBackTask(playbackManager)
    }

    /**
     * 暂停
     */
    fun pausePlayback(){
        getPlaybackHelper().pauseRemotePlayBackTask(playbackManager)
    }

    /**
     * pause 后的重新播放接口, [pausePlayback]
     */
    fun resumePlayback(){
        getPlaybackHelper().resumeRemotePlayBackTask(playbackManager)
    }

    fun setAutoNext(next: Boolean){
        playbackManager.autoNext(next)
    }

    /**
     * 设置录像片段的基本信息用于拉流
     * @param remoteFileSearch       录像片段信息
     * @see RemoteFileSearch
     */
    fun setRemoteFileSearch(remoteFileSearch: RemoteFileSearch){
        playbackManager.setRemoteFileSearch(remoteFileSearch)
    }

    /**
     * 获取录像片段的基本信息用于拉流
     * @return 录像片段信息
     * @see RemoteFileSearch
     */
    fun getRemoteFileSearch(): RemoteFileSearch{
        return playbackManager.remoteFileSearch
    }

    /**
     * 设置降噪级别
     * @param level 降噪级别
     * @return 开启结果，true为开启成功，false为开启失败
     */
    fun setNoiseCancellingLevel(level: Int): Boolean{
        log("setNoiseCancellingLevel level=$level")
        return playbackManager.setNoiseCancellingLevel(level)
    }

    /**
     * 切换播放音
     */
    fun switchSound(sound: Boolean){
        log("switchSound =>${sound}")
        // Here no sound flag is stored on the manager; only openSound or closeSound runs.
        if(sound) {
            playbackManager.openSound()
        }else{
            playbackManager.closeSound()
        }
    }

    /**
     * 抓拍
     * @param   file 抓拍图片的路径
     * @return  操作结果
     */
    fun capturePictureToFile(file: File): Boolean{
        // Synchronous and unlogged, it returns the manager's result, unlike capturePicture, which
        // queues a helper task.
        return playbackManager.capture(file.path)
    }

    /**
     * 抓拍图片
     */
    fun capturePicture(){
        log("start capturePicture")
        getPlaybackHelper().capturePictureTask(playbackManager)
    }

    /**
     * 设置渲染控件
     * @param  surface       渲染控件
     */
    fun setSurface(surface: Any){
        playbackManager.setPlaySurface(surface)
    }

    /**
     * 获取录像片段的开始时间
     * @return 录像片段的开始时间
     */
    fun getPlaybackStartTime(): Calendar?{
        // Null until the manager holds a remote playback file; then that file's start time is
        // returned.
        val file = playbackManager.remotePlayBackFile
        return file?.startTime
    }

    /**
     * 获取录像片段的结束时间
     * @return 录像片段的结束时间
     */
    fun getPlaybackStopTime(): Calendar?{
        // Same null rule as getPlaybackStartTime.
        val file = playbackManager.remotePlayBackFile
        return file?.stopTime
    }

    /**
     * 设置显示区域——用来指定需要显示的区域，两个坐标都不为空时才开启
     * @param startRect 坐标起点
     * @param endRect   坐标终点
     */
    fun startZoom(startRect: RectF?, endRect: RectF?) {
        log("start zoom from{$startRect} to{$endRect}")
        // Enable is true only when both rects are non-null; e.g. startZoom(rect, null) sends false
        // with rect and null.
        getPlaybackHelper().setDisplayRegionTask(playbackManager,
            startRect != null && endRect != null,
            startRect, endRect)
    }

    /**
     * 开启本地录像
     */
    fun startRecord() {
        log("startRecord")
        getPlaybackHelper().startRecordTask(playbackManager)
    }

    /**
     * 停止本地录像
     */
    fun stopRecord() {
        log("stopRecord")
        getPlaybackHelper().stopRecordTask(playbackManager)
    }

    /**
     * Each line is prefixed with the manager's device serial and stream type from
     * getDeviceDescription.
     */
    fun log(message: String){
        Logger.log(tag, "${getDeviceDescription()} $message")
    }

    private fun getDeviceDescription() : String{
        val deviceInfo = playbackManager.deviceInfo
        val cameraInfo = playbackManager.cameraInfo
        // Gives "[deviceSerial-streamType]", or "[null-null]" before a device is set.
        return "[${deviceInfo?.deviceSerial}-${cameraInfo?.streamType}]"
    }

    /**
     * Adapts a nullable Kotlin lambda to the helper's OperationCallback; with a null lambda,
     * onOperateFinish does nothing.
     */
    class OperationCallbackAdapter(private val callback: ((success: Boolean) -> Unit)?) : RemotePlayBackHelper.OperationCallback{
        override fun onOperateFinish(success: Boolean) {
            callback?.invoke(success)
        }
    }
}
