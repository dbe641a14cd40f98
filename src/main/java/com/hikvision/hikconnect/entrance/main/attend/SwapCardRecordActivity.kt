/*
 * Shows the swipe-card records of one day for one device, taking the day and serial from intent
 * extras. onCreate turns the local day into UTC start and end bounds and passes them to
 * fetchHistory, which requests the history off the main thread and switches the loading view
 * between loading, empty, content and error. Rows are copied into historyList, the list the
 * adapter was built on. The single request subscription lives in historyDisposable and is released
 * before each new fetch and on destroy.
 */
package com.hikvision.hikconnect.entrance.main.attend

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.common.base.Optional
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.HistoryInfo
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.SwapCardHistoryRes
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.android.synthetic.main.activity_swap_card_record.*
import unnamed.FaceAttendanceRepository
import com.hikvision.hikconnect.R
import unnamed.SwipeCardRecordAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SwapCardRecordActivity : BaseActivity() {

    companion object {
        // Start of the given local day, formatted in UTC
        private fun toUtcStart(date: String?): String {
            // Parsing a bare date in the default zone gives local midnight, and formatting that
            // instant in UTC shifts it; on a UTC+8 device it becomes 16:00:00Z of the previous
            // day. A malformed date is logged and yields an empty string, which is still used as
            // the bound.
            val localSdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            localSdf.timeZone = TimeZone.getDefault()
            try {
                val localDate = localSdf.parse(date)
                val utcSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
                utcSdf.timeZone = TimeZone.getTimeZone("UTC")
                return utcSdf.format(localDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                return ""
            }
        }

        // End of the given local day, formatted in UTC
        private fun toUtcEnd(date: String?): String {
            // Works like toUtcStart, except the parsed midnight passes through
            // DateTimeUtil.endDate before UTC formatting; a parse failure also returns an empty
            // string.
            val localSdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            localSdf.timeZone = TimeZone.getDefault()
            try {
                val localDate = localSdf.parse(date)
                val utcSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
                utcSdf.timeZone = TimeZone.getTimeZone("UTC")
                return utcSdf.format(DateTimeUtil.endDate(localDate))
            } catch (e: ParseException) {
                e.printStackTrace()
                return ""
            }
        }
    }

    private var adapter: SwipeCardRecordAdapter? = null
    /**
     * Shared with the adapter and changed in place rather than reassigned, so the adapter keeps
     * reading the same list.
     */
    private var historyList: MutableList<HistoryInfo> = ArrayList()

    private var historyDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Locks portrait before the base class and the layout are created.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_swap_card_record)
        titleBar.setTitle(R.string.pro_attendance_swap_card_record)
        titleBar.addBackButton()

        val date = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_POST_DATA")
        val deviceSerial = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_ATTENDANCE_ID") ?: ""
        dateTv.text = date

        pull_To_refreshRecycler_view.refreshableView?.layoutManager = LinearLayoutManager(this)
        adapter = SwipeCardRecordAdapter(historyList)
        pull_To_refreshRecycler_view.refreshableView?.adapter = adapter
        fetchHistory(deviceSerial, toUtcStart(date), toUtcEnd(date))

        // Retry rebuilds both UTC bounds from the same extras, so it repeats the original query.
        ll_loading_content.setOnRetryClickListener(View.OnClickListener {
            fetchHistory(deviceSerial, toUtcStart(date), toUtcEnd(date))
        })
    }

    private fun fetchHistory(deviceSerial: String, startTime: String, endTime: String) {
        ll_loading_content.showLoading()
        // Cancels any earlier request so an older, slower response cannot overwrite the list after
        // a retry.
        historyDisposable?.dispose()
        historyDisposable = FaceAttendanceRepository.getSwapCardHistory(deviceSerial, startTime, endTime)
            .rxGet()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Optional<SwapCardHistoryRes>>() {
                override fun onNext(t: Optional<SwapCardHistoryRes>) {
                    val res = t.orNull()
                    // Only a present response with errorCode "0" and non-null data counts as
                    // success; an empty Optional or any other code shows the error state.
                    if (res != null && res.errorCode == "0" && res.data != null) {
                        if (res.data.historyList.isNullOrEmpty()) {
                            ll_loading_content?.showEmpty()
                        } else {
                            ll_loading_content?.showContent()
                            // Clearing before adding replaces the rows, so repeated fetches do not
                            // duplicate records.
                            historyList.clear()
                            historyList.addAll(res.data.historyList!!);
                            adapter?.notifyDataSetChanged()
                        }
                    } else {
                        ll_loading_content?.showError()
                    }
                }

                override fun onError(e: Throwable) {
                    ll_loading_content?.showError()
                }

                override fun onComplete() {}
            })
    }

    override fun onDestroy() {
        // Disposing here stops callbacks from touching views after the activity is destroyed.
        historyDisposable?.dispose()
        historyDisposable = null
        super.onDestroy()
    }
}
