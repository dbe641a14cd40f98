/*
 * Calls the passenger-flow cloud API through one Retrofit service, created lazily, and passes the
 * results to callbacks. fetchAlarmSummary builds a request for the current user's latest alarm,
 * runs it on the IO scheduler and delivers the result on the Android main thread. On every path in
 * its consumers, the callback receives either a display string or an empty string. The nested
 * consumers serve other RxJava subscriptions: one forwards a detail response only when its code is
 * "0", and the other takes errors without passing anything on.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasPassengerFlowRequest
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasPassengerFlowDetailResp
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasPassengerFlowListResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import com.hikvision.hikconnect.R

object PassengerFlowAlarmHelper {
    /**
     * Kotlin's lazy is synchronized by default, so the service is created once, on first use, and
     * getApi and fetchAlarmSummary share that instance.
     */
    private val hikConvergenceApiLazy = lazy {
        RetrofitFactory.getConvergenceRetrofit().create(HikConvergenceApi::class.java)
    }

    /** The cloud interface of the passenger flow alarms. */
    @JvmStatic
    fun getApi(): HikConvergenceApi = hikConvergenceApiLazy.value

    @SuppressLint("CheckResult")
    fun fetchAlarmSummary(context: Context, callback: (summary: String) -> Unit) {
        val hikConvergenceApi = hikConvergenceApiLazy.value
        val request = SaasPassengerFlowRequest()
        // If the user info or any of its fields is missing, an empty string is used, so no setter
        // receives null.
        val account = SaasPassengerFlowRequest.SpfAccount().apply {
            setEmail(
                UserManager.getUserInfo()?.getEmail() ?: ""
            )
            setPhone(
                UserManager.getUserInfo()?.getPhone() ?: ""
            )
            setUserName(
                UserManager.getUserInfo()?.getUsername() ?: ""
            )
        }
        request.setAccount(account)
        // Only the account identifies the query. Offset, time range and group id are sent as empty
        // strings, and pageSize 1 asks for a single entry.
        request.setOffset("")
        request.setPageSize(1)
        request.setBeginTime("")
        request.setEndTime("")
        request.setGroupId("")
        hikConvergenceApi.getSaasPassengerFlowList(
            request
        )
            .toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Any> {
                it as SaasPassengerFlowListResp
                // An errorCode other than "0", an empty alarm list and a failed request all give
                // "". On success the callback gets the first alarm's formatted occurTime, two
                // spaces, and then the localized tip filled with that alarm's groupName.
                if ("0" != it.errorCode) {
                    callback.invoke("")
                    return@Consumer
                }
                if (it.data.alarmList.isEmpty()) {
                    callback.invoke("")
                } else {
                    callback.invoke(
                        (DateTimeUtil.formatDateTime(
                            it.data.alarmList[0].occurTime
                        )) + "  " + context.getString(
                            R.string.flow_beyond_tip,
                            it.data.alarmList[0].groupName
                        )
                    )
                }
            }, Consumer<Any> {
               callback.invoke("")
            })
    }

    class DetailSuccessConsumer(private val callback: (response: SaasPassengerFlowDetailResp) -> Unit) :
        Consumer<Any> {
        /**
         * A code other than "0" is dropped without calling the callback, so a failed detail
         * response produces no callback at all.
         */
        override fun accept(t: Any) {
            t as SaasPassengerFlowDetailResp
            if ("0" == t.errorCode) {
                callback.invoke(t)
            }
        }
    }

    class ErrorLogConsumer : Consumer<Any> {
        override fun accept(t: Any) {
            Log.d("", "")
        }

        companion object {
            /**
             * One shared instance can serve as the error consumer for any number of subscriptions.
             */
            val instance = ErrorLogConsumer()
        }
    }
}
