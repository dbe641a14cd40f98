package unnamed

import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import retrofit2.Retrofit

/**
 * The cloud interfaces of the device settings, ISAPI pass-through included.
 */
class ApiProvider private constructor() {

    fun retrofit(): Retrofit = RetrofitFactory.retrofit()

    companion object {
        @JvmStatic
        val instance: ApiProvider by lazy { ApiProvider() }
    }
}
