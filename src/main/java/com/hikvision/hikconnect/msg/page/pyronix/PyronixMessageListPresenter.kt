/*
 * Loads Pyronix alarm messages and handles deleting them and marking them read. applyFilter asks
 * the push server for messages newer than lastMsgId when a Pyronix device exists, saves them in
 * the local database, then emits the whole stored list to the view. The first shown item's msgId
 * becomes the next cursor. onPermissionDenied sends one delete request carrying the highest
 * selected id and removes the ids locally only after the server accepts it. onPermissionResult
 * marks the given ids, or all messages, as read in the database and then re-enables loading.
 */
package com.hikvision.hikconnect.msg.page.pyronix

import com.hikvision.hikconnect.msg.base.BaseMessageListPresenter
import com.hikvision.hikconnect.msg.model.FilterInfo
import com.hikvision.hikconnect.sdk.alarm.AnalyzePushMessageManager
import com.hikvision.hikconnect.sdk.pyronix.bean.PyroMsgInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.Utils
import com.ys.push.client.xmpp.XmppDataManager
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.observers.DefaultObserver
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import com.hikvision.hikconnect.R
import unnamed.FilterContract
import unnamed.PushRequest
import unnamed.PyroAlarmHelper
import unnamed.PyroDbManager
import unnamed.PushTokenHelper
import unnamed.UserManager
import java.io.IOException

class PyronixMessageListPresenter(val view: FilterContract.View2<PyroMsgInfo>) :
        BaseMessageListPresenter<PyroMsgInfo>(view) {

    /**
     * Both fields read view.context2 while the presenter is being built, so it must be non-null
     * then or construction throws.
     */
    private val dbManager =
            PyroDbManager.getInstance(view.context2!!)

    private val androidId = Utils.getAndroidID(view.context2!!)

    /**
     * A single client per presenter, used only by deleteRemote's blocking call.
     */
    private val httpClient = OkHttpClient.Builder().build()

    /**
     * A value of 0 means nothing has been loaded yet; it is sent as the fetch cursor and updated
     * from the first shown message.
     */
    private var lastMsgId: Long = 0

    override fun applyFilter(type: Int, info: FilterInfo?) {
        super.applyFilter(type, info)
        // Emits exactly one list and never calls onComplete. A YSNetSDKException falls back to the
        // stored list, but any other exception goes to onError, which ignores it, so the view is
        // not updated.
        val observable = Observable.create(ObservableOnSubscribe<List<PyroMsgInfo>> {
            val tempList = ArrayList<PyroMsgInfo>()

            val token = PushTokenHelper.getToken()
            val userInfo = UserManager.getUserInfo()
            try {
                // Without a Pyronix device the network step is skipped, but stored messages are
                // still emitted.
                if (PyroAlarmHelper.hasPyronixDevice()) {
                    val response =
                            PushRequest.create(lastMsgId, token, androidId)
                                    .remote()

                    response?.detail?.forEach {
                        val analyzePushMessageManager = AnalyzePushMessageManager.toPyroMsgInfo(it)
                        //0未读，1已读
                        analyzePushMessageManager.setIsRead(if (lastMsgId == 0L) 1 else 0)
                        analyzePushMessageManager.setUserName(if (userInfo != null) userInfo.getUsername() else "")
                        tempList.add(analyzePushMessageManager)
                    }

                    // The save is skipped when the server returned nothing new.
                    if (tempList.size > 0) {
                        dbManager.saveMessages(tempList)
                    }
                }

                val allMessages = dbManager.getAllMessages()
                // Alarm logs are refreshed only on this path, not when the network call failed.
                PyroAlarmHelper.updateAlarmLogs(allMessages)

                it.onNext(allMessages)
            } catch (e: YSNetSDKException) {
                val allMessages = dbManager.getAllMessages()

                it.onNext(allMessages)
            }
        })

        subscribeAsync(observable, object : DefaultObserver<List<PyroMsgInfo>>() {

            override fun onNext(t: List<PyroMsgInfo>) {
                if (t.isNotEmpty()) {
                    // The first item's msgId becomes the next cursor, so the order returned by
                    // getAllMessages decides which id is sent next time.
                    lastMsgId = t.first().msgId
                }
                view.showData(t, type, false)
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {}
        })
    }

    override fun onPermissionDenied(vararg ids: String) {
        super.onPermissionDenied(*ids)
        val list = ids.toList()
        // Ids must be numeric, or this throws before any request is sent; with none (clear-all of
        // an empty list) nothing is sent. They are sorted as numbers: for "9", "10", "2" the last is 10, where a text sort would give "9".
        val sortedList = list.sortedBy { it.toLong() }
        val lastId = sortedList.lastOrNull()?.toLong() ?: return
        val token = PushTokenHelper.getToken()
        // Falls back to the XMPP device token when the push token is empty; orEmpty turns a null
        // device token into an empty string.
        val finalToken = token.ifEmpty { XmppDataManager.getInstance().deviceToken.orEmpty() }
        val observable = Observable.create(ObservableOnSubscribe<Int> {
            // deleteRemote returns either a Response or the IOException it caught, so the type
            // check below separates success from failure.
            val message = deleteRemote(lastId, finalToken)
            // The response is closed before emitting so its body is released, and a non-2xx status
            // is turned into an IOException so onError shows the failure toast.
            if (message is Response) {
                val successful = message.isSuccessful
                message.close()
                if (successful) {
                    it.onNext(1)
                    it.onComplete()
                    return@ObservableOnSubscribe
                }
                it.onError(IOException("Unexpected response"))
                return@ObservableOnSubscribe
            }
            // The only other value deleteRemote returns is an IOException, so this cast holds.
            it.onError(message as IOException)
        })

        // The dialog is shown before subscribing and is dismissed in both onNext and onError.
        view.showWaitingDialog()
        subscribeAsync(observable, object : DefaultObserver<Int>() {
            override fun onNext(t: Int) {
                view.dismissWaitingDialog()
                // Local rows are deleted only after the server accepted the request, using the
                // original id list rather than the sorted one.
                dbManager.deleteMessages(list)
                view.setRefreshing(true, *ids)
            }

            override fun onError(e: Throwable?) {
                view.dismissWaitingDialog()
                view.showToast(R.string.alarm_message_del_fail_txt)
            }

            override fun onComplete() {}
        })
    }

    /**
     * Posts lastid, token, phoneid and a fixed device value to deletepush.php on the push server.
     * addEncoded sends each value without further encoding. execute() blocks, so this must run
     * inside the observable and not on the UI thread.
     */
    private fun deleteRemote(lastId: Long, token: String): Any {
        val build = FormBody.Builder()
                .addEncoded("lastid", lastId.toString())
                .addEncoded("apns", token)
                .addEncoded("phoneid", androidId)
                .addEncoded("device", "10")
                .build()
        val request = Request.Builder()
                .url(PushRequest.server + "deletepush.php")
                .post(build)
                .build()

        val newCall = httpClient.newCall(request)
        try {
            return newCall.execute()
        } catch (e: IOException) {
            e.printStackTrace()
            // Returns the exception instead of throwing it, so the caller can route it to onError.
            return e
        }
    }

    /**
     * isAuthorized only decides whether the waiting dialog appears; both branches below dismiss it
     * either way.
     */
    override fun onPermissionResult(isAuthorized: Boolean, vararg ids: String) {
        super.onPermissionResult(isAuthorized, *ids)
        if (isAuthorized) {
            view.showWaitingDialog()
        }

        // With ids, each one is marked read synchronously on the calling thread. Non-numeric ids
        // are skipped through toLongOrNull, unlike onPermissionDenied, where toLong throws.
        if (ids.isNotEmpty()) {

            ids.forEach {
                val id = it.toLongOrNull()
                if (id != null) {
                    dbManager.updateMessage(id)
                }
            }

            view.dismissWaitingDialog()
            view.setLoadMoreEnabled(true, *ids)
        } else {
            // With no ids, all messages are marked read through updateAllMessages on the
            // schedulers from applySchedulers. onNext re-enables loading with no ids, and the
            // dialog closes on completion or error.
            dbManager.updateAllMessages().compose(Utils.applySchedulers())
                    .subscribe(object : DefaultObserver<Any>() {
                        override fun onError(throwable: Throwable) {
                            view.dismissWaitingDialog()
                        }

                        override fun onNext(ids: Any) {
                            view.setLoadMoreEnabled(true)
                        }

                        override fun onComplete() {
                            view.dismissWaitingDialog()
                        }
                    })
        }
    }
}
