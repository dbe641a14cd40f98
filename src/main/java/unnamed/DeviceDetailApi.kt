/*
 * Declares a Retrofit service that POSTs a form-encoded detail request with app key, access token,
 * device serial and camera number, and emits the parsed OpenDeviceDetailResponse as an RxJava
 * Observable.
 */
package unnamed

import com.hikvision.hikconnect.openplayer.http.req.OpenDeviceDetailResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

public interface DeviceDetailApi {
    /**
     * 根据设备序列号获取设备的基本详情
     */
    @FormUrlEncoded
    @POST("api/device/detail")
    public fun getDeviceDetail(@Field("appKey") appKey: String,
                               @Field("accessToken") accessToken: String,
                               @Field("deviceSerial") deviceSerial: String,
                               @Field("cameraNo") cameraNo: String): Observable<OpenDeviceDetailResponse>
}
