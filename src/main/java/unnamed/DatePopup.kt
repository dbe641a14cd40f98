/*
 * Builds and shows the popup in its constructor: a white CalendarView of the given height is set
 * to the given date, and the window opens at the bottom of the parent at once, so listeners set
 * afterwards see only later taps and dismissals. A changed day becomes a Date and goes, with the
 * window, to the selection listener; a dismissal calls restoreWindow.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.PopupWindow
import java.util.Calendar
import java.util.Date

/**
 * A day picker that slides up from the bottom of the parent, opened on the given day. A tapped day
 * goes to the OnDateSelectedListener, which dismisses the popup when it takes the day.
 */
class DatePopup(activity: Activity, parent: View, height: Int, date: Date) {

    interface OnDateSelectedListener {
        fun onDateSelected(window: PopupWindow?, date: Date?)
    }

    interface OnDismissListener {
        fun restoreWindow()
    }

    private var dateSelectedListener: OnDateSelectedListener? = null
    private var dismissListener: OnDismissListener? = null

    val calendarView = CalendarView(activity)

    val window = PopupWindow(calendarView, ViewGroup.LayoutParams.MATCH_PARENT, height, true)

    init {
        calendarView.setBackgroundColor(Color.WHITE)
        calendarView.date = date.time
        calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            // clear drops the current time of day, so the Date is that day's midnight in the
            // default time zone rather than carrying the present hours.
            calendar.clear()
            calendar.set(year, month, dayOfMonth)
            dateSelectedListener?.onDateSelected(window, calendar.time)
        }
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        window.isOutsideTouchable = true
        window.setOnDismissListener { dismissListener?.restoreWindow() }
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        dateSelectedListener = listener
    }

    fun setOnDismissListener(listener: OnDismissListener?) {
        dismissListener = listener
    }
}
