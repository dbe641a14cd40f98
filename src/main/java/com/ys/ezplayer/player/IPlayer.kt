/*
 * Extends the IStreamer lifecycle with playback-side operations. These cover the display surface,
 * snapshots, recording, sound, hardware or software decoding, on-screen timestamp overlay, display
 * region and video size or flow queries. Only getVideoSizeString has a body, built from the two
 * size getters.
 */
package com.ys.ezplayer.player

import android.graphics.RectF
import com.ys.ezplayer.error.PlayerException
import java.util.Calendar

interface IPlayer : IStreamer {

    // 设置播放显示控件
    fun setPlaySurface(playSurface: Any)
    // 抓图
    fun capture(filePath: String): Boolean
    /**
     * Takes a thumbnail path alongside the picture path, as startRecord does.
     */
    fun capturePicture(filePath: String, thumbnailPath: String): Boolean
    // 开始录像
    @Throws(PlayerException::class)
    fun startRecord(filePath: String, thumbnailPath: String)
    // 结束录像
    fun stopRecord()
    // 打开声音
    fun openSound(): Boolean
    // 关闭声音
    fun closeSound(): Boolean
    // 获取声音状态
    fun isSoundOpen(): Boolean
    // 设置声音状态
    fun setSoundOpen(open: Boolean)
    // 切换成硬解
    fun switchToHard(hard: Boolean): Boolean
    // 载入字体库
    fun setPosInfoOverlayFontPath(overlayFontPath: String)
    // 显示时间戳
    fun setPosInfoSubType(enable: Int)
    // 设置是否按比例显示
    fun setDisplayRegion(enable: Boolean, original: RectF, current: RectF)
    /**
     * Reports the decoding mode that switchToHard selects.
     */
    fun isHard(): Boolean
    // 获取OSD时间
    fun getOSDTime(): Calendar?
    // 获取视频宽
    fun getVideoWidth(): Int
    // 获取视频高
    fun getVideoHeight(): Int
    // 分屏状态标记
    var screenCount: Int
    // 获取已经播放流量
    fun getStreamFlow(): Long
    // 返回播放状态
    fun getPlayStatus(): Int

    /**
     * For a width of 1920 and a height of 1080, this gives "w:1920 h:1080".
     */
    fun getVideoSizeString(): String
        = "w:${getVideoWidth()} h:${getVideoHeight()}"
}
