/*
 * Holds a lazily created singleton and a static factory for FlowApi. createFlowApi does not use
 * the singleton; it asks the V3 Retrofit instance for a new FlowApi proxy on every call.
 */
package unnamed

import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory

class FlowApiProvider private constructor() {

    companion object {
        private var instance: FlowApiProvider? = null

        fun getProviderInstance(): FlowApiProvider {
            if (instance == null) {
                instance = FlowApiProvider()
            }
            return instance!!
        }

        @JvmStatic
        fun createFlowApi(): FlowApi {
            return RetrofitFactory.getV3Retrofit().create(FlowApi::class.java)
        }
    }
}
