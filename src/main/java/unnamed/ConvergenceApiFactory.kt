/*
 * Creates the convergence API from RetrofitFactory's Retrofit on every read of instance;
 * FlowGroupManager caches it lazily.
 */
package unnamed

import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory

internal object ConvergenceApiFactory {
    val instance: HikConvergenceApi
        get() {
            val builder = RetrofitFactory.getRetrofit()
            return builder.create(HikConvergenceApi::class.java)
        }
}
