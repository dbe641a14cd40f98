/*
 * Retrofit interface for the cloud proxy's alarm-subscription and device-account endpoints. Each
 * method POSTs a JSON body and returns an HttpCall that wraps the typed response. The subscribe
 * and account-set calls answer with the generic BaseRespSaaS, while the status and search calls
 * have their own response types. FlowApiMarker is applied to all four.
 */
package unnamed

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import com.hikvision.hikconnect.thermometry.entity.http.AlarmSubscribeReq
import com.hikvision.hikconnect.thermometry.entity.http.AlarmSubscribeStatusReq
import com.hikvision.hikconnect.thermometry.entity.http.AlarmSubscribeStatusResp
import com.hikvision.hikconnect.thermometry.entity.http.HCAccountInfoResp
import com.hikvision.hikconnect.thermometry.entity.http.HCAccountReq
import com.hikvision.hikconnect.thermometry.entity.http.HCAccountSetReq

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ThermometryAlarmApi {

    /**
     * These headers declare JSON in both directions; the body itself is serialized by whatever
     * converter the Retrofit instance is built with.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/vca/v1/alarm/subscribe")
    @FlowApiMarker
    fun subscribeAlarm(@Body body: AlarmSubscribeReq): HttpCall<BaseRespSaaS>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/vca/v1/alarm/subscribeStatus")
    @FlowApiMarker
    fun getAlarmSubscribeStatus(@Body request: AlarmSubscribeStatusReq): HttpCall<AlarmSubscribeStatusResp>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/customer/device/v1/account/search")
    @FlowApiMarker
    fun searchHcAccount(@Body body: HCAccountReq): HttpCall<HCAccountInfoResp>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/customer/device/v1/account/set")
    @FlowApiMarker
    fun setHcAccount(@Body hcAccountSetReq: HCAccountSetReq): HttpCall<BaseRespSaaS>
}
