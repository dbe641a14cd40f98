/*
 * Loads the device's door alarms once in onCreate on the io scheduler, passes the reply through
 * filter on the main thread and hands the result to the adapter. The empty-state view shows when
 * the filtered list is empty or the request fails, and the failure also gets a toast.
 */
package com.hikvision.hikconnect.entrance.eventlist

import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.model.device.entracedoor.DoorAlarmDataInfo
import com.hikvision.hikconnect.sdk.widget.TitleBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.DeviceRequests
import unnamed.DoorAlarmAdapter

/**
 * The event log of an access-control device (extra EXTRA_DEVICE_ID), newest day first, grouped by
 * day. With key_is_default_illegal_events it opens on the illegal events (alarms and exceptions).
 */
class EntranceEventListActivity : BaseActivity() {

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty serial rather than null, and the request is still made
        // with it.
        val serial = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID").orEmpty()
        val illegalOnly = intent.getBooleanExtra("key_is_default_illegal_events", false)
        setContentView(R.layout.entrance_event_list_activity)
        findViewById<TitleBar>(R.id.title_bar).apply {
            setTitle(R.string.entrance_event_list)
            addBackButton()
        }
        val adapter = DoorAlarmAdapter(this)
        findViewById<ListView>(R.id.event_lv).adapter = adapter
        val emptyView = findViewById<View>(R.id.no_event_tv)
        disposable = DeviceRequests.getDoorAlarms(serial)
            .rxGet()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                val events = filter(resp.orNull().orEmpty(), illegalOnly)
                // An absent reply arrives here as an empty list through orNull().orEmpty(), so it
                // shows the empty view, not the failure toast.
                adapter.setAlarms(events)
                emptyView.visibility = if (events.isEmpty()) View.VISIBLE else View.GONE
            }, {
                emptyView.visibility = View.VISIBLE
                showToast(R.string.hc_public_operational_fail)
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the stored subscription stops a late reply from reaching the adapter and views
        // of a finished screen.
        disposable?.dispose()
    }

    companion object {
        /** Major types of the illegal events: alarms (1) and exceptions (2). */
        private val ILLEGAL_MAJORS = setOf(1, 2)

        /**
         * When illegalOnly is set, keeps only log majors 1 and 2, so events with majors 1, 3 and 2
         * keep the 1 and the 2. It then sorts newest first by comparing logTime as text, with a
         * null time treated as "" so it sorts last. Text order matches time order only when all
         * times share one fixed-width format.
         */
        @JvmStatic
        fun filter(events: List<DoorAlarmDataInfo>, illegalOnly: Boolean): List<DoorAlarmDataInfo> =
            (if (illegalOnly) events.filter { it.logMajor in ILLEGAL_MAJORS } else events)
                .sortedByDescending { it.logTime.orEmpty() }
    }
}
