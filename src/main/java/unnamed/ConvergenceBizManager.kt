package unnamed

import com.hikvision.hikconnect.convergence.event.ShowConvergenceTabEvent
import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.BaseSaasAccountRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.ConvergenceEntranceRequest
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Whether the account gets the value-added services tab: the cloud decides it per account, and the
 * answer is kept in PreferenceKeys.convergenceServiceTabOpen, which the device list and the
 * service pages read.
 */
object ConvergenceBizManager {

    /** Answers on the main thread; a failed or refused request counts as no tab. */
    @JvmStatic
    fun checkConvergenceEntrance(callback: (Boolean) -> Unit) {
        val userInfo = UserManager.getUserInfo()
        val request = ConvergenceEntranceRequest()
        request.hcAccount = BaseSaasAccountRequest(userInfo?.phone ?: "", userInfo?.email ?: "", userInfo?.username ?: "")
        RetrofitFactory.getRetrofit().create(HikConvergenceApi::class.java)
            .requestConvergenceEntranceVisible(request).toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it.errorCode == BaseRespSaaS.CODE_SUCCESS && it.data == true) }, { callback(false) })
    }

    @JvmStatic
    fun showConvergenceTab() {
        PreferenceKeys.convergenceServiceTabOpen.set(true)
        EventBus.getDefault().post(ShowConvergenceTabEvent())
    }

    @JvmStatic
    fun hideConvergenceTab() {
        PreferenceKeys.convergenceServiceTabOpen.set(false)
    }
}
