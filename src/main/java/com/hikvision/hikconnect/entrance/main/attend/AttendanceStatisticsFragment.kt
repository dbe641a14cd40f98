/*
 * Shows one employee's monthly attendance: avatar, a month calendar, normal and abnormal day
 * counts, and the period list for the chosen day. Date clicks on the calendar drive the screen. A
 * date in a different month calls loadMonthAttendance, which fetches that whole month on the IO
 * scheduler and then, on the main thread, marks each day's status, updates the counts and calls
 * refreshPeriods. A date in the same month only calls refreshPeriods, which filters the cached
 * details by selectedDate. The fields month, selectedDate and attendanceDetails are shared by
 * these paths, and onDestroyView cancels the request and resets month.
 */
package com.hikvision.hikconnect.entrance.main.attend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.common.base.Optional
import com.hikvision.hikconnect.entrance.convergence.user.UserInfoActivity
import com.hikvision.hikconnect.library.view.ncalendar.calendar.MonthCalendar
import com.hikvision.hikconnect.sdk.app.BaseFragment
import com.hikvision.hikconnect.sdk.arouter.ConvergencePageService
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.AttendanceDetail
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.AttendanceDetailRes
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.PeriodInfo
import com.hikvision.hikconnect.sdk.widget.roundedDrawable.RoundedImageView
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import org.joda.time.LocalDate
import unnamed.AttendancePeriodAdapter
import unnamed.FaceAttendanceRepository
import com.bumptech.glide.Glide
import unnamed.OnDateClickListener
import com.hikvision.hikconnect.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AttendanceStatisticsFragment: BaseFragment() {

    /**
     * Holds the monthOfYear of the loaded month (1–12); 0 means nothing is loaded, so the first
     * date click always starts a load.
     */
    private var month = 0

    private var attendanceDisposable: Disposable? = null

    /**
     * The details of the last successful month load, replaced on each success and searched by
     * refreshPeriods.
     */
    private var attendanceDetails: List<AttendanceDetail>? = null
    /**
     * The adapter wraps this same list, so refreshPeriods changes it in place and does not replace
     * it.
     */
    private var periods               = mutableListOf<PeriodInfo>()
    private var periodAdapter: AttendancePeriodAdapter? = null

    /**
     * Set from LocalDate.toString (yyyy-MM-dd); it is matched against detail.date and passed to
     * the swipe-card record screen.
     */
    private var selectedDate = ""
    /**
     * Root of the list header; refreshPeriods hides it when the chosen day has no periods.
     */
    private var swapCardLayout: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(
        R.layout.fragment_attendance_statistics, container,
        false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 聚合页用户信息
        with(ARouter.getInstance().navigation(ConvergencePageService::class.java).getEmployee() ?: return) {
            loadAvatar(avatar)

            requireView().findViewById<TextView>(R.id.titleTv).setText(
                R.string.pro_attendance_static)
            // 返回
            requireView().findViewById<ImageView>(R.id.statisticsBackIv).setOnClickListener {
                activity?.finish()
            }
            // 下一月
            requireView().findViewById<ImageView>(R.id.nextPageIv).setOnClickListener {
                requireView().findViewById<MonthCalendar>(R.id.monthCalendar)
                    .nextMonth()
            }
            // 上一月
            requireView().findViewById<ImageView>(R.id.previousPageIv).setOnClickListener {
                requireView().findViewById<MonthCalendar>(R.id.monthCalendar)
                    .previousMonth()
            }
            // 日历当前选中的日期
            var selectedLocalDate: LocalDate? = null
            // 刷新
            requireView().findViewById<ImageButton>(R.id.btn_load).setOnClickListener {
                // A refresh reloads the whole month of the chosen date, not just that day.
                selectedLocalDate?.let { date -> loadMonthAttendance(date, systemId) }
            }
            // 刷卡记录
            val swapCardView = LayoutInflater.from(requireContext()).inflate(
                R.layout.layout_attendance_record_swap_card, null
            )
            swapCardLayout = swapCardView.findViewById(R.id.swap_card_ll_root)
            swapCardLayout?.setOnClickListener {
                context?.let {
                    val intent = Intent(it, SwapCardRecordActivity::class.java)
                    // The record screen receives the chosen day and the employee's systemId.
                    intent.putExtra("com.hikvision.hikconnect.EXTRA_POST_DATA", selectedDate)
                    intent.putExtra("com.hikvision.hikconnect.EXTRA_ATTENDANCE_ID", systemId)
                    it.startActivity(intent)
                }
            }

            // 休息日的footer
            val emptyRule = LayoutInflater.from(requireContext())
                .inflate(R.layout.attendance_empty_view_day_off, null)

            emptyRule.findViewById<TextView>(R.id.ruleTv).apply {
                text = getString(R.string.heat_image_rules) + ": " + getString(
                    R.string.pro_attendance_day_off
                )
            }
            // 考勤详情列表
            requireView().findViewById<RecyclerView>(R.id.periodRv).apply {
                layoutManager = LinearLayoutManager(requireContext())
                isNestedScrollingEnabled = false
            }
            // The header sits above the periods and the day-off rule text is the footer; both are
            // views inflated here.
            periodAdapter = AttendancePeriodAdapter(periods).also {
                it.addHeaderView(swapCardView)
                it.addFooterView(emptyRule)
            }
            requireView().findViewById<RecyclerView>(R.id.periodRv).adapter = periodAdapter
            // 日历监听
            var monthCalendar = requireView().findViewById<MonthCalendar>(R.id.monthCalendar)
            monthCalendar.setOnMonthCalendarChangedListener(object : OnDateClickListener {
                override fun onDateClick(date: LocalDate) {
                    selectedDate = date.toString()
                    selectedLocalDate = date
                    // 切换月份
                    if (month != date.monthOfYear) {
                        month = date.monthOfYear
                        requireView().findViewById<TextView>(R.id.monthTv).text =
                            date.monthOfYear.toString()
                        requireView().findViewById<TextView>(R.id.yearTv).text = date.year.toString()

                        // The period list for this date is filled in by loadMonthAttendance once
                        // its response arrives.
                        loadMonthAttendance(date, systemId)
                    } else {
                        refreshPeriods()
                    }
                }
            })

            requireView().findViewById<RoundedImageView>(
                R.id.statisticHeadIv).setOnClickListener {
                // Request code 1 is the value that onActivityResult checks.
                startActivityForResult(Intent(requireContext(),  UserInfoActivity::class.java),1)
            }
        }
    }

    private fun loadMonthAttendance(date: LocalDate, systemId: String) {
        // dayOfMonth().withMinimumValue() and withMaximumValue() give the first and last day of
        // the date's month; for month 2 in a non-leap year that is day 1 and day 28.
        val beginDate   = date.dayOfMonth().withMinimumValue()   .toString()
        val endDate = date.dayOfMonth().withMaximumValue() .toString()
        // The dialog is dismissed in onNext and in onError.
        showWaitingDialog()
        // 查询考勤详情
        attendanceDisposable = FaceAttendanceRepository.getAttendanceDetail(systemId, beginDate, endDate)
            .rxGet()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Optional<AttendanceDetailRes>>() {
                override fun onNext(opt: Optional<AttendanceDetailRes>) {
                    dismissWaitingDialog()
                    val res = opt.orNull()
                    // A missing response, an errorCode other than "0", or null data shows the
                    // error layout; the counts and calendar keep their earlier values.
                    if (res == null || res.errorCode != "0" || res.data == null) {
                        requireView().findViewById<RelativeLayout>(R.id.errorLayout).visibility =
                            View.VISIBLE
                        return
                    }
                    requireView().findViewById<RelativeLayout>(R.id.errorLayout).visibility =
                        View.GONE

                    val attendMap = mutableMapOf<String, Int>()
                    attendanceDetails = res?.data?.attendanceDetail

                    var normalCount = 0
                    var abnormalCount = 0
                    // Each day gets a status: 0 normal, 1 abnormal, 2 absent. An absence ends the
                    // scan because it outranks all else. An abnormal period keeps scanning in case
                    // a later one is an absence. Example: [abnormal, absence] gives 2, [abnormal,
                    // normal] gives 1, and an empty or null list gives 0.
                    attendanceDetails?.forEach { detail ->
                        // normal / abnormal / absence
                        var status = 0
                        loop@ for (period in detail.periodResult.orEmpty()) {
                            when {
                                period.isAbsence() -> {
                                    status = 2 // 缺勤
                                    break@loop
                                }
                                period.isAbnormal() -> status = 1 // 异常
                            }
                        }
                        // A day with a null date is still counted but is not marked on the
                        // calendar.
                        detail.date?.let { attendMap[it] = status }

                        // Both abnormal (1) and absent (2) days add to abnormalCount.
                        if (status == 0) {
                            normalCount++
                        } else {
                            abnormalCount++
                        }
                    }
                    requireView().findViewById<TextView>(R.id.abnormalNoTv).text =
                        abnormalCount.toString()
                    requireView().findViewById<TextView>(R.id.normalNoTv).text = normalCount.toString()
                    requireView().findViewById<MonthCalendar>(R.id.monthCalendar)
                        .setAttendStatus(attendMap)
                    // Shows the periods for the current selectedDate from the newly loaded
                    // details.
                    refreshPeriods()
                }

                // On failure the dialog is closed and the error layout is shown; attendanceDetails
                // keeps the previous month.
                override fun onError(throwable: Throwable) {
                    dismissWaitingDialog()
                    requireView().findViewById<RelativeLayout>(R.id.errorLayout).visibility =
                        View.VISIBLE
                }

                override fun onComplete() {}
            })
    }

    override fun onDestroyView() {
        attendanceDisposable?.dispose()
        attendanceDisposable = null
        // The next view starts with no month loaded, so its first date click loads again.
        month = 0
        super.onDestroyView()
    }

    private fun refreshPeriods() {
        // The list is cleared first, so a day that is not found, or a null periodResult, leaves it
        // empty.
        periods.clear()
        attendanceDetails?.find { it.date == selectedDate }?.let { detail ->
            detail.periodResult?.let { periods.addAll(it) }
        }
        // The swipe-card header appears only when the chosen day has at least one period.
        if (periods.isNullOrEmpty()) {
            swapCardLayout?.visibility = View.GONE
        } else {
            swapCardLayout?.visibility = View.VISIBLE
        }
        periodAdapter?.notifyDataSetChanged()
    }


    private fun loadAvatar(path: String?) {
       // Nothing is loaded while the fragment has no context. The placeholder and the error image
       // are the same drawable.
       context?.let {
           Glide.with(it).load(path).placeholder(R.drawable.more_account)
               .error(R.drawable.more_account).circleCrop().into(requireView().findViewById<RoundedImageView>(R.id.statisticHeadIv))
       }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After UserInfoActivity returns RESULT_OK, the avatar is read again from the employee,
        // because the profile may have changed.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            loadAvatar(ARouter.getInstance().navigation(ConvergencePageService::class.java).getEmployee()
                ?.avatar)
        }
    }
}
