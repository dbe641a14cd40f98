/*
 * Presenter for an attendance door panel. It opens a door through a remote request, and while the
 * screen is resumed with remote opening allowed, it polls the door's magnetic status every 15
 * seconds, saves it and shows it in the view. Callers set attendanceId and saasDeviceInfo before
 * onResume or updateDoorState, since every request and the poll read them. The periodicDisposable
 * field is what keeps at most one poll timer alive between onResume and onStop.
 */
package com.hikvision.hikconnect.attendance.page.operate

import com.hikvision.hikconnect.attendance.datasource.dao.SaasDeviceInfo
import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasAttendanceOpenDoorRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasBAccountInfoRequest
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import unnamed.DeviceDoorStore
import unnamed.IndexSelectContract
import unnamed.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class AttendanceEntranceOperatePresenter(private val view: IndexSelectContract.IndexSelectView) :
        BasePresenter(view), IndexSelectContract.IndexSelectPresenter {

    companion object {
        private const val TAG = "AttendanceEntranceOperatePresenter"
    }

    /**
     * The Retrofit API object is created on first use and then reused by every request.
     */
    private val hikConvergenceApi by lazy {
        RetrofitFactory.getRetrofit().create(HikConvergenceApi::class.java)
    }

    /** The attendance system, sent as the attendanceid of every request. */
    var attendanceId = ""

    /**
     * Holds the running poll timer. While it is null no timer is running, and onResume checks this
     * so that a repeated resume does not start a second timer.
     */
    private var periodicDisposable: Disposable? = null

    /**
     * If this is null, no polling starts and isValid returns false.
     */
    var saasDeviceInfo: SaasDeviceInfo? = null

    /** The door panel works for a stored device whose remote opening is allowed. */
    fun isValid(): Boolean = saasDeviceInfo != null && isOpenDoorRemote()

    /**
     * True only when openDoorRemote equals 1. It is false when no device info is stored.
     */
    fun isOpenDoorRemote(): Boolean {
        return saasDeviceInfo?.openDoorRemote == 1
    }

    /**
     * Sends the open request with the fixed value 1 plus the given type. The callback gets true
     * only when errorCode is "0"; a non-"0" code or any stream error gives false, and the waiting
     * dialog is dismissed on both paths.
     */
    fun updateDoorState(serial: String, type: Int, callback: (Boolean) -> Unit) {
        view.showWaitingDialog()
        val disposable = hikConvergenceApi.setAttendanceOpenDoor(SaasAttendanceOpenDoorRequest(serial, 1, type), attendanceId).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    view.dismissWaitingDialog()
                    callback(it.errorCode == "0")
                }, Consumer {
                    view.dismissWaitingDialog()
                    callback(false)
                })
        addDisposable(disposable)
    }

    /**
     * Only the first magneticStatus entry is used, so [0, 1] stores and shows 0. A non-"0" code,
     * null data or an empty array leaves the stored state and the view unchanged, and errors are
     * only logged.
     */
    private fun getDoorStatus(serial: String, deviceInfo: SaasDeviceInfo) {
        val disposable = hikConvergenceApi.getAttendanceOpenDoorStatus(SaasBAccountInfoRequest(serial), attendanceId).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    if (it.errorCode == "0") {
                        it.data?.let {
                            var data: IntArray? = it.magneticStatus
                            if (data != null && data.isNotEmpty()) {
                                deviceInfo.doorStatus = data[0]
                                DeviceDoorStore.save(deviceInfo)
                                view.onIndexSelected(data[0])
                            }
                        }
                    }
                }, Consumer {
                    Logger.log(TAG, "getDoorStatus error")
                })
        addDisposable(disposable)
    }

    override fun onResume() {
        super.onResume()
        if (isOpenDoorRemote()) {
            this.saasDeviceInfo?.let { saasDeviceInfo ->
                if (periodicDisposable == null) {
                    //定时查询门磁
                    val disposable = Observable.interval(15, 15, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                            .subscribe(Consumer {
                                getDoorStatus(saasDeviceInfo.deviceSerial, saasDeviceInfo)
                            }, Consumer {
                                Logger.log(TAG, "getDoorStatusPeriodic error")

                            })
                    periodicDisposable = disposable
                    // Also handed to addDisposable, alongside the field that onStop uses to cancel
                    // it.
                    addDisposable(periodicDisposable!!)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (isOpenDoorRemote()) {
            // Disposing and clearing the field lets the next onResume start a new timer.
            periodicDisposable?.dispose()
            periodicDisposable = null
        }
    }
}
