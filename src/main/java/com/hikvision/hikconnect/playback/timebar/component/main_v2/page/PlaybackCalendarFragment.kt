/*
 * Shows the selected playback day of the current play source and lets the user change it with
 * one-day arrows or a calendar popup. Each change goes through updateSelectedDate, which writes
 * the new day into the PlaybackCameraBase source and dispatches it. Page-controller time callbacks
 * and source changes call refreshDateText to redraw the label. The popup asks loadDaysForMonth for
 * the days that have recordings, which queries the cloud or the device side on an IO thread
 * depending on the source's playback mode. The single dateQueryDisposable and the time listener
 * are both released in onDestroyView.
 */
package com.hikvision.hikconnect.playback.timebar.component.main_v2.page

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.playback.timebar.PlaybackFileProvider
import com.hikvision.hikconnect.playback.timebar.page.TimeBarPlaybackFragment
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.common.PlaybackMode
import com.hikvision.hikconnect.playui.common.source.PlaySource
import com.hikvision.hikconnect.playui.common.source.PlaybackSource
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.common.NetworkManager
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import com.hikvision.hikconnect.sdk.util.Utils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.playback_calendar_component.*
import unnamed.CalendarPopupWindow
import unnamed.LocalInfo
import unnamed.PlayComponent
import unnamed.PlaybackCameraBase
import com.hikvision.hikconnect.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PlaybackCalendarFragment : PlaybackTimeComponentFragment(), PlayComponent.TimeListener {

    private var dateQueryDisposable: Disposable? = null
    private var calendarPopupWindow: CalendarPopupWindow? = null
    /**
     * Lower bound for selectable days, computed once on first access by
     * CalendarMinTimeInitializer; both the calendar button and the back arrow compare against it.
     */
    private val calendarMinTime: Long by lazy(CalendarMinTimeInitializer)

    /**
     * Set by newInstance; since it is lateinit, reading it before that throws.
     */
    lateinit var parentComponent: ComponentFragment

    /**
     * Reads the synthetic view on each access, so it only works between view creation and
     * onDestroyView.
     */
    private val selectDateView: TextView
        get() = select_date

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.playback_calendar_component, container, false)
    }

    override fun onViewInit(view: View, savedInstanceState: Bundle?) {
        super.onViewInit(view, savedInstanceState)
        // Without a page controller the fragment cannot receive or dispatch time, so the host
        // activity is closed instead.
        if (isPageControllerMissing()) {
            activity?.finish()
            return
        }
        // Paired with removeTimeListener in onDestroyView; while registered, onCalendarChanged
        // keeps the label in step.
        getPageController()?.addTimeListener(this)
        refreshDateText()

        val refreshPlaybackListener: (View) -> Unit = {
            Thread {}.start()
            val playFragment: PlayFragment? = getComponentFragment()?.playFragment
            (playFragment as? TimeBarPlaybackFragment)?.refresh()
        }

        val openCalendarListener: (View) -> Unit = listener@{
            val selectedSource = getPlaySource()
            if (selectedSource == null) {
                return@listener
            }


            // A device clock earlier than the lower bound would leave no valid day to pick, so the
            // popup is refused with an error toast.
            if (System.currentTimeMillis() < calendarMinTime) {
                showToast(R.string.calendar_setting_error)
                return@listener
            }


            val popupWindow = calendarPopupWindow?.calendarPopupWindow
            // A new popup is built only when none is showing, so repeated taps do not stack
            // windows.
            if (popupWindow == null || !popupWindow.isShowing) {
                val parent = parentFragment?.view ?: this.view
                getPageController()?.setComponentVisible(true)
                // The popup opens on the source's current day; the casts and !! assume the source
                // is a PlaybackCameraBase with a calendar and that device info is present.
                calendarPopupWindow =
                    CalendarPopupWindow(
                        activity,
                        parent as ViewGroup,
                        (getPlaySource() as PlaybackCameraBase).currentCalendar!!.time,
                        getDeviceInfo()!!.cameraInfoEx,
                        getDeviceInfo()!!.isLocal
                    )

                // The popup is held in portrait; onConfigurationChanged also dismisses it if the
                // screen turns landscape.
                activity?.apply {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                }

                calendarPopupWindow!!.apply {
                    // Checking isShowing means a selection arriving after dismissal is ignored.
                    setOnDateSelectedListener { window, calendar ->
                        if (window.isShowing) {
                            window.dismiss()
                            updateSelectedDate(calendar)
                        }
                    }
                    // Undoes the opening setup: orientation returns to sensor-driven and the
                    // component visibility set to true is cleared.
                    setOnDismissListener {
                        activity?.apply {
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
                        }

                        getPageController()?.setComponentVisible(false)
                    }

                    setOnMonthChangeListener { year, month ->
                        this@PlaybackCalendarFragment.calendarPopupWindow!!.showLoading()


                        // The +1 turns the popup's month into the 1-based month loadDaysForMonth
                        // expects. An empty list leaves the dates already shown untouched, but the
                        // loading indicator is hidden either way.
                        loadDaysForMonth(year, month + 1) {
                            if (it.isNotEmpty()) {
                                this@PlaybackCalendarFragment.calendarPopupWindow!!.setDates(it)
                            }
                            this@PlaybackCalendarFragment.calendarPopupWindow!!.hideLoading()
                        }
                    }

                }
            }
        }

        selectDateView.setOnClickListener(openCalendarListener)
        view.findViewById<ImageView>(R.id.select_date_left).setOnClickListener {
            val selectedSource = getPlaySource()
            if (selectedSource == null) {
                return@setOnClickListener
            }
            val cPlaySource = getPlaySource() as PlaybackCameraBase
            val cur = cPlaySource.currentCalendar!!
            // Stepping back is allowed only when the current day is at least one full day
            // (86,400,000 ms) past the lower bound, so the previous day never falls before it.
            if (cur.timeInMillis < calendarMinTime + (1000 * 60 * 60 * 24)) {

                return@setOnClickListener
            }
            // Cloned so the source's own calendar is not changed before updateSelectedDate
            // compares the two.
            val next = cur.clone() as Calendar
            next.add(Calendar.DAY_OF_MONTH, -1)
            updateSelectedDate(next)
        }
        view.findViewById<ImageView>(R.id.select_date_right).setOnClickListener {
            val selectedSource = getPlaySource()
            if (selectedSource == null) {
                return@setOnClickListener
            }
            val cPlaySource = getPlaySource() as PlaybackCameraBase
            val cur = cPlaySource.currentCalendar!!
            // Forward stepping stops at today, so future days cannot be reached with the arrow.
            if (DateTimeUtil.isSameDay(cur, Calendar.getInstance())) {

                return@setOnClickListener
            }
            val next = cur.clone() as Calendar
            next.add(Calendar.DAY_OF_MONTH, 1)
            updateSelectedDate(next)
        }
    }

    override
    fun getComponentFragment(): ComponentFragment? {
        return parentFragment as? ComponentFragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any in-flight month query so its results do not reach a popup after the view is
        // gone.
        dateQueryDisposable?.dispose()
        getPageController()?.removeTimeListener(this)
    }

    override fun onPlaySourceChanged(
        oldSource: PlaySource?,
        newSource: PlaySource?
    ) {
        refreshDateText()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshDateText() {
        // Guards the synthetic view lookup when a callback arrives while the fragment is detached.
        if (!isAdded) {
            return
        }

        val selectedSource = getPlaySource()
        if (selectedSource != null) {
            val calendar =
                (getPlaySource() as PlaybackCameraBase).currentCalendar!!
            val dateStr =
                DateFormat.format("yyyy-MM-dd", calendar)
            // Phones show only the day; pads also append the time on a 24-hour clock.
            if (!isPad()) {

                selectDateView.setText(dateStr)
                return
            }
            selectDateView.text = dateStr.toString() + " " + DateFormat.format("kk:mm:ss",
                calendar
            )
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            calendarPopupWindow?.calendarPopupWindow?.dismiss()
        }
    }

    override
    fun onCalendarChanged(
        calendar: Calendar,
        behavior: Any?
    ) {
        refreshDateText()
    }

    /**
     * Returns dates with device-side recordings for the given 1-based month. The provider is asked
     * with the first day of that month and answers with day-of-month numbers.
     */
    private fun getLocalDaysObservable(year: Int, month: Int): Observable<List<Date>> {

        val calendar = Calendar.getInstance()
        // Sets year, zero-based month and day 1 in a single call.
        calendar[year, month - 1] = 1
        val date = calendar.time

        return Observable.create(ObservableOnSubscribe<Set<Int>> { emitter ->
            val days = PlaybackFileProvider.getInstance().getFileDays(
                getDeviceInfo()?.deviceInfoEx?.deviceSerial!!,
                getDeviceInfo()?.cameraInfoEx?.channelNo!!,
                date
            )

            // Skips emission if the subscriber has already disposed, for example when a newer
            // query replaced this one.
            if (!emitter.isDisposed) {
                emitter.onNext(days)
                emitter.onComplete()
            }
        }).map { dayOfMonth ->
            val calendar = Calendar.getInstance()
            // Each day number becomes a Date in the requested month; the time of day comes from
            // Calendar.getInstance() at mapping time. For example, the set {3, 17} yields two
            // Dates, on the 3rd and the 17th.
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month - 1
            val files: MutableList<Date> = ArrayList()
            for (i in dayOfMonth) {
                calendar[Calendar.DAY_OF_MONTH] = i
                files.add(calendar.time)
            }
            files
        }
    }

    /**
     * Cloud variant: the provider takes the year and a zero-based month directly and already
     * returns Dates, so no mapping step is needed.
     */
    private fun getCloudDaysObservable(year: Int, month: Int): Observable<List<Date>> {
        return Observable.create(ObservableOnSubscribe<List<Date>> { emitter ->
            val dateList = PlaybackFileProvider.getInstance().getFileDates(
                getDeviceInfo()?.deviceInfoEx?.deviceSerial!!,
                getDeviceInfo()?.cameraInfoEx?.channelNo!!,
                year, month - 1
            )

            if (!emitter.isDisposed) {
                emitter.onNext(dateList)
                emitter.onComplete()
            }
        })
    }

    /**
     * Nothing is written or dispatched when the new day matches the source's current day, so
     * picking the same day causes no dispatch.
     */
    private fun updateSelectedDate(calendar: Calendar) {
        refreshDateText()
        val playbackCamera = getPlaySource() as PlaybackCameraBase?
        if (!DateTimeUtil.isSameDay(calendar, playbackCamera?.currentCalendar)) {
            (getPlaySource() as PlaybackCameraBase?)?.updateCalendar(calendar)
            dispatchTime(calendar)
        }
    }

    // Looks up the days with recordings for the given month (1-based) and hands them to onLoaded.
    private fun loadDaysForMonth(year: Int, month: Int, onLoaded: (List<Date>) -> Unit) {
        // When detached or without an activity, onLoaded is not called at all.
        if (isAdded && activity != null) {
            // Offline: an empty result is reported at once so the caller can clear its loading
            // state.
            if (!NetworkManager.getInstance().networkState.isConnected) {
                val localInfo = LocalInfo.getInstance()
                Utils.showToast(localInfo.context, R.string.no_network_connection_search_fail)
                onLoaded(emptyList())
                return
            }
            // Queries need device info and a CameraInfoEx channel; otherwise the result is empty.
            if (getDeviceInfo()?.deviceInfoEx != null && getDeviceInfo()?.channel != null && getDeviceInfo()?.channel is CameraInfoEx) {
                // Only one month query runs at a time; the previous one is cancelled so its late
                // results cannot overwrite the new month.
                if (dateQueryDisposable?.isDisposed == false) {
                    dateQueryDisposable?.dispose()
                }
                // otherMonth is the month before the requested one; for month 1, the add rolls
                // back to month 12 of the previous year.
                val otherMonth = Calendar.getInstance()
                otherMonth.set(Calendar.YEAR, year)
                otherMonth.set(year, month - 1, 1)
                otherMonth.add(Calendar.MONTH, -1)
                val source: PlaybackSource? = getPlaySource() as PlaybackCameraBase?
                if (source?.playbackMode == PlaybackMode.PLAY_BACK_FROM_CLOUD) {
                    // concatWith runs the two queries one after another, so onLoaded is called
                    // once for the requested month and again for the previous month. An error,
                    // including a null serial or channel hit inside the provider call, ends the
                    // sequence with onLoaded(emptyList()).
                    dateQueryDisposable = getCloudDaysObservable(year, month)
                        .concatWith(getCloudDaysObservable(otherMonth.get(Calendar.YEAR), otherMonth.get(Calendar.MONTH) + 1))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onLoaded(it) }, { onLoaded(emptyList()) })
                    return
                }
                // Any mode other than cloud reads days from the device side, using the same
                // two-month sequence.
                dateQueryDisposable = getLocalDaysObservable(year, month)
                    .concatWith(getLocalDaysObservable(otherMonth.get(Calendar.YEAR), otherMonth.get(Calendar.MONTH) + 1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onLoaded(it) }, { onLoaded(emptyList()) })
                return
            }
            onLoaded(emptyList())
        }
    }

    companion object Factory {
        /**
         * Builds the fragment and sets parentComponent, which must happen before that property is
         * read.
         */
        fun newInstance(parentComponent: ComponentFragment): PlaybackCalendarFragment {
            return PlaybackCalendarFragment().apply { this.parentComponent = parentComponent }
        }
    }


}
