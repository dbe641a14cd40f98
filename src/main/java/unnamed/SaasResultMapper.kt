/*
 * Turns a SaaS response into a Boolean result for updateGroupConfig: errorCode "0" emits true, any
 * other code fails with FlowApiException carrying the message and code.
 */
package unnamed

import com.hikvision.hikconnect.flow.control.error.FlowApiException
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SaasResultMapper : Function<BaseRespSaaS, ObservableSource<Boolean>> {

    companion object {

        /**
         * Stateless, so a single shared instance is reused.
         */
        private val inter = SaasResultMapper()

        internal fun getInstance(): SaasResultMapper = inter
    }

    @Throws(Exception::class)
    override fun apply(t: BaseRespSaaS): ObservableSource<Boolean> {
        return if (t.errorCode == "0") {
            Observable.just(true)
        } else {
            Observable.error(FlowApiException(t.message, t.errorCode))
        }
    }
}
