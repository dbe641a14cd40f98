package com.ys.ezplayer.streamer.player.function

import android.graphics.RectF
import com.ys.ezplayer.error.NoException
import com.ys.ezplayer.procedure.Procedure

/** Shows the part of the picture that a zoomed view shows (current) of the whole (original). */
interface ZoomFunction {
    fun setDisplayRegion(enable: Boolean, original: RectF?, current: RectF?): Procedure<Unit, NoException>
}
