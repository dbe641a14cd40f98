/*
 * Declares a Retrofit service that POSTs a form-encoded token request with count, access token and
 * app key, emitting the parsed OpenGetTokenResponse as an Observable.
 */
package unnamed

import com.hikvision.hikconnect.openplayer.http.req.OpenGetTokenResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenApi {

    /**
     * 获取访问token
     */
    @FormUrlEncoded
    @POST("api/user/token")
    fun getToken(@Field("count")count: String, @Field("accessToken")accessToken: String, @Field("appKey")appKey: String): Observable<OpenGetTokenResponse>

}
