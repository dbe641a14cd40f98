/*
 * Prepares and saves a new operator user for the current device. At construction the presenter
 * takes the device's cached cloud user-manage and permission capabilities. loadData requests only
 * what is missing, plus subsystem status when none is held. It merges those requests, caches each
 * result as it arrives, and reports success once all have completed. After a user is created,
 * UpdatePermissionSubscriber passes the returned id to updateUserPermission. That method sends the
 * operator's local permissions, then closes the activity with RESULT_OK.
 */
package com.hikvision.hikconnect.axiom2.setting.usermanage.user

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.constant.ErrorHandler
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageCapResp
import com.hikvision.hikconnect.axiom2.http.bean.RemotePermission
import com.hikvision.hikconnect.axiom2.http.bean.SubSystemResp
import com.hikvision.hikconnect.axiom2.http.bean.UserPermission
import com.hikvision.hikconnect.axiom2.http.bean.UserPermissionCapResp
import io.reactivex.Observable
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager
import unnamed.BaseContract.PresenterView
import unnamed.SubsysCacheItem

class AddUserPresenter(val view: AddUserContract.AddUserView, val context: Context) : BasePresenter(view), AddUserContract.AddUserContractPresenter {

    /**
     * Read once at construction. Every request and every cache key in this class uses this id.
     */
    val deviceId: String = Axiom2DataManager.getInstance().deviceId

    /**
     * Starts from the cache. Null makes loadData fetch the capability, and the fetched value then
     * replaces this one.
     */
    private var cloudUserManageCap: CloudUserManageCapResp.CloudUserManage? = Axiom2CacheManager.getInstance().getCloudUserManageCap(deviceId)

    /**
     * Same rule as above: null here adds the permission capability request to loadData.
     */
    private var userPermissionCap: UserPermissionCapResp? = Axiom2CacheManager.getInstance().getUserPermissionCap(deviceId)

    private val subsysItems: ArrayList<SubsysCacheItem> = arrayListOf()

    fun loadData() {
        // Holds only the requests for missing data. If the list stays empty, everything is already
        // known and no request is made.
        val observableList = arrayListOf<Observable<Any>>()
        if (cloudUserManageCap == null) {
            val observable = Axiom2HttpUtil.getCloudUserManageCap(deviceId)
            // The unchecked cast lets responses of different types share one merged stream; onNext
            // then tells them apart by type.
            observableList.add(observable as Observable<Any>)
        }
        if (userPermissionCap == null) {
            val observable = Axiom2HttpUtil.getOperatorUserPermissionCap(deviceId)
            observableList.add(observable as Observable<Any>)
        }
        val subsysList = Axiom2DataManager.getInstance().subsysItems
        if (subsysList.isEmpty()) {
            // 请求分区信息
            val observable = Axiom2HttpUtil.getSubsysStatus(deviceId)
            observableList.add(observable as Observable<Any>)
        } else {
            subsysItems.addAll(subsysList)
        }

        if (observableList.isNotEmpty()) {
            view.showLoading()
            // merge runs all requests at once. onNext sees results in arrival order, onComplete
            // fires only after every source completes, and any failure ends the stream through
            // onError instead.
            val observable: Observable<Any> = Observable.merge<Any>(observableList)
            subscribe(observable, object : Axiom2Subscriber<Any>(view) {
                public override fun onNext(t: Any) {
                    when (t) {
                        is CloudUserManageCapResp -> {
                            cloudUserManageCap = t.cloudUserManage
                            Axiom2CacheManager.getInstance().saveCloudUserManageCap(deviceId, t.cloudUserManage)
                        }

                        is SubSystemResp -> {
                            // Takes the SubSys of each list entry. A null SubSysList leaves the
                            // data manager and subsysItems unchanged.
                            val sysItems = t.SubSysList?.map { it.SubSys }?.toMutableList()
                            sysItems?.let {
                                Axiom2DataManager.getInstance().setSubsysItems(it)
                                // Copies back from the data manager after storing there, so this
                                // list matches what the data manager returns.
                                subsysItems.addAll(Axiom2DataManager.getInstance().subsysItems)
                            }
                        }

                        is UserPermissionCapResp -> {
                            Axiom2CacheManager.getInstance().saveUserPermissionCap(deviceId, t)
                            // Reads the value back from the cache after saving, so the field holds
                            // what the cache returns rather than t itself.
                            userPermissionCap = Axiom2CacheManager.getInstance().getUserPermissionCap(deviceId)
                        }
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    // Needs cloudUserManageCap to be set, either from the cache or from a
                    // CloudUserManageCapResp in this stream.
                    view.onLoadSuccess(cloudUserManageCap!!, userPermissionCap?.localPermissionCap)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.onLoadFailed()
                }

                override fun onFinally() {
                    super.onFinally()
                    // Hides the spinner shown just before the merge. The all-cached branch below
                    // shows no spinner.
                    view.hideLoading()
                }
            })
        } else {
            // Everything was cached, so success is reported at once, without loading UI.
            view.onLoadSuccess(cloudUserManageCap!!, userPermissionCap?.localPermissionCap)
        }

    }

    /**
     * Builds an operator permission body whose userID and id are both the new user's id.
     */
    private fun updateUserPermission(id: Int, localPermission: RemotePermission) {
        val remoteUserPermission = UserPermission()
        remoteUserPermission.let {
            it.userID = id
            it.localPermission = localPermission
            it.userType = "operator"
            it.id = id
        }
        val observable = Axiom2HttpUtil.updateUserPermission(deviceId, id, remoteUserPermission)
        subscribe(observable, object : Axiom2Subscriber<Any>(view) {
            override fun onNext(t: Any) {
            }

            override fun onFinally() {
                super.onFinally()
                view.hideLoading()
            }

            override fun onComplete() {
                super.onComplete()
                view.showToast(AppResources.string.add_device_adding_succeed)
                // context must be an Activity, or this cast throws. RESULT_OK tells the caller the
                // user was added.
                val activity = context as Activity
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        })
    }

    /**
     * Handles the response to creating a user. It takes the new user's id from the response and
     * sends the chosen permissions for that user.
     */
    class UpdatePermissionSubscriber(private val presenter: AddUserPresenter, private val permission: RemotePermission, view: PresenterView): Axiom2Subscriber<Any>(view) {

        override fun onNext(o: Any) {
            // Each emitted item is cast to BaseResponseStatusResp. Any other type makes this
            // throw.
            val resp: BaseResponseStatusResp = o as BaseResponseStatusResp
            presenter.updateUserPermission(resp.id, permission)
        }

        override fun onError(e: Throwable) {
            // When the device's ISAPI error code equals OVER_RANGE_LIMIT, the local-user limit
            // toast replaces the base error handling.
            if (ErrorHandler.ERROR_CODE.OVER_RANGE_LIMIT.errorCode == ARouter.getInstance().navigation(
                    Axiom2Service::class.java).getISAPIError(e)) {
                presenter.view.showToast(AppResources.string.ax2_local_user_limit)
            } else {
                super.onError(e)
            }
            // The spinner is hidden in both branches.
            presenter.view.hideLoading()
        }
    }

}
