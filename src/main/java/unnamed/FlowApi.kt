/*
 * Declares the Retrofit endpoints for people-counting groups and device accounts. Every call is a
 * POST with a JSON body and a JSON Accept header. Each returns an RxJava Observable, so the
 * request is sent only when something subscribes. FlowApiProvider.createFlowApi builds the
 * implementation.
 */
package unnamed

import com.hikvision.hikconnect.flow.control.bean.FlowBaseResp
import com.hikvision.hikconnect.flow.control.bean.FlowGroupListInfoBean
import com.hikvision.hikconnect.flow.control.bean.SaasAccountInfoListBean
import com.hikvision.hikconnect.flow.control.param.GroupConfigParam
import com.hikvision.hikconnect.flow.control.param.RequestAccountParam
import com.hikvision.hikconnect.flow.control.param.RequestFlowGroupParam
import com.hikvision.hikconnect.flow.control.param.SetAccountParam
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface FlowApi {

    /**
     * Fetches the people-counting group list matching requestFlowGroupParam.
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json","Accept: application/json")
    @POST("/customer/proxy/vca/v1/peoplecounting/groups")
    fun queryFlowGroups(@Body requestFlowGroupParam: RequestFlowGroupParam): Observable<FlowBaseResp<FlowGroupListInfoBean>>

    @FlowApiMarker
    @Headers("Content-Type: application/json","Accept: application/json")
    @POST("/customer/proxy/customer/device/v1/account/search")
    fun searchAccounts(@Body requestAccountParam: RequestAccountParam): Observable<FlowBaseResp<SaasAccountInfoListBean>>

    /**
     * The response body type is Any, so callers only read the wrapper fields of FlowBaseResp.
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json","Accept: application/json")
    @POST("/customer/proxy/customer/device/v1/account/set")
    fun setAccount(@Body setAccountParam: SetAccountParam): Observable<FlowBaseResp<Any>>

    /**
     * groupId fills the {id} path segment. Unlike the other calls, the reply is parsed as
     * BaseRespSaaS rather than FlowBaseResp.
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json","Accept: application/json")
    @POST("/customer/proxy/vca/v1/peoplecounting/groupinfo/{id}")
    fun setGroupConfig(@Path("id") groupId: String, @Body setConfigParam: GroupConfigParam): Observable<BaseRespSaaS>
}
