/*
 * Declares the stream lifecycle that IPlayer extends: parameters are set with setDeviceCamera, and
 * start may throw PlayerException. It also covers stop, an abort flag, an optional event Handler
 * and play-type queries.
 */
package com.ys.ezplayer.player

import android.os.Handler
import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam
import com.ys.ezplayer.error.PlayerException

interface IStreamer {
    // 开始播放
    @Throws(PlayerException::class)
    fun start()
    // 停止播放
    fun stop()
    // 设置播放器参数
    fun setDeviceCamera(deviceInfo: DeviceParam, cameraInfo: CameraParam)
    // 设置取消标记
    fun setAbort()
    // 事件处理器
    fun getHandler(): Handler?
    fun setHandler(handler: Handler?)
    // 播放类型
    fun getPlayType(): Int
    // 是否通过NetSDK播放
    fun isPlayByNetSDK(): Boolean
}
