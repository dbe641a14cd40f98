package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.convergence.widget.ServiceFunctionView
import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSMessageListRequest
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** The service messages' entry on the services tab: the latest message and the unread count. */
object ServiceMessageBizManager {

    /** All push types. */
    private const val ALL_TYPES = 0
    private const val UNREAD = 0

    private fun api() = RetrofitFactory.getRetrofit().create(HikConvergenceApi::class.java)

    private fun request(pageNo: Int, pageSize: Int): SaaSMessageListRequest {
        val userInfo = UserManager.getUserInfo()
        return SaaSMessageListRequest(pageNo, pageSize, userInfo?.phone ?: "", userInfo?.email ?: "", userInfo?.username ?: "")
    }

    /** Shows who sent the latest message under the entry's title; nothing when there is none. */
    @JvmStatic
    fun showLatestMessage(context: Context, view: ServiceFunctionView): Disposable =
        api().getMessageListFromSaas(ALL_TYPES, request(1, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                val latest = resp.data?.rows?.firstOrNull()
                val content = view.findCachedView(R.id.tv_convergence_service_function_content) as TextView
                if (latest == null) {
                    content.visibility = View.GONE
                } else {
                    content.text = latest.companyName ?: context.getString(R.string.tmt_unknown_wear_mask)
                    content.visibility = View.VISIBLE
                }
            }, { Logger.e("ServiceMessageBizManager", "latest message: " + it.message) })

    /** Hands the number of unread messages, as text, to the callback on the main thread; null on failure. */
    @JvmStatic
    fun fetchUnreadCount(callback: (String?) -> Unit): Disposable =
        api().getSaasMessageCount(ALL_TYPES, UNREAD, request(1, 1)).toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it.data?.count?.toString()) }, { callback(null) })
}
