/*
 * Maps a zoom gesture's two rectangles onto a source-pixel region of the video and passes it to
 * the media player, or resets the region when zoom is turned off. The work runs as a procedure on
 * playExecutor under a lock on this instance, so region changes apply one at a time. Nothing
 * happens unless the player exists and is playing, and the region is left unchanged when isHard is
 * true or either rectangle is null.
 */
package com.ys.ezplayer.streamer.player.function

import android.graphics.Rect
import android.graphics.RectF

import com.ys.ezplayer.error.NoException
import com.ys.ezplayer.procedure.BaseProcedure
import com.ys.ezplayer.procedure.Procedure
import com.ys.ezplayer.streamer.player.PlayerInternal
import com.ys.ezplayer.utils.Utils

class ZoomFunctionImpl(player: PlayerInternal) : PlayerFunction(player), ZoomFunction {
    override fun setDisplayRegion(
        enable: Boolean,
        original: RectF?,
        current: RectF?
    ): Procedure<Unit, NoException> {
        return BaseProcedure.create {
            synchronized(this@ZoomFunctionImpl) {
                if (ezMediaPlayer != null && ezMediaPlayer!!.isPlaying) {
                    if (!enable) {
                        // All -1 bounds clear any display region and return to the full frame.
                        ezMediaPlayer!!.setDisplayRegion(-1, -1, -1, -1)
                        return@synchronized
                    }
                    if(original == null || current ==null){
                        return@synchronized
                    }
                    if(ezMediaPlayer!!.isHard) return@synchronized
                    val iWidth =
                        ezMediaPlayer!!.videoWidth
                    val iHeight =
                        ezMediaPlayer!!.videoHeight
                    // Example: original 1000 wide at left 0 and current 2000 wide at left -500
                    // give scale 0.5. For a 1920-wide video, dx is 1920*500/2000 = 480, so the
                    // region spans x 480 to 1440, the middle half of the frame.
                    val scale: Float = original.width() / current.width()
                    val dx = (iWidth.toDouble() * (original.left - current.left) / current.width()).toFloat()
                    val dy = (iHeight.toDouble() * (original.top - current.top) / current.height()).toFloat()

                    val allRect = Rect()
                    allRect.left = 0
                    allRect.top = 0
                    allRect.right = iWidth
                    allRect.bottom = iHeight
                    val rect = Rect()

                    rect.left = (dx).toInt()
                    rect.top = (dy).toInt()
                    rect.right = ((iWidth * scale) + dx).toInt()
                    rect.bottom = ((iHeight * scale) + dy).toInt()

                    // The computed rect and the full frame bounds go through Utils.judgeRect
                    // before the region is set.
                    Utils.judgeRect(allRect, rect)
                    // Playback is refreshed only when the player accepts the new region.
                    if(ezMediaPlayer!!.setDisplayRegion(rect.left.toLong(), rect.top.toLong(), rect.right.toLong(), rect.bottom.toLong())){
                        ezMediaPlayer!!.refreshPlay()
                    }
                }
            }
        }.executor(playExecutor)
    }
}
