package com.hikvision.hikconnect.playui.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.ys.ezplayer.remoteplayback.RemoteFileSearch
import java.util.Calendar

/**
 * The 24 hours of a playback day, with the recorded spans of its RemoteFileSearch drawn over them.
 * It lies in a TimeBarHorizontalScrollView: half a screen of margin on each side lets every time
 * of the day come under the screen's middle, so the usable width (viewWidth - screenWidth) is the
 * whole day.
 */
class RemoteFileTimeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val hourWidth = 60f * resources.displayMetrics.density
    private val scalePaint = Paint().apply { color = Color.GRAY }
    private val recordPaint = Paint().apply { color = Color.rgb(0x5C, 0x9E, 0xF6) }
    private var search: RemoteFileSearch? = null

    /** The width of the screen part the bar scrolls under. */
    val screenWidth: Float
        get() = resources.displayMetrics.widthPixels.toFloat()

    fun getViewWidth(): Float = hourWidth * 24 + screenWidth

    /** Shows the recorded spans of this search (SD card records, else cloud records). */
    fun init(search: RemoteFileSearch?) {
        this.search = search
        invalidate()
    }

    fun clear() {
        search = null
        invalidate()
    }

    /** The recorded spans of the day, in ms from the day's start. */
    fun getRecordSpans(): List<LongArray> {
        val search = search ?: return emptyList()
        // the search's day start may keep a millisecond part (see RemoteFileSearch.setCurrentDate)
        val dayStart = search.currentDayStart.timeInMillis / 1000 * 1000
        val spans = ArrayList<LongArray>()
        if (search.hasRecordFile() && search.fileList.isNotEmpty()) {
            for (file in search.fileList) {
                spans += longArrayOf(file.startTime.timeInMillis - dayStart, file.endTime.timeInMillis - dayStart)
            }
        } else {
            for (file in search.cloudFileList) {
                spans += longArrayOf(file.startTimeLong - dayStart, file.stopTimeLong - dayStart)
            }
        }
        return spans
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getViewWidth().toInt(), View.resolveSize((40 * resources.displayMetrics.density).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val left = screenWidth / 2
        val dayWidth = hourWidth * 24
        for (span in getRecordSpans()) {
            val from = left + dayWidth * span[0].coerceIn(0, DAY) / DAY
            val to = left + dayWidth * span[1].coerceIn(0, DAY) / DAY
            canvas.drawRect(from, 0f, to, height.toFloat(), recordPaint)
        }
        for (hour in 0..24) {
            val x = left + hour * hourWidth
            canvas.drawLine(x, 0f, x, height / 3f, scalePaint)
        }
    }

    private companion object {
        const val DAY = 24 * 3600 * 1000L
    }
}
