/*
 * Loads the first page of SaaS messages for the current user and stores it in MessageCache and the
 * systemMsgEnable preference. The message list is fetched on the io scheduler. Its group ids and
 * device serials are then gathered, and when there are any, a second request fetches their names
 * and SaasMessageMerger writes them into the rows. The result is delivered on the main thread. A
 * non-empty result replaces the cached messages and turns the flag on, while any error turns it
 * off.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSMessageListRequest
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaaSMessageListResp
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaaSMessagePageResp
import io.reactivex.Observable
import io.reactivex.observers.DefaultObserver

/**
 * 加载消息条目
 * 首先设置页码，为初始为1
 * 之后组合各种参数，例如用户名邮箱等
 * 调用消息列表的接口，返回之后，再次调用getGroupDeviceNames，获得设备名字和组的名字
 * 两者作为参数进行merge操作
 * 更新缓存中的消息 并设置系统消息开关
 */
object SaasMessageLoader {
    @JvmStatic
    fun loadMessages() {
        // The page counter is reset before the request, so a reload always starts again from page
        // one.
        MessageCache.setPage(1)
        val messageListSaasApi =
            RetrofitFactory.getRetrofit().create(HikConvergenceApi::class.java)
        // Each user field that is null falls back to an empty string, so the request never carries
        // null for phone, mail or name.
        val email = UserManager.getUserInfo()?.email
        val phone = UserManager.getUserInfo()?.phone
        val nickName = UserManager.getUserInfo()?.username
        var userMail = email ?: ""
        var userPhone = phone ?: ""
        var userName = nickName ?: ""
        if (email.isNullOrEmpty()) userMail = ""
        if (phone.isNullOrEmpty()) userPhone = ""
        if (nickName.isNullOrEmpty()) userName = ""
        messageListSaasApi.getMessageListFromSaas(
            0,
            SaaSMessageListRequest(0, 15, userPhone, userMail, userName)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap({ resp: SaaSMessageListResp ->
                val data = resp.data
                val rows = data.rows
                // Blank group ids are dropped before joining, so ["g1", null, "g2"] becomes
                // "g1,g2".
                val groupIds = rows.map { it.groupId }.filter { !it.isNullOrEmpty() }
                val groupIdStr = groupIds.joinToString(",")
                val deviceLists = rows.map { it.devices }.filter { !it.isNullOrEmpty() }
                // Serials from each message's own device list are kept with any repeats.
                // Flow-group serials are made distinct only among themselves, so a serial found in
                // both sources appears twice in deviceIdStr.
                val messageDeviceSerials = deviceLists.map { it.map { item -> item.deviceSerial } }.flatten()
                    .filter { !it.isNullOrEmpty() }
                val deviceInfoList = rows.mapNotNull { it.flowGroupInfo?.devices }.flatten()
                val flowGroupSerials = deviceInfoList.filter { !it.deviceSerial.isNullOrEmpty() }
                    .mapNotNull { it.deviceSerial }.distinct()
                val deviceList = (messageDeviceSerials + flowGroupSerials)
                val deviceIdStr = deviceList.joinToString(",")
                // With no ids to resolve, the name request is skipped and the rows are emitted
                // unchanged. Both branches emit a SaaSMessagePageResp.
                if (groupIdStr.isEmpty() && deviceIdStr.isEmpty()) {
                    Observable.just(resp.data)
                } else {
                    // zip pairs the single list response with the name response. A failed name
                    // request ends the whole chain in onError, even though the list itself
                    // succeeded.
                    Observable.zip(
                        Observable.just(resp),
                        messageListSaasApi.getGroupDeviceNames(
                            groupIdStr,
                            deviceIdStr
                        ),
                        SaasMessageMerger
                    )
                }
            }, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<SaaSMessagePageResp>() {
                override fun onNext(resp: SaaSMessagePageResp) {
                    // The cache is replaced only on success, and the flag is true only when at
                    // least one row came back.
                    MessageCache.setMessages(resp.rows)
                    val rows = resp.rows
                    PreferenceKeys.systemMsgEnable.write(!rows.isNullOrEmpty())
                }

                override fun onError(e: Throwable) {
                    // A failure in the list call, the name call or the merge leaves the cache
                    // untouched and switches the system message flag off.
                    PreferenceKeys.systemMsgEnable.write(false)
                }

                override fun onComplete() {}
            })
    }
}
