package unnamed

import com.hikvision.hikconnect.sdk.pre.http.api.DeviceOptionApi
import retrofit2.Retrofit

/**
 * The device option calls of the cloud, made through the given client (the do-not-disturb
 * requests use it).
 */
class IsapiRequestClient(retrofit: Retrofit) {

    @JvmField
    val api: DeviceOptionApi = retrofit.create(DeviceOptionApi::class.java)
}
