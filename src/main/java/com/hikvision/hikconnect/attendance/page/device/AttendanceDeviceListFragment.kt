/*
 * Shows the account's attendance devices as a pull-to-refresh list with door controls, through a
 * BaseMultiItemAdapter whose rows are device items separated by dividers. A pull starts a remote
 * fetch whose results go to handler objects in the presenter. showError rebuilds the rows from the
 * locally stored device list after a door change or a refresh event. A door action sends an open
 * or close request and saves the new door state on success. The settings action opens live view
 * for the device.
 */
package com.hikvision.hikconnect.attendance.page.device

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.attendance.data.SaasDeviceInfoEx
import com.hikvision.hikconnect.attendance.datasource.dao.SaasDeviceInfo
import com.hikvision.hikconnect.attendance.event.RefreshAttendanceDevicePageEvent
import com.hikvision.hikconnect.attendance.list.adapter.manager.CardDeviceDividerHolderManager
import com.hikvision.hikconnect.attendance.list.adapter.manager.CardEmptyHolderManager
import com.hikvision.hikconnect.attendance.list.adapter.model.AttendanceEmptyModel
import com.hikvision.hikconnect.attendance.list.adapter.model.CardDeviceDividerModel
import com.hikvision.hikconnect.attendance.list.adapter.model.ReloadModel
import com.hikvision.hikconnect.attendance.liveplay.entrance.page.EntLivePlayActivity
import com.hikvision.hikconnect.attendance.multiadapter.recycler.BaseMultiItemAdapter
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.sdk.app.BasePullToRefreshFragment
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasAttendanceOpenDoorRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import unnamed.DeviceDoorStore
import unnamed.DeviceItem
import unnamed.DeviceRepository
import unnamed.EntranceActionListener
import unnamed.EntranceDeviceItem
import unnamed.EntranceDeviceManager
import unnamed.EntranceDoorStateCache
import unnamed.Logger
import unnamed.PcmListContract
import com.hikvision.hikconnect.R
import unnamed.ReloadManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe

class AttendanceDeviceListFragment : BasePullToRefreshFragment(), EntranceActionListener, PcmListContract.PcmListView {

    private val attendancePresenter: AttendanceDeviceListPresenter by lazy {
        AttendanceDeviceListPresenter(this)
    }

    private val attendanceAdapter : BaseMultiItemAdapter by lazy {
        BaseMultiItemAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // A missing argument leaves the id empty rather than null.
        val attendanceId = arguments?.getString("KEY_ATTENDANCE_ID") ?: ""
        attendancePresenter.attendanceId = attendanceId

        titleBar?.setTitle(R.string.attendance_open_door_page_title)

        recyclerView?.setMode(IPullToRefresh.Mode.PULL_FROM_START)
        recyclerView?.let {
            val recyclerView: RecyclerView? = it.refreshableView
            recyclerView?.adapter = attendanceAdapter
        }
        recyclerView?.setRefreshing(true)

        // Each row class gets its manager here; a row whose class is not registered would have no
        // view type.
        attendanceAdapter.register(EntranceDeviceItem::class.java, EntranceDeviceManager(this, requireContext()))
        attendanceAdapter.register(CardDeviceDividerModel::class.java, CardDeviceDividerHolderManager())
        attendanceAdapter.register(AttendanceEmptyModel::class.java, CardEmptyHolderManager())
        attendanceAdapter.register(ReloadModel::class.java, ReloadManager(this))

        EntranceDoorStateCache.clearStates()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPullRefresh(pullToRefresh: Boolean) {
        if (pullToRefresh) {
            val presenter = attendancePresenter
            val refreshDisposable = presenter.refreshDisposable
            // An unfinished refresh is disposed first, so only the latest fetch can deliver
            // results.
            if (refreshDisposable != null && !refreshDisposable.isDisposed) {
                presenter.refreshDisposable?.dispose()
            }
            val startTime = System.currentTimeMillis()
            Logger.log("AttendanceOpenDoorPresenter", "refreshDevices start.")
            // The remote list passes through DeviceListRefresher on an io thread and is handled on
            // the main thread; both handlers receive startTime.
            presenter.refreshDisposable = DeviceRepository.getDeviceListByAccount(presenter.attendanceId).rxRemote()
                .flatMap(AttendanceDeviceListPresenter.DeviceListRefresher(presenter), false)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(AttendanceDeviceListPresenter.RefreshSuccessHandler(presenter, startTime),
                    AttendanceDeviceListPresenter.RefreshErrorHandler(presenter, startTime))
            // The disposable is registered with the presenter as well as kept in
            // refreshDisposable.
            presenter.refreshDisposable?.let { presenter.addDisposable(it) }
        }
    }

    override fun showLoading() {
        // This only ends the pull-to-refresh indicator.
        recyclerView?.onRefreshComplete()
    }

    override fun setItems(list: MutableList<Any>) {
        // The list is replaced whole, and the adapter redraws every row.
        attendanceAdapter.items = list
        attendanceAdapter.notifyDataSetChanged()
    }

    override fun onDoorOperate(deviceInfo: DeviceItem) {
        // Rows that are not SaasDeviceInfoEx are ignored.
        if (deviceInfo is SaasDeviceInfoEx) {
            val device = deviceInfo.saasDeviceInfo
            // The request flips the stored state: doorStatus 1 sends 2 and becomes 0 on success,
            // with the close toast; any other value sends 1 and becomes 1 on success, with the
            // open toast.
            val status = if (device.doorStatus == 1) 2 else 1
            val presenter = attendancePresenter
            val callback: (Boolean) -> Unit = {
                if (isVisible) {
                    if (device.doorStatus == 1) {
                        if (it) {
                            device.doorStatus = 0
                            DeviceDoorStore.saveDevice(device)
                            showToast(R.string.closedoor_success)
                            // After saving, the rows are rebuilt from the locally stored device
                            // list.
                            showError()
                        } else {
                            showToast(R.string.closedoor_fail)
                        }
                    } else {
                        if (it) {
                            device.doorStatus = 1
                            DeviceDoorStore.saveDevice(device)
                            showToast(R.string.opendoor_success)
                            showError()
                        } else {
                            showToast(R.string.opendoor_fail)
                        }
                    }
                }
            }
            showWaitingDialog()
            // The result handler and the error handler are both given the same callback.
            val disposable = presenter.getAttendanceApi()
                .setAttendanceOpenDoor(SaasAttendanceOpenDoorRequest(device.deviceSerial, 1, status), presenter.attendanceId)
                .toObservable()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(AttendanceDeviceListPresenter.DoorOperateResultHandler(presenter, callback),
                    AttendanceDeviceListPresenter.DoorOperateErrorHandler(presenter, callback))
            presenter.addDisposable(disposable)
        }
    }

    override fun onSettingClick(deviceInfo: DeviceItem) {
        context?.let {
            val deviceSerial = deviceInfo.deviceSerial
            val attendanceId = attendancePresenter.attendanceId
            val liveIntent = Intent(it, EntLivePlayActivity::class.java)
            liveIntent.putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceSerial)
            // Live view opens on channel 1, with the attendance id passed alongside the serial.
            liveIntent.putExtra("com.hikvision.hikconnect.EXTRA_CHANNEL_NO", 1)
            liveIntent.putExtra("com.hikvision.hikconnect.EXTRA_ATTENDANCE_ID", attendanceId)
            it.startActivity(liveIntent)
        }
    }

    override fun onRetry() {
        // This shows the spinner and fetches again, as a manual pull would.
        recyclerView?.setRefreshing(true)
        this.onPullRefresh(true)
    }

    /**
     * The event is delivered on the main thread, so the rebuild can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshAttendanceDevicePageEvent) {
        showError()
    }

    override fun showError() {
        // Nothing is rebuilt while hidden, or when the local list is null or empty, so the current
        // rows stay.
        if (!isVisible) return

        val list: MutableList<Any> = mutableListOf()
        val deviceInfoExList = DeviceRepository.getDeviceList().local() as MutableList<SaasDeviceInfo>?
        if (deviceInfoExList == null || deviceInfoExList.isEmpty()) {
            return
        }
        // Each device yields a device row followed by a divider, so 3 devices give 6 rows.
        for (device in deviceInfoExList) {
            val deviceInfoEx = SaasDeviceInfoEx(device)
            list.add(EntranceDeviceItem(deviceInfoEx))
            list.add(CardDeviceDividerModel())
        }
        // A copy is handed over, so the adapter gets its own list.
        setItems(list.toMutableList())
    }
}
