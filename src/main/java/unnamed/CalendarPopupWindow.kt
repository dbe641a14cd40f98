package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The playback calendar: a month of days over the play page, opened at once. Days up to today can
 * be picked; the days that hold records (setDates) are marked. Turning to another month asks the
 * month change listener for its record days, and so does opening.
 */
class CalendarPopupWindow(
    activity: Activity?,
    private val parent: ViewGroup,
    selected: Date,
    cameraInfo: CameraInfoEx?,
    isLocal: Boolean
) {

    private val context = parent.context
    private val shown = Calendar.getInstance().apply {
        time = selected
        set(Calendar.DAY_OF_MONTH, 1)
    }
    private val selectedDay = Calendar.getInstance().apply { time = selected }
    private val recordDays = HashSet<String>()
    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val title = TextView(context)
    private val loading = ProgressBar(context)
    private val days = GridLayout(context).apply { columnCount = 7 }
    private var dateSelectedListener: ((PopupWindow, Calendar) -> Unit)? = null
    private var monthChangeListener: ((Int, Int) -> Unit)? = null

    val calendarPopupWindow: PopupWindow?

    init {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val header = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        header.addView(TextView(context).apply {
            text = "<"
            setOnClickListener { turnMonth(-1) }
        })
        header.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        header.addView(TextView(context).apply {
            text = ">"
            setOnClickListener { turnMonth(1) }
        })
        content.addView(header)
        content.addView(loading)
        content.addView(days)
        calendarPopupWindow = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        if (activity?.isFinishing == false) {
            calendarPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        }
        hideLoading()
        showMonth()
    }

    fun setOnDateSelectedListener(listener: (PopupWindow, Calendar) -> Unit) {
        dateSelectedListener = listener
    }

    fun setOnDismissListener(listener: () -> Unit) {
        calendarPopupWindow?.setOnDismissListener { listener() }
    }

    /** month is 0-based; the listener is asked for the month shown now at once. */
    fun setOnMonthChangeListener(listener: (Int, Int) -> Unit) {
        monthChangeListener = listener
        listener(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH))
    }

    fun showLoading() {
        loading.visibility = android.view.View.VISIBLE
    }

    fun hideLoading() {
        loading.visibility = android.view.View.GONE
    }

    /** Marks the days that hold records. */
    fun setDates(dates: List<Date>) {
        for (date in dates) {
            recordDays.add(dayFormat.format(date))
        }
        showMonth()
    }

    private fun turnMonth(step: Int) {
        val next = (shown.clone() as Calendar).apply { add(Calendar.MONTH, step) }
        // no month after the current one
        if (step > 0 && next.after(Calendar.getInstance())) {
            return
        }
        shown.time = next.time
        showMonth()
        monthChangeListener?.invoke(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH))
    }

    private fun showMonth() {
        title.text = SimpleDateFormat("yyyy-MM", Locale.US).format(shown.time)
        days.removeAllViews()
        val day = shown.clone() as Calendar
        for (i in 1 until day.get(Calendar.DAY_OF_WEEK)) {
            days.addView(TextView(context))
        }
        val today = Calendar.getInstance()
        while (day.get(Calendar.MONTH) == shown.get(Calendar.MONTH)) {
            // a day picked plays from its start
            val picked = (day.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }
            val key = dayFormat.format(picked.time)
            days.addView(TextView(context).apply {
                text = day.get(Calendar.DAY_OF_MONTH).toString()
                tag = key
                isSelected = recordDays.contains(key)
                isActivated = key == dayFormat.format(selectedDay.time)
                isEnabled = !picked.after(today)
                setOnClickListener {
                    val window = calendarPopupWindow ?: return@setOnClickListener
                    dateSelectedListener?.invoke(window, picked)
                }
            })
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
    }
}
