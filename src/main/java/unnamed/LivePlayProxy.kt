/*
 * Wraps one RealPlayerManager per live view and drives it through the shared RealPlayerHelper
 * singleton. Play, record, capture, zoom and video mode are queued as helper tasks, while sound,
 * noise cancelling, status and capture-to-file go straight to the manager. Intercom runs on a
 * separate VoiceTalkManager, held from startIntercom or setIntercomHandle until stopIntercom.
 * startPlay must come first, since it stores the device, camera, surface and handler that later
 * calls such as setVideoMode read back.
 */
package unnamed

import android.content.Context
import android.graphics.RectF
import android.os.Handler
import com.ys.ezplayer.realplay.RealPlayerHelper
import com.ys.ezplayer.realplay.RealPlayerManager
import com.ys.ezplayer.voicetalk.VoiceTalkManager
import java.io.File

class LivePlayProxy(private val context: Context, isFEC: Boolean) {
    private val tag = "LivePlayProxy"
    /**播放*/
    val playerManager = RealPlayerManager(context, isFEC)
    private val realPlayerHelperLazy = lazy {
        RealPlayerHelper.getInstance()
    }
    private fun getRealPlayerHelper() = realPlayerHelperLazy.value
    /**对讲*/
    var voiceTalkManager: VoiceTalkManager? = null

    /**
     * 开启播放
     * @param deviceInfo 设备元数据
     * @param cameraInfo 通道元数据
     * @param surface 播放Surface
     * @param verifyCode 验证码
     * @param handler 回调函数句柄
     */
    fun startPlay(deviceInfo: Any, cameraInfo: Any, surface: Any?, verifyCode: String?, handler: Handler) {
        Logger.log(tag, "startPlay deviceInfo=${deviceInfo}, cameraInfo=${cameraInfo} ")
        playerManager.setDeviceCamera(deviceInfo, cameraInfo)
        // If either field is still null after setDeviceCamera, message 105 with arguments 0, 0
        // goes to the handler and no play task is queued.
        if(playerManager.deviceInfo == null || playerManager.cameraInfo == null){
            handler.obtainMessage(105, 0, 0).sendToTarget()
            return
        }
        // Surface and handler are stored only after the check passes, so a failed start leaves the
        // earlier ones in place.
        playerManager.setPlaySurface(surface)
        playerManager.handler = handler
        getRealPlayerHelper().startRealPlayTask(playerManager, verifyCode)
    }

    /**
     * 开启对讲
     * @param deviceInfo 设备元数据
     * @param cameraInfo 通道元数据
     * @param handler 回调函数句柄
     */
    fun startIntercom(deviceInfo: Any, cameraInfo: Any, handler: Handler) : Boolean {
        log("startIntercom.")
        // A new manager is made on each call and replaces the field; true is returned whatever the
        // queued task later does.
        val talkManager = VoiceTalkManager(context)
        voiceTalkManager = talkManager
        talkManager.setDeviceCamera(deviceInfo, cameraInfo)
        talkManager.handler = handler
        getRealPlayerHelper().startVoiceTalkTask(talkManager)
        return true
    }

    /**
     * 停止对讲
     */
    fun stopIntercom(stopCallback: (() -> Unit)?) : Boolean{
        log("stopIntercom.")
        // With no current talk manager, nothing is queued and false is returned, so release can
        // call this whether or not a talk is active.
        val talkManager = voiceTalkManager ?: let {
            log("stopIntercom voiceTalkManager == null")
            return false
        }
        // The field is cleared right after the stop is queued, so a second stopIntercom returns
        // false even if this stop has not finished; a null callback makes the Runnable do nothing.
        RealPlayerHelper.getInstance().stopVoiceTalkTask(talkManager, CallbackRunnable(stopCallback))
        voiceTalkManager = null
        return true
    }

    /** 创建一个 [Runnable] 回调，用于监听操作的完成 */
    private class CallbackRunnable(private val callback: (() -> Unit)?) : Runnable{
        override fun run() {
            callback?.invoke()
        }
    }

    /**
     * 获取对讲Handle
     */
    fun getIntercomHandle(): Any?{
        val handle = voiceTalkManager
        // Kotlin's hashCode on a null reference gives 0, so a missing talk manager logs 0 instead
        // of throwing.
        log("getIntercomHandle talkManager =>${handle.hashCode()}")
        return handle
    }

    /** 设置对讲句柄 */
    fun setIntercomHandle(ptrHandle: Any?) {
        log("setIntercomHandle=>${ptrHandle}")
        // Values of any other type, null included, are ignored and the current talk manager stays.
        if (ptrHandle is VoiceTalkManager){
            voiceTalkManager = ptrHandle
        }
    }

    /** 设置播放Surface */
    fun setSurface(surface: Any?){
        log("surface=>${surface}")
        playerManager.setPlaySurface(surface)
    }

    /** @see RealPlayerManager */
    fun updateStatisticData(from:Int,windowCount: Int) {
        log("updateStatisticData windowMode=${from}, windowCount=$windowCount")
        // One value feeds both calls; e.g. from=2, windowCount=4 passes 2 as log info and as play
        // mode with 4 windows.
        playerManager.setHcNetLogInfo(from)
        playerManager.setPlayModeAndWindow(from, windowCount)
    }

    /** Stops the play and any talk; the proxy is not used afterwards. */
    fun release() {
        log("release")
        stopIntercom(null)
        getRealPlayerHelper().stopRealPlayTask(playerManager, 1)
    }

    /**
     * 停止播放
     */
    fun stopPlay(){
        log("stopPlay")
        getRealPlayerHelper().stopRealPlayTask(playerManager, 1)
    }

    /**
     * 开始录像
     */
    fun startRecord(){
        log("startRecord")
        getRealPlayerHelper().startRecordTask(playerManager)
    }

    /**
     * 结束录像
     */
    fun stopRecord(){
        log("stopRecord")
        getRealPlayerHelper().stopRecordTask(playerManager)
    }

    /**
     * 获得播放状态
     * @return 播放器播放状态
     */
    fun getPlayStatus(): Int {
        val playStatus = playerManager.playStatus
        log("playStatus =>${playStatus}")
        return playStatus
    }

    /**
     * 设置降噪级别
     * @param level 降噪级别
     * @return 开启结果，true为开启成功，false为开启失败
     */
    fun setNoiseCancellingLevel(level: Int): Boolean{
        log("setNoiseCancellingLevel level=$level")
        return playerManager.setNoiseCancellingLevel(level)
    }

    /**
     * 切换播放音
     */
    fun switchSound(playSound: Boolean){
        log("switchSound =>${playSound}")
        // The flag is stored on the manager first, then sound is opened or closed to match it.
        playerManager.setSoundOpen(playSound)
        if(playSound) {
            playerManager.openSound()
        }else{
            playerManager.closeSound()
        }
    }

    /**
     * 在播放器中显示 pos 信息
     */
    fun enablePos(){
        log("enablePos=>${true}")
        playerManager.setPosInfo(true)
    }

    /**
     * 判断当前是否硬解播放
     */
    fun isHardDecode(): Boolean{
        val hard = playerManager.isHard
        log("isHardDecode =>${hard}")
        return hard
    }

    /**
     * 获取流信息
     * @return 当前播放的码流类型
     */
    fun getStreamType(): Int{
        val streamType = playerManager.playType
        log("streamType =>${streamType}")
        return streamType
    }

    /**
     * 获取播放流量
     * @return  当前播放的流量数值
     */
    fun getStreamFlow(): Long{
        val streamFlow = playerManager.streamFlow
        log("statistic streamFlow =>${streamFlow}")
        return streamFlow
    }

    /**
     * 开启电子放大功能，两个区域都不为空时才开启
     * @param startRect 坐标起点
     * @param endRect   坐标终点
     */
    fun startZoom(startRect: RectF?, endRect: RectF?){
        log("start zoom from{$startRect} to{$endRect}")
        // The enable flag is true only when both rects are non-null; e.g. startZoom(rect, null)
        // sends false with rect and null.
        getRealPlayerHelper().setDisplayRegionTask(playerManager,
            startRect != null && endRect != null,
            startRect, endRect)
    }

    /**
     * 抓拍图片
     */
    fun capturePicture(){
        log("start capturePicture")
        getRealPlayerHelper().capturePictureTask(playerManager)
    }

    /**
     * 抓拍图片
     * @param file 图片存放位置
     */
    fun capturePictureToFile(file: File): Boolean{
        log("capturePicture capturePicture =>${file.path}")
        // Runs synchronously and returns the manager's result, unlike capturePicture, which queues
        // a task and returns nothing.
        return playerManager.capture(file.path)
    }

    /**
     * 开启视频模式
     * @param deviceMode     视频模式
     */
    fun setVideoMode(deviceMode: Int){
        // Device, camera and handler are read back from the manager, so before a successful
        // startPlay they may be null.
        getRealPlayerHelper().setVideoModeTask(playerManager.deviceInfo, playerManager.cameraInfo, playerManager.handler, deviceMode)
    }

    /**
     * 日志统一打印
     * @param message 打印信息
     */
    fun log(message: String){
        Logger.log(tag, "${getDeviceDescription()} $message")
    }

    private fun getDeviceDescription() : String{
        val deviceInfo = playerManager.deviceInfo
        val cameraInfo = playerManager.cameraInfo
        // Gives "[deviceSerial-streamType]", or "[null-null]" before a device is set.
        return "[${deviceInfo?.deviceSerial}-${cameraInfo?.streamType}]"
    }
}
