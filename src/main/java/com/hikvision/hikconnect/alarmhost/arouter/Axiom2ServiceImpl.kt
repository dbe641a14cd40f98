/*
 * Answers the hub screens' questions about the app through the Axiom2Service route. Device and
 * camera lookups read the local DeviceManager store, while delete and rename go to the cloud
 * through Retrofit device APIs. Page changes go through ARouter routes or an explicit Intent. The
 * private device helper is shared by supportLine and getLineStatusObservable, and getLineStatus
 * turns that observable's Boolean into a code. The signed-in user comes from UserManager, and hub
 * errors are read from BaseException or BaseAxiomException.
 */
package com.hikvision.hikconnect.alarmhost.arouter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.alarmhost.axiom2.http.BaseAxiomException
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.sdk.exception.BaseException
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceApi
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceOperateApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.DeviceManager
import io.reactivex.Observable
import unnamed.AccountState
import unnamed.Axiom2DataManager
import unnamed.BaseView
import unnamed.HCCameraInfo
import unnamed.ConvergenceRepository
import unnamed.UserManager

/**
 * The app side of Axiom2Service: the account's devices and cameras from the device store and the
 * cloud, the account's user, and the app's pages.
 */
@Route(path = "/alarmHost/axiom2HttpService")
class Axiom2ServiceImpl : Axiom2Service {

    /**
     * Nothing to set up, since the class keeps no state and each member reads its sources when
     * called.
     */
    override fun init(context: Context?) {
    }

    override fun getAppType() = 1

    /** Sites (an installer's care of the account's devices) are for a signed-in account of its own. */
    override fun isSupportSite() = UserManager.isLoggedIn() && AccountState.getAccountType() != AccountState.ACCOUNT_TYPE_GUEST

    override fun isSupportLiveView() = true

    /** The current hub's line to the cloud can be shown when it is one of the account's devices. */
    override fun supportLine() = device(Axiom2DataManager.getInstance().deviceId) != null

    /** Whether an installer's site takes care of the hub (the account trusted it to the site). */
    override fun getHikProStatus(deviceId: String?) = ConvergenceRepository.isDeviceTrusted(deviceId).local() == true

    /**
     * Looks the device up in the local store only. A null id, an unknown device or a record that
     * is not a DeviceInfoExt each give null.
     */
    private fun device(deviceId: String?): DeviceInfoExt? = deviceId?.let { DeviceManager.getDevice(it).local<Any>() as? DeviceInfoExt }

    override fun getDeleteDeviceObservable(deviceId: String?, shared: Boolean): Observable<Any> {
        val api = RetrofitFactory.getRetrofit().create(DeviceOperateApi::class.java)
        // fromCallable holds back the blocking execute() until subscription, so the subscriber's
        // scheduler picks the thread. A null id is sent as an empty string. A thrown I/O error
        // reaches onError, while an HTTP error response is emitted as the result.
        return Observable.fromCallable { api.deleteDevice(deviceId ?: "", "").execute() as Any }
    }

    override fun deleteDeviceSuccess(activity: Activity?, deviceId: String?) {
        // After a delete the user is taken back to the main tab.
        gotoMainTab(activity, true)
    }

    override fun updateDeviceName(activity: Activity?, deviceId: String?, name: String?): Any {
        val api = RetrofitFactory.getRetrofit().create(DeviceApi::class.java)
        // execute() blocks, so callers run this off the main thread. The Retrofit response is
        // returned as it is.
        return api.batchUpdateName(deviceId, name, "").execute()
    }

    /**
     * Emits true only when the local record says the device is online; a device with no record
     * emits false.
     */
    override fun getLineStatusObservable(deviceId: String?): Observable<Any> =
        Observable.fromCallable { device(deviceId)?.isOnline == true }

    /**
     * Reads the Boolean from getLineStatusObservable: true gives 1, while false, null or any other
     * value gives 2.
     */
    override fun getLineStatus(result: Any?) = if (result == true) 1 else 2

    override fun gotoLiveView(activity: Activity?, cameraSeq: String?, channelNo: Int) {
        // The serial and channel travel under the live-view page's extra keys, for example channel
        // 1 of the camera's serial.
        ARouter.getInstance().build("/liveplay/main")
            .withString("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL", cameraSeq)
            .withInt("com.hikvision.hikconnect.EXTRA_CHANNEL_NO", channelNo)
            .navigation(activity)
    }

    override fun gotoWebActivity(context: Context?, url: String?) {
        ARouter.getInstance().build("/main/common/web")
            .withString("url", url)
            .withBoolean("cangoBack", true)
            .withString("postData", "")
            .navigation(context)
    }

    override fun gotoMainTab(activity: Activity?, refresh: Boolean) {
        // Without an activity there is nothing to start from, so nothing happens.
        activity ?: return
        val intent = Intent().setClassName(activity, "com.hikvision.hikconnect.main.MainTabActivity")
        // CLEAR_TOP with SINGLE_TOP reuses a main tab already in the task and finishes the pages
        // above it, instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        activity.startActivity(intent)
    }

    override fun getHCUserInfo(): Axiom2Service.HCUserInfo? {
        // No signed-in user gives null.
        val user = UserManager.instance.getUserInfo() ?: return null
        return Axiom2Service.HCUserInfo(user.getUsername())
    }

    override fun getLoginMode(): Int {
        val user = UserManager.instance.getUserInfo() ?: return 1
        // Mode 2 only when the account's email is set and the user name is identical to it. In
        // every other case, including no user, the mode is 1.
        return if (!user.getEmail().isNullOrEmpty() && user.getUsername() == user.getEmail()) 2 else 1
    }

    override fun getAllHCCameraList(): Observable<List<HCCameraInfo>> = Observable.fromCallable {
        // Runs on subscription. For each device in the local store, its cameras are collected into
        // one flat list, device by device.
        DeviceManager.getDevice().flatMap { getHCCameraList(it.deviceSerial) }
    }

    override fun getHCCameraList(cameraSeq: String?): List<HCCameraInfo> =
        DeviceManager.getCameraInfoIgnoreSignal(cameraSeq).map { HCCameraInfo(it.deviceSerial, it.channelNo, it.cameraName) }

    /**
     * The first camera of that serial on the given channel, or null when no camera has that
     * channel.
     */
    override fun getHCCamera(cameraSeq: String?, channelNo: Int): HCCameraInfo? =
        getHCCameraList(cameraSeq).firstOrNull { it.channelNo == channelNo }

    /**
     * Gives -1 when the throwable is null or is not a BaseException.
     */
    override fun getISAPIError(e: Throwable?) = (e as? BaseException)?.errorCode ?: -1

    override fun handleISAPIError(e: Throwable?, view: BaseView.PresenterView?, toast: Boolean) {
        // Shows the error text only when asked to and only when there is an error; a null view
        // shows nothing.
        if (toast && e != null) {
            view?.showToast(Axiom2Subscriber.errorText(e))
        }
    }

    override fun deleteCloudUser(e: Throwable?): Boolean {
        // Anything other than a BaseAxiomException counts as not deleted.
        val error = e as? BaseAxiomException ?: return false
        // Status code 8 paired with sub-status allSuccess is accepted at once.
        if (error.statusCode == 8 && error.subStatusCode == "allSuccess") {
            return true
        }
        // Otherwise each entry of the error's status list must say ok or userInexistence, so a
        // user already absent counts as deleted. A missing list gives false, while an empty list
        // passes all() and gives true.
        return error.additionalErr?.StatusList?.all {
            it.Status?.subStatusCode == "ok" || it.Status?.subStatusCode == "userInexistence"
        } == true
    }
}
