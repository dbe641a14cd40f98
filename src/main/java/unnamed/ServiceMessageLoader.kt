/*
 * Fetches one page of SaaS messages for the signed-in user, fills in group and device display
 * names from a second request, and renders the result into the owning fragment. The network and
 * merging work runs on the io scheduler, and the result is handled on the Android main thread.
 * MessageCache holds the shared state: its page number decides whether a response replaces the
 * list or is appended to it, and each success stores the next page there. A failure turns the
 * system-message preference off and shows either a retry layout or a re-enabled footer, depending
 * on that same cached page.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import com.hikvision.hikconnect.msg.page.service.ServiceMessageListFragment
import com.hikvision.hikconnect.sdk.eventbus.UpdateMsgTabEvent
import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.GroupDeviceResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSMessageListRequest
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DeviceName
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DevicesEntity
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaaSMessageListResp
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaaSMessagePageResp
import com.hikvision.hikconnect.sdk.util.ThreadManager
import io.reactivex.Observable
import io.reactivex.observers.DefaultObserver
import org.greenrobot.eventbus.EventBus
import com.hikvision.hikconnect.R

/**
 * 加载数据
 */
class ServiceMessageLoader internal constructor(
    private val fragment: ServiceMessageListFragment
) {

    /**
     * Passing 0 marks a reload by resetting the cached page to 1, but the request itself is still
     * built with the argument as given; the cached value, not the argument, later makes onNext and
     * onError treat the result as a fresh first page.
     */
    internal fun loadPage(page: Int) {
        if (page == 0) {
            // 重新加载，page设置为1
            MessageCache.setPage(1)
        }

        val getMessageRequest = RetrofitFactory.getRetrofit().create(HikConvergenceApi::class.java)
        val email = UserManager.getUserInfo()?.email
        val phone = UserManager.getUserInfo()?.phone
        val username = UserManager.getUserInfo()?.username
        // Asks for 15 rows per page; phone, email and username each fall back to an empty string
        // when missing or empty, so the request never carries null for them.
        val messageListRequest = SaaSMessageListRequest(page, 15,
            if (phone.isNullOrEmpty()) "" else phone, if (email.isNullOrEmpty()) "" else email, if (username.isNullOrEmpty()) "" else username)

        // Both ends of the first hop stay on io so the flatMap merging below also runs off the
        // main thread.
        getMessageRequest.getMessageListFromSaas(0, messageListRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap(
                Function<SaaSMessageListResp, Observable<SaaSMessagePageResp>> {
                    // Null and empty group ids are dropped before joining, so groupIdString is
                    // empty only when no row has a usable group id.
                    val groupIdList = it.data.rows.mapNotNull { messageInfo -> messageInfo.groupId }
                        .filter { groupId -> groupId.isNotEmpty() }

                    val groupIdString = groupIdList.joinToString(",")

                    val devices = ArrayList<DevicesEntity>()
                    it.data.rows.forEach { row ->
                        row.devices?.let { rowDevices ->
                            devices.addAll(rowDevices)
                        }
                    }
                    // Serials taken directly from row devices keep their order and are not
                    // deduplicated; only flow-group serials are deduplicated below.
                    val deviceList =
                        devices.mapNotNull { deviceEntity -> deviceEntity.deviceSerial }
                            .filter { deviceSerial -> !deviceSerial.isNullOrEmpty() }

                    val flowGroupDevices = ArrayList<DeviceName>()
                    it.data.rows.forEach { row ->
                        row.flowGroupInfo?.let { groupInfo ->
                            if (groupInfo.devices != null) {
                                flowGroupDevices.addAll(groupInfo.devices)
                            }
                        }
                    }

                    // 去重后的流程分组设备序列号
                    val flowGroupSerials = ArrayList<String>()
                    // Keeps each non-empty flow-group serial once, in first-seen order.
                    flowGroupDevices.forEach { deviceName ->
                        val deviceSerial = deviceName.deviceSerial
                        if (!deviceSerial.isNullOrEmpty() && !flowGroupSerials.contains(deviceSerial)) {
                            flowGroupSerials.add(deviceSerial)
                        }
                    }

                    // Example: row devices A,B and flow-group devices B,C,C give deviceIdString
                    // A,B,B,C, because the two lists are concatenated without removing serials
                    // they share.
                    val allDevice = deviceList + flowGroupSerials

                    val deviceIdString = allDevice.joinToString(",")
                    val groupDeviceNames: Observable<GroupDeviceResp>
                    // With no group ids and no serials there is nothing to name, so the value of
                    // this if branch becomes the lambda result and the page data passes through
                    // without a second request; the else branch leaves through return@Function
                    // instead.
                    if (groupIdString.isEmpty() && deviceIdString.isEmpty()) {
                        // 通知相关数据是空的
                        Observable.just<SaaSMessagePageResp>(it.data)
                    } else {
                        // 重新组装后的Observable对象
                        groupDeviceNames =
                            getMessageRequest.getGroupDeviceNames(groupIdString, deviceIdString)
                        // Wrapping the response already received in just lets zip pair it with the
                        // single names response; if the names request fails, zip fails and onError
                        // runs instead of onNext.
                        val messageListObservable =
                            Observable.just<SaaSMessageListResp>(it)

                        return@Function Observable.zip(
                            messageListObservable,
                            groupDeviceNames,
                            BiFunction { messageListResp: SaaSMessageListResp, groupDeviceResp: GroupDeviceResp ->
                                val deviceNameMap = groupDeviceResp.deviceNames
                                val groupNameMap = groupDeviceResp.groupNames

                                // The rows are changed in place, so the page data returned at the
                                // end of the BiFunction already carries the filled-in names.
                                messageListResp.data.rows.forEach { messagePageInfo ->
                                    messagePageInfo.groupName = groupNameMap[messagePageInfo.groupId]

                                    val itDevices = messagePageInfo.devices
                                    // Each device falls back to its own serial when the names map
                                    // lacks it; example: serials A,B with map {A: Door} give
                                    // device names Door and B, and deviceNames becomes Door,B.
                                    if (!itDevices.isNullOrEmpty()) {
                                        itDevices.forEach { deviceName ->
                                            deviceName.deviceName =
                                                deviceNameMap[deviceName.deviceSerial]
                                                    ?: deviceName.deviceSerial
                                        }

                                        messagePageInfo.deviceNames =
                                            messagePageInfo.devices.joinToString(",") {
                                                deviceNameMap[it.deviceSerial] ?: it.deviceSerial
                                            }
                                    }

                                    // Flow-group devices take the map value with no serial
                                    // fallback, so a serial missing from the map sets deviceName
                                    // to null.
                                    messagePageInfo.flowGroupInfo?.devices?.forEach { flowDevice ->
                                        flowDevice.deviceName = deviceNameMap[flowDevice.deviceSerial]
                                    }
                                }

                                return@BiFunction messageListResp.data
                            }
                        )
                    }
                }, false
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<SaaSMessagePageResp>() {
                // Runs on the main thread because of the preceding observeOn.
                override fun onNext(data: SaaSMessagePageResp) {
                    val email = UserManager.getUserInfo()?.email
                    val phone = UserManager.getUserInfo()?.phone
                    val username = UserManager.getUserInfo()?.username
                    val messageListRequest = SaaSMessageListRequest(
                        0, 0,
                        if (phone.isNullOrEmpty()) "" else phone, if (email.isNullOrEmpty()) "" else email, if (username.isNullOrEmpty()) "" else username
                    )

                    // The sync runs on the shared thread pool instead of the main thread; any
                    // exception from sync or scheduleSync is printed and swallowed, so the UI
                    // update below still happens.
                    ThreadManager.getThreadPool().execute(Runnable {
                        try {
                            BackgroundSync.sync()
                            BackgroundSync.scheduleSync()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    })

                    // 通过查询“系统消息”是否为空的结果来判断开关状态
                    PreferenceKeys.systemMsgEnable.write(!data.rows.isNullOrEmpty())

                    fragment.run {
                        // 重新加载最新消息，不是加载更多
                        if (MessageCache.getPage() == 1) {
                            val loadDataList = data.rows
                            // True while more pages remain; example: page 1 of totalPage 3 gives
                            // true and keeps footer loading on, page 3 of 3 gives false.
                            val isLoadSuccess =
                                data.page < data.totalPage
                            // The first page replaces the cached list, and emptiness is then
                            // checked on the cache rather than on data.rows.
                            MessageCache.setMessages(loadDataList)

                            view?.findViewById<PullToRefreshRecyclerView>(
                                R.id.system_message_lv
                            )?.onRefreshComplete()

                            // An empty first page shows only the empty view, hiding both the
                            // loading spinner and the retry layout.
                            if (MessageCache.getMessages().isEmpty()) {
                                MessageCache.clear()
                                // 加载数据并刷新
                                messageAdapter?.setMessages(MessageCache.getMessages())
                                // 显示空页面
                                view?.findViewById<ProgressBar>(R.id.progress_loading)?.visibility =
                                    View.GONE
                                view?.findViewById<LinearLayout>(R.id.refresh_layout)?.visibility =
                                    View.GONE
                                view?.findViewById<LinearLayout>(R.id.empty_tv)?.visibility =
                                    View.VISIBLE
                            } else {
                                // 获取第一页数据成功
                                //清空后，获取数据重新添加
                                messageAdapter?.setMessages(MessageCache.getMessages())
                                // 数据正确，隐藏“加载失败”
                                messageAdapter?.notifyDataSetChanged()
                                view?.findViewById<ProgressBar>(R.id.progress_loading)?.visibility =
                                    View.GONE
                                view?.findViewById<LinearLayout>(R.id.refresh_layout)?.visibility =
                                    View.GONE
                                view?.findViewById<LinearLayout>(R.id.empty_tv)?.visibility =
                                    View.GONE
                                // Footer loading stays enabled only while data.page is below
                                // totalPage.
                                view?.findViewById<PullToRefreshRecyclerView>(
                                    R.id.system_message_lv
                                )?.setFooterRefreshEnabled(isLoadSuccess)

                                // The tab update event is posted only while the fragment is
                                // added.
                                if (isAdded)
                                    EventBus.getDefault().post(UpdateMsgTabEvent())
                            }
                        } else {
                            val lodeMoreDataList = data.rows
                            val isLoadSuccess =
                                data.page < data.totalPage

                            // Later pages are appended to the cache, and the whole cached list is
                            // handed to the adapter again.
                            MessageCache.appendMessages(lodeMoreDataList)
                            messageAdapter?.setMessages(MessageCache.getMessages())

                            view?.findViewById<PullToRefreshRecyclerView>(
                                R.id.system_message_lv
                            )?.onRefreshComplete()

                            view?.findViewById<PullToRefreshRecyclerView>(
                                R.id.system_message_lv
                            )?.setFooterRefreshEnabled(isLoadSuccess)
                        }
                        // Runs after both branches and stores the page after the one the server
                        // reported; any stored value other than 1 makes the next success take the
                        // append branch.
                        MessageCache.setPage(data.page + 1)
                    }
                }

                // A failure leaves the cached page unchanged and writes false to the
                // system-message preference before updating the views.
                override fun onError(e: Throwable) {
                    // 加载失败，系统消息changed为false
                    PreferenceKeys.systemMsgEnable.write(false)
                    // On a failed first page the list is cleared and the retry layout is shown
                    // instead of the empty view.
                    if (MessageCache.getPage() == 1) {
                        // 重新加载最新消息
                        fragment.view?.findViewById<PullToRefreshRecyclerView>(
                            R.id.system_message_lv
                        )?.onRefreshComplete()
                        MessageCache.clear()
                        fragment.messageAdapter?.setMessages(MessageCache.getMessages())
                        // 网络错误，显示点击重试
                        fragment.view?.findViewById<ProgressBar>(R.id.progress_loading)?.visibility =
                            View.GONE
                        fragment.view?.findViewById<LinearLayout>(R.id.refresh_layout)?.visibility =
                            View.VISIBLE
                        fragment.view?.findViewById<LinearLayout>(R.id.empty_tv)?.visibility =
                            View.GONE
                    } else {
                        // 加载更多消息失败
                        fragment.view?.findViewById<PullToRefreshRecyclerView>(
                            R.id.system_message_lv
                        )?.onRefreshComplete()
                        // On a failed later page the footer is re-enabled so loading more can be
                        // tried again, whatever totalPage reported earlier.
                        fragment.view?.findViewById<PullToRefreshRecyclerView>(
                            R.id.system_message_lv
                        )?.setFooterRefreshEnabled(true)
                    }
                }

                // Nothing is needed on completion because all the view updates happen in onNext
                // and onError.
                override fun onComplete() {
                }
            })
    }
}
